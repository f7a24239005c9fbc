package com.rensabex.saathi.ui.base

/**
 * The contract every screen's View and Presenter extend. The screen hands its presenter the view,
 * then tells it it is created; the ViewModel holding the presenter destroys it.
 * attachView takes V? so that BasePresenter's method also implements it when a presenter binds a
 * nullable view type (DashboardPresenter).
 */
interface BaseContract {

    interface View

    interface Presenter<V : View?> {
        fun attachView(view: V?)
        fun onCreated()
        fun onDestroyed()
    }
}
