/*
 * Fills the redeemPointsPresenter field of a RedemptionActivity after the activity exists. The
 * provider given at construction is asked for one presenter per injectMembers call, and the static
 * setter assigns it.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemption;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedemptionActivity_MembersInjector implements MembersInjector<RedemptionActivity> {
  private final Provider<RedemptionPresenter> redeemPointsPresenterProvider;

  public RedemptionActivity_MembersInjector(
      Provider<RedemptionPresenter> redeemPointsPresenterProvider) {
    this.redeemPointsPresenterProvider = redeemPointsPresenterProvider;
  }

  public static MembersInjector<RedemptionActivity> create(
      Provider<RedemptionPresenter> redeemPointsPresenterProvider) {
    return new RedemptionActivity_MembersInjector(redeemPointsPresenterProvider);
  }

  @Override
  public void injectMembers(RedemptionActivity instance) {
    // Each call fetches a fresh value from the provider, so how often a new presenter is created
    // is set by the provider's binding, not here.
    injectRedeemPointsPresenter(instance, redeemPointsPresenterProvider.get());
  }

  public static void injectRedeemPointsPresenter(RedemptionActivity instance,
      RedemptionPresenter redeemPointsPresenter) {
    instance.redeemPointsPresenter = redeemPointsPresenter;
  }
}
