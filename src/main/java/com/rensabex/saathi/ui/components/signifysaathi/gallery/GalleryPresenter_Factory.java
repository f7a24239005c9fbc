/*
 * Creates GalleryPresenter objects from three dependencies: a Context, an AuthenticateUserCaseCase
 * and an AddCoupon. The constructor and create only store the providers. get() resolves all three
 * and passes them to newInstance, which calls the constructor, so the dependencies are resolved
 * only when a presenter is requested.
 */
package com.rensabex.saathi.ui.components.signifysaathi.gallery;

import android.content.Context;

import com.rensabex.saathi.domain.AddCoupon;
import com.rensabex.saathi.domain.AuthenticateUserCaseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPresenter_Factory implements Factory<GalleryPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * Sits between the Context and AddCoupon providers; that order matches the presenter constructor
   * and must be kept in get(), create and newInstance.
   */
  private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

  private final Provider<AddCoupon> addCouponProvider;

  public GalleryPresenter_Factory(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider,
      Provider<AddCoupon> addCouponProvider) {
    this.contextProvider = contextProvider;
    this.authenticateUserCaseCaseProvider = authenticateUserCaseCaseProvider;
    this.addCouponProvider = addCouponProvider;
  }

  @Override
  public GalleryPresenter get() {
    // Asks the providers in order: context, authentication use case, then coupon. Each call gets
    // fresh values unless a provider caches them.
    return newInstance(contextProvider.get(), authenticateUserCaseCaseProvider.get(), addCouponProvider.get());
  }

  public static GalleryPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider,
      Provider<AddCoupon> addCouponProvider) {
    return new GalleryPresenter_Factory(contextProvider, authenticateUserCaseCaseProvider, addCouponProvider);
  }

  /**
   * The argument order here defines the order used everywhere else in this factory.
   */
  public static GalleryPresenter newInstance(Context context,
      AuthenticateUserCaseCase authenticateUserCaseCase, AddCoupon addCoupon) {
    return new GalleryPresenter(context, authenticateUserCaseCase, addCoupon);
  }
}
