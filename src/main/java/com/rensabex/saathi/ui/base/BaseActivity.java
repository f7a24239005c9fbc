package com.rensabex.saathi.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.rensabex.saathi.App;
import com.rensabex.saathi.di.components.ApplicationComponent;
import com.rensabex.saathi.utils.CacheUtils;

import java.util.Locale;

/**
 * Sets the layout, injects the screen, then hands the presenter its view and tells it it is
 * created (presenters call the view's initUI from onCreated). Screens show the language the user
 * chose on the login screen.
 */
public abstract class BaseActivity<V extends BaseContract.View, P extends BaseContract.Presenter<V>>
        extends AppCompatActivity {

    protected P presenter;

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract P initPresenter();

    protected abstract void injectDependencies();

    public ApplicationComponent getApplicationComponent() {
        return ((App) getApplication()).getApplicationComponent();
    }

    @Override
    protected void attachBaseContext(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(new Locale(CacheUtils.INSTANCE.getSelectedLanguage()));
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        injectDependencies();
        presenter = initPresenter();
        presenter.attachView((V) this);
        presenter.onCreated();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroyed();
        super.onDestroy();
    }
}
