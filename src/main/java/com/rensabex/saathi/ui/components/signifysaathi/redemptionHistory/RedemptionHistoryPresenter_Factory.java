/*
 * Creates RedemptionHistoryPresenter objects for Dagger from a Context provider and a
 * TransactionHistoryUseCase provider. get() takes one value from each provider and forwards them
 * to newInstance, which calls the presenter's two-argument constructor. The static create wraps
 * the providers, and newInstance builds a presenter directly from values the caller already holds.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemptionHistory;

import android.content.Context;

import com.rensabex.saathi.domain.TransactionHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionHistoryPresenter_Factory implements Factory<RedemptionHistoryPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider;

  public RedemptionHistoryPresenter_Factory(Provider<Context> contextProvider,
      Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.transactionHistoryUseCaseProvider = transactionHistoryUseCaseProvider;
  }

  @Override
  public RedemptionHistoryPresenter get() {
    // Each call returns a new presenter and asks both providers again, context first, so any reuse
    // of the dependencies depends on how they are bound.
    return newInstance(contextProvider.get(), transactionHistoryUseCaseProvider.get());
  }

  public static RedemptionHistoryPresenter_Factory create(Provider<Context> contextProvider,
      Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider) {
    return new RedemptionHistoryPresenter_Factory(contextProvider, transactionHistoryUseCaseProvider);
  }

  /**
   * Argument order matches the presenter's constructor: context, then the use case.
   */
  public static RedemptionHistoryPresenter newInstance(Context context,
      TransactionHistoryUseCase transactionHistoryUseCase) {
    return new RedemptionHistoryPresenter(context, transactionHistoryUseCase);
  }
}
