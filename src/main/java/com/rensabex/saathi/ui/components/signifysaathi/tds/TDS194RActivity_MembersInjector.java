/*
 * Fills the tdsPresenter field of an existing TDS194RActivity: injectMembers takes one
 * TDSPresenter from the held provider and passes it to the static setter.
 */
package com.rensabex.saathi.ui.components.signifysaathi.tds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TDS194RActivity_MembersInjector implements MembersInjector<TDS194RActivity> {
  private final Provider<TDSPresenter> tdsPresenterProvider;

  public TDS194RActivity_MembersInjector(Provider<TDSPresenter> tdsPresenterProvider) {
    this.tdsPresenterProvider = tdsPresenterProvider;
  }

  public static MembersInjector<TDS194RActivity> create(
      Provider<TDSPresenter> tdsPresenterProvider) {
    return new TDS194RActivity_MembersInjector(tdsPresenterProvider);
  }

  @Override
  public void injectMembers(TDS194RActivity instance) {
    // The activity gets whatever the provider yields at this moment; TDSActivity and
    // TDSPointBreakActivity are injected with the same presenter type.
    injectTdsPresenter(instance, tdsPresenterProvider.get());
  }

  public static void injectTdsPresenter(TDS194RActivity instance, TDSPresenter tdsPresenter) {
    instance.tdsPresenter = tdsPresenter;
  }
}
