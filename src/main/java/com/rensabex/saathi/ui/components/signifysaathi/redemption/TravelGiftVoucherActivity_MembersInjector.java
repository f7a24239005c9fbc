/*
 * Sets the redeemPointsPresenter field of a TravelGiftVoucherActivity that has already been
 * created. injectMembers takes one presenter from the stored provider and passes it to the static
 * setter, which assigns the field.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemption;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravelGiftVoucherActivity_MembersInjector implements MembersInjector<TravelGiftVoucherActivity> {
  private final Provider<RedemptionPresenter> redeemPointsPresenterProvider;

  public TravelGiftVoucherActivity_MembersInjector(
      Provider<RedemptionPresenter> redeemPointsPresenterProvider) {
    this.redeemPointsPresenterProvider = redeemPointsPresenterProvider;
  }

  public static MembersInjector<TravelGiftVoucherActivity> create(
      Provider<RedemptionPresenter> redeemPointsPresenterProvider) {
    return new TravelGiftVoucherActivity_MembersInjector(redeemPointsPresenterProvider);
  }

  @Override
  public void injectMembers(TravelGiftVoucherActivity instance) {
    // The provider is queried once per injection, so any sharing of presenters between activities
    // comes from the provider's scope.
    injectRedeemPointsPresenter(instance, redeemPointsPresenterProvider.get());
  }

  public static void injectRedeemPointsPresenter(TravelGiftVoucherActivity instance,
      RedemptionPresenter redeemPointsPresenter) {
    // Plain assignment with no check, so a second injection replaces the earlier presenter.
    instance.redeemPointsPresenter = redeemPointsPresenter;
  }
}
