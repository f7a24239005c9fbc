/*
 * Fills the tdsPresenter field of an existing TDSPointBreakActivity: injectMembers asks the held
 * provider for a TDSPresenter and passes it to the static setter, which callers may also use
 * directly.
 */
package com.rensabex.saathi.ui.components.signifysaathi.tds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TDSPointBreakActivity_MembersInjector implements MembersInjector<TDSPointBreakActivity> {
  private final Provider<TDSPresenter> tdsPresenterProvider;

  public TDSPointBreakActivity_MembersInjector(Provider<TDSPresenter> tdsPresenterProvider) {
    this.tdsPresenterProvider = tdsPresenterProvider;
  }

  public static MembersInjector<TDSPointBreakActivity> create(
      Provider<TDSPresenter> tdsPresenterProvider) {
    return new TDSPointBreakActivity_MembersInjector(tdsPresenterProvider);
  }

  @Override
  public void injectMembers(TDSPointBreakActivity instance) {
    // The provider is read on every injection, so each activity instance causes one get call.
    injectTdsPresenter(instance, tdsPresenterProvider.get());
  }

  public static void injectTdsPresenter(TDSPointBreakActivity instance,
      TDSPresenter tdsPresenter) {
    instance.tdsPresenter = tdsPresenter;
  }
}
