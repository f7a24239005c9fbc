/*
 * Injects an AddCouponPresenter into the addCouponPresenter field of an AddCouponActivity2. The
 * injector keeps a Provider, and injectMembers pulls one presenter from it per call and passes it
 * to the static setter, which can also be called directly with any presenter.
 */
package com.rensabex.saathi.ui.components.signifysaathi.addcoupon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCouponActivity2_MembersInjector implements MembersInjector<AddCouponActivity2> {
  private final Provider<AddCouponPresenter> addCouponPresenterProvider;

  public AddCouponActivity2_MembersInjector(
      Provider<AddCouponPresenter> addCouponPresenterProvider) {
    this.addCouponPresenterProvider = addCouponPresenterProvider;
  }

  public static MembersInjector<AddCouponActivity2> create(
      Provider<AddCouponPresenter> addCouponPresenterProvider) {
    return new AddCouponActivity2_MembersInjector(addCouponPresenterProvider);
  }

  @Override
  public void injectMembers(AddCouponActivity2 instance) {
    injectAddCouponPresenter(instance, addCouponPresenterProvider.get());
  }

  public static void injectAddCouponPresenter(AddCouponActivity2 instance,
      AddCouponPresenter addCouponPresenter) {
    instance.addCouponPresenter = addCouponPresenter;
  }
}
