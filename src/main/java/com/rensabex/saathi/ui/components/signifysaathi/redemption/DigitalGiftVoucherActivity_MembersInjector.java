/*
 * Puts a RedemptionPresenter into the redeemPointsPresenter field of a DigitalGiftVoucherActivity
 * that already exists, following Dagger's MembersInjector contract. injectMembers asks the stored
 * provider for a presenter, then hands it to the static setter, which writes the field directly.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemption;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigitalGiftVoucherActivity_MembersInjector implements MembersInjector<DigitalGiftVoucherActivity> {
  private final Provider<RedemptionPresenter> redeemPointsPresenterProvider;

  public DigitalGiftVoucherActivity_MembersInjector(
      Provider<RedemptionPresenter> redeemPointsPresenterProvider) {
    this.redeemPointsPresenterProvider = redeemPointsPresenterProvider;
  }

  public static MembersInjector<DigitalGiftVoucherActivity> create(
      Provider<RedemptionPresenter> redeemPointsPresenterProvider) {
    return new DigitalGiftVoucherActivity_MembersInjector(redeemPointsPresenterProvider);
  }

  @Override
  public void injectMembers(DigitalGiftVoucherActivity instance) {
    // get() runs on every injection, so whether two activities share one presenter depends on the
    // provider's scope, not on this class.
    injectRedeemPointsPresenter(instance, redeemPointsPresenterProvider.get());
  }

  public static void injectRedeemPointsPresenter(DigitalGiftVoucherActivity instance,
      RedemptionPresenter redeemPointsPresenter) {
    // A direct field write from another class means the field cannot be private, and a null from
    // the provider is stored as it is.
    instance.redeemPointsPresenter = redeemPointsPresenter;
  }
}
