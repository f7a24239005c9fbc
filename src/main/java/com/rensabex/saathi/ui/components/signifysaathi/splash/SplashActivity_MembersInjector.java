/*
 * Fills the splashPresenter field of an existing SplashActivity: injectMembers takes one presenter
 * from the held provider and passes it to the static setter, which other code can also call with a
 * presenter it already has.
 */
package com.rensabex.saathi.ui.components.signifysaathi.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> splashPresenterProvider) {
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectSplashPresenter(instance, splashPresenterProvider.get());
  }

  public static void injectSplashPresenter(SplashActivity instance,
      SplashPresenter splashPresenter) {
    // Plain field write, so a later injection replaces any presenter set before.
    instance.splashPresenter = splashPresenter;
  }
}
