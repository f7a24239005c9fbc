/*
 * Sets the ioclPresenter field on an IoclTransactionActivity that already exists. injectMembers
 * pulls one IoclTransactionPresenter from the stored provider and hands it to the static
 * injectIoclPresenter, which writes the field.
 */
package com.rensabex.saathi.ui.components.signifysaathi.ioclcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IoclTransactionActivity_MembersInjector implements MembersInjector<IoclTransactionActivity> {
  /**
   * Named for the activity field it fills, not for the presenter class.
   */
  private final Provider<IoclTransactionPresenter> ioclPresenterProvider;

  public IoclTransactionActivity_MembersInjector(
      Provider<IoclTransactionPresenter> ioclPresenterProvider) {
    this.ioclPresenterProvider = ioclPresenterProvider;
  }

  public static MembersInjector<IoclTransactionActivity> create(
      Provider<IoclTransactionPresenter> ioclPresenterProvider) {
    return new IoclTransactionActivity_MembersInjector(ioclPresenterProvider);
  }

  @Override
  public void injectMembers(IoclTransactionActivity instance) {
    // The presenter is resolved at injection time, not when the injector is created.
    injectIoclPresenter(instance, ioclPresenterProvider.get());
  }

  public static void injectIoclPresenter(IoclTransactionActivity instance,
      IoclTransactionPresenter ioclPresenter) {
    // A plain assignment: it replaces any earlier value, and a null argument is written as is.
    instance.ioclPresenter = ioclPresenter;
  }
}
