/*
 * Injects a RedeemProductPresenter into a RedeemProductActivity, whose field for it is named
 * voucherPresenter; injectMembers pulls a presenter from the provider and sets that field through
 * injectVoucherPresenter.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redeemProduct;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedeemProductActivity_MembersInjector implements MembersInjector<RedeemProductActivity> {
  /**
   * Despite its name, this is typed as a provider of RedeemProductPresenter, so whatever is bound
   * here must supply that presenter type.
   */
  private final Provider<RedeemProductPresenter> voucherPresenterProvider;

  public RedeemProductActivity_MembersInjector(
      Provider<RedeemProductPresenter> voucherPresenterProvider) {
    this.voucherPresenterProvider = voucherPresenterProvider;
  }

  public static MembersInjector<RedeemProductActivity> create(
      Provider<RedeemProductPresenter> voucherPresenterProvider) {
    return new RedeemProductActivity_MembersInjector(voucherPresenterProvider);
  }

  @Override
  public void injectMembers(RedeemProductActivity instance) {
    injectVoucherPresenter(instance, voucherPresenterProvider.get());
  }

  public static void injectVoucherPresenter(RedeemProductActivity instance,
      RedeemProductPresenter voucherPresenter) {
    instance.voucherPresenter = voucherPresenter;
  }
}
