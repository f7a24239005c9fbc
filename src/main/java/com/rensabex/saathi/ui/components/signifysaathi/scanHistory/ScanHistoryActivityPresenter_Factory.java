/*
 * Creates ScanHistoryActivityPresenter objects for Dagger from a Context provider and a
 * TransactionHistoryUseCase provider. get() resolves both providers and forwards the values to
 * newInstance, which calls the presenter's constructor. The static create wraps the providers for
 * wiring code, and newInstance builds a presenter from values that are already resolved.
 */
package com.rensabex.saathi.ui.components.signifysaathi.scanHistory;

import android.content.Context;

import com.rensabex.saathi.domain.TransactionHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanHistoryActivityPresenter_Factory implements Factory<ScanHistoryActivityPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider;

  public ScanHistoryActivityPresenter_Factory(Provider<Context> contextProvider,
      Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.transactionHistoryUseCaseProvider = transactionHistoryUseCaseProvider;
  }

  @Override
  public ScanHistoryActivityPresenter get() {
    // Each call returns a new presenter; both providers are queried on every call, so whether the
    // dependencies are shared depends on their bindings.
    return newInstance(contextProvider.get(), transactionHistoryUseCaseProvider.get());
  }

  public static ScanHistoryActivityPresenter_Factory create(Provider<Context> contextProvider,
      Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider) {
    return new ScanHistoryActivityPresenter_Factory(contextProvider, transactionHistoryUseCaseProvider);
  }

  /**
   * Takes the values in the constructor's order, context then use case, and passes them through
   * unchanged.
   */
  public static ScanHistoryActivityPresenter newInstance(Context context,
      TransactionHistoryUseCase transactionHistoryUseCase) {
    return new ScanHistoryActivityPresenter(context, transactionHistoryUseCase);
  }
}
