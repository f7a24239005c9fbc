/*
 * Fills the presenter field of an existing SchemesOffersActivity through Dagger member injection:
 * injectMembers asks the held provider for a presenter and hands it to the static setter.
 */
package com.rensabex.saathi.ui.components.signifysaathi.schemesandoffers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchemesOffersActivity_MembersInjector implements MembersInjector<SchemesOffersActivity> {
  private final Provider<SchemesOffersPresenter> schemesOffersPresenterProvider;

  public SchemesOffersActivity_MembersInjector(
      Provider<SchemesOffersPresenter> schemesOffersPresenterProvider) {
    this.schemesOffersPresenterProvider = schemesOffersPresenterProvider;
  }

  public static MembersInjector<SchemesOffersActivity> create(
      Provider<SchemesOffersPresenter> schemesOffersPresenterProvider) {
    return new SchemesOffersActivity_MembersInjector(schemesOffersPresenterProvider);
  }

  @Override
  public void injectMembers(SchemesOffersActivity instance) {
    // The provider is asked on each call, so whether the activity gets a fresh or a shared
    // presenter depends on the provider's binding.
    injectSchemesOffersPresenter(instance, schemesOffersPresenterProvider.get());
  }

  public static void injectSchemesOffersPresenter(SchemesOffersActivity instance,
      SchemesOffersPresenter schemesOffersPresenter) {
    // Writes the field directly, so the field cannot be private.
    instance.schemesOffersPresenter = schemesOffersPresenter;
  }
}
