/*
 * Builds FeedbackPresenter objects for Dagger from a Context and an AddCoupon. get() resolves both
 * providers and hands the results to newInstance, which calls the constructor. create only stores
 * the two providers, so no dependency is fetched until get() runs.
 */
package com.rensabex.saathi.ui.components.signifysaathi.feedback;

import android.content.Context;

import com.rensabex.saathi.domain.AddCoupon;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AddCoupon> addCouponProvider;

  public FeedbackPresenter_Factory(Provider<Context> contextProvider,
      Provider<AddCoupon> addCouponProvider) {
    this.contextProvider = contextProvider;
    this.addCouponProvider = addCouponProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Each call asks each provider for a value, Context first and then AddCoupon, matching the
    // constructor's argument order.
    return newInstance(contextProvider.get(), addCouponProvider.get());
  }

  public static FeedbackPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AddCoupon> addCouponProvider) {
    return new FeedbackPresenter_Factory(contextProvider, addCouponProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build a presenter without any providers.
   */
  public static FeedbackPresenter newInstance(Context context, AddCoupon addCoupon) {
    return new FeedbackPresenter(context, addCoupon);
  }
}
