/*
 * Sets the addCouponPresenter field on an AddCouponActivity for Dagger. The stored Provider is
 * read once on each injectMembers call, and the static injectAddCouponPresenter does only the
 * field write, so a test or another injector can supply a presenter without any Provider.
 */
package com.rensabex.saathi.ui.components.signifysaathi.addcoupon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCouponActivity_MembersInjector implements MembersInjector<AddCouponActivity> {
  private final Provider<AddCouponPresenter> addCouponPresenterProvider;

  public AddCouponActivity_MembersInjector(
      Provider<AddCouponPresenter> addCouponPresenterProvider) {
    this.addCouponPresenterProvider = addCouponPresenterProvider;
  }

  public static MembersInjector<AddCouponActivity> create(
      Provider<AddCouponPresenter> addCouponPresenterProvider) {
    return new AddCouponActivity_MembersInjector(addCouponPresenterProvider);
  }

  @Override
  public void injectMembers(AddCouponActivity instance) {
    injectAddCouponPresenter(instance, addCouponPresenterProvider.get());
  }

  public static void injectAddCouponPresenter(AddCouponActivity instance,
      AddCouponPresenter addCouponPresenter) {
    instance.addCouponPresenter = addCouponPresenter;
  }
}
