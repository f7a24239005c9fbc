/*
 * Fills the tdsPresenter field of an existing TDSActivity with one TDSPresenter drawn from the
 * held provider during injectMembers.
 */
package com.rensabex.saathi.ui.components.signifysaathi.tds;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TDSActivity_MembersInjector implements MembersInjector<TDSActivity> {
  private final Provider<TDSPresenter> tdsPresenterProvider;

  public TDSActivity_MembersInjector(Provider<TDSPresenter> tdsPresenterProvider) {
    this.tdsPresenterProvider = tdsPresenterProvider;
  }

  /**
   * Static so the injector can be built from a provider alone, with no other state.
   */
  public static MembersInjector<TDSActivity> create(Provider<TDSPresenter> tdsPresenterProvider) {
    return new TDSActivity_MembersInjector(tdsPresenterProvider);
  }

  @Override
  public void injectMembers(TDSActivity instance) {
    injectTdsPresenter(instance, tdsPresenterProvider.get());
  }

  public static void injectTdsPresenter(TDSActivity instance, TDSPresenter tdsPresenter) {
    // Plain field assignment, so a second injection replaces the earlier presenter.
    instance.tdsPresenter = tdsPresenter;
  }
}
