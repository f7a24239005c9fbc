/*
 * Creates HomePresenter objects from four dependencies. The constructor and create only hold the
 * providers. get() resolves them in order and forwards them to newInstance, which calls the
 * HomePresenter constructor. Unlike the other presenter factories here, Context is not the first
 * argument: the authentication and transaction-history use cases come before it, and AddCoupon
 * comes last.
 */
package com.rensabex.saathi.ui.components.signifysaathi.home;

import android.content.Context;

import com.rensabex.saathi.domain.AddCoupon;
import com.rensabex.saathi.domain.AuthenticateUserCaseCase;
import com.rensabex.saathi.domain.TransactionHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * First constructor argument of HomePresenter, so it is listed before Context in this factory.
   */
  private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

  private final Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider;

  /**
   * Third in argument order; swapping it with another provider would not compile, because each
   * provider has a distinct type.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AddCoupon> addCouponProvider;

  public HomePresenter_Factory(
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider,
      Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<AddCoupon> addCouponProvider) {
    this.authenticateUserCaseCaseProvider = authenticateUserCaseCaseProvider;
    this.transactionHistoryUseCaseProvider = transactionHistoryUseCaseProvider;
    this.contextProvider = contextProvider;
    this.addCouponProvider = addCouponProvider;
  }

  @Override
  public HomePresenter get() {
    // Resolves the authentication use case, transaction history, Context and AddCoupon in that
    // order and passes them straight through. No value is kept between calls.
    return newInstance(authenticateUserCaseCaseProvider.get(), transactionHistoryUseCaseProvider.get(), contextProvider.get(), addCouponProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider,
      Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<AddCoupon> addCouponProvider) {
    return new HomePresenter_Factory(authenticateUserCaseCaseProvider, transactionHistoryUseCaseProvider, contextProvider, addCouponProvider);
  }

  /**
   * Static entry point for callers that already hold all four dependencies; it keeps the
   * constructor's argument order.
   */
  public static HomePresenter newInstance(AuthenticateUserCaseCase authenticateUserCaseCase,
      TransactionHistoryUseCase transactionHistoryUseCase, Context context, AddCoupon addCoupon) {
    return new HomePresenter(authenticateUserCaseCase, transactionHistoryUseCase, context, addCoupon);
  }
}
