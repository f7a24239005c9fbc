/*
 * Supplies a KycUpdateActivity with its presenter through Dagger's MembersInjector contract:
 * injectMembers takes one KycUpdatePresenter from the stored provider and hands it to the static
 * injector, which writes it straight into the activity's field.
 */
package com.rensabex.saathi.ui.components.signifysaathi.kycUpdate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KycUpdateActivity_MembersInjector implements MembersInjector<KycUpdateActivity> {
  private final Provider<KycUpdatePresenter> kycUpdatePresenterProvider;

  public KycUpdateActivity_MembersInjector(Provider<KycUpdatePresenter> kycUpdatePresenterProvider) {
    this.kycUpdatePresenterProvider = kycUpdatePresenterProvider;
  }

  public static MembersInjector<KycUpdateActivity> create(
      Provider<KycUpdatePresenter> kycUpdatePresenterProvider) {
    return new KycUpdateActivity_MembersInjector(kycUpdatePresenterProvider);
  }

  @Override
  public void injectMembers(KycUpdateActivity instance) {
    // The provider is asked again on each call, so injecting the same activity twice replaces its
    // presenter with whatever the provider returns that time.
    injectKycUpdatePresenter(instance, kycUpdatePresenterProvider.get());
  }

  public static void injectKycUpdatePresenter(KycUpdateActivity instance,
      KycUpdatePresenter kycUpdatePresenter) {
    instance.kycUpdatePresenter = kycUpdatePresenter;
  }
}
