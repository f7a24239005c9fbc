/*
 * Sets the homePresenter field on a SignifyHomeActivity that already exists. injectMembers takes
 * one HomePresenter from the stored provider and passes it to the static injectHomePresenter,
 * which writes the field.
 */
package com.rensabex.saathi.ui.components.signifysaathi.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignifyHomeActivity_MembersInjector implements MembersInjector<SignifyHomeActivity> {
  /**
   * Asked for a presenter on each injectMembers call.
   */
  private final Provider<HomePresenter> homePresenterProvider;

  public SignifyHomeActivity_MembersInjector(Provider<HomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<SignifyHomeActivity> create(
      Provider<HomePresenter> homePresenterProvider) {
    return new SignifyHomeActivity_MembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(SignifyHomeActivity instance) {
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  public static void injectHomePresenter(SignifyHomeActivity instance,
      HomePresenter homePresenter) {
    // Overwrites any presenter already on the activity; a null value is stored unchanged.
    instance.homePresenter = homePresenter;
  }
}
