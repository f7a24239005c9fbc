package com.rensabex.saathi.ui.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view and the subscriptions of a presenter's requests. It has the public methods
 * of BaseContract.Presenter without implementing it, so a presenter may bind a nullable view type
 * (DashboardPresenter) and still implement its contract's Presenter with them.
 * <p>
 * disposables is set from the start: requests are added with disposables?.add(...), often from
 * initUI, which runs inside onCreated.
 */
public abstract class BasePresenter<V extends BaseContract.View> {

    private V view;

    protected CompositeDisposable disposables = new CompositeDisposable();

    public V getView() {
        return view;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void onCreated() {
    }

    /**
     * Cancels the requests still running and drops the view.
     */
    public void onDestroyed() {
        disposables.dispose();
        view = null;
    }
}
