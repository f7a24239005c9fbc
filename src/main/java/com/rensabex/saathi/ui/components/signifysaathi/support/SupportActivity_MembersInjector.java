/*
 * Fills the supportPresenter field of an existing SupportActivity: injectMembers takes one
 * presenter from the held provider and hands it to the static setter, which also lets a caller
 * supply a presenter directly.
 */
package com.rensabex.saathi.ui.components.signifysaathi.support;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<SupportPresenter> supportPresenterProvider;

  public SupportActivity_MembersInjector(Provider<SupportPresenter> supportPresenterProvider) {
    this.supportPresenterProvider = supportPresenterProvider;
  }

  public static MembersInjector<SupportActivity> create(
      Provider<SupportPresenter> supportPresenterProvider) {
    return new SupportActivity_MembersInjector(supportPresenterProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    // Each injection asks the provider anew; this injector keeps no presenter of its own.
    injectSupportPresenter(instance, supportPresenterProvider.get());
  }

  public static void injectSupportPresenter(SupportActivity instance,
      SupportPresenter supportPresenter) {
    instance.supportPresenter = supportPresenter;
  }
}
