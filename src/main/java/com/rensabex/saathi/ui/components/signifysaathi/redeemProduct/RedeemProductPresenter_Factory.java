/*
 * Builds RedeemProductPresenter objects from a Context and a TransactionHistoryUseCase: get()
 * draws one of each from the held providers, and newInstance passes them, context first, to the
 * presenter constructor.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redeemProduct;

import android.content.Context;

import com.rensabex.saathi.domain.TransactionHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedeemProductPresenter_Factory implements Factory<RedeemProductPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider;

  public RedeemProductPresenter_Factory(Provider<Context> contextProvider,
      Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.transactionHistoryUseCaseProvider = transactionHistoryUseCaseProvider;
  }

  @Override
  public RedeemProductPresenter get() {
    // Each call yields a new presenter, though the Context and use case inside it may be shared
    // between presenters if their providers return the same objects each time.
    return newInstance(contextProvider.get(), transactionHistoryUseCaseProvider.get());
  }

  public static RedeemProductPresenter_Factory create(Provider<Context> contextProvider,
      Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider) {
    return new RedeemProductPresenter_Factory(contextProvider, transactionHistoryUseCaseProvider);
  }

  public static RedeemProductPresenter newInstance(Context context,
      TransactionHistoryUseCase transactionHistoryUseCase) {
    return new RedeemProductPresenter(context, transactionHistoryUseCase);
  }
}
