/*
 * Creates SplashPresenter objects for Dagger from a single Context provider; get fetches the
 * Context when called and forwards it to newInstance, the one place the constructor runs.
 */
package com.rensabex.saathi.ui.components.signifysaathi.splash;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<Context> contextProvider;

  public SplashPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    // The Context is fetched on each call, not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<Context> contextProvider) {
    return new SplashPresenter_Factory(contextProvider);
  }

  public static SplashPresenter newInstance(Context context) {
    return new SplashPresenter(context);
  }
}
