/*
 * Creates IoclTransactionPresenter objects from a Context, a TransactionHistoryUseCase and a
 * BankTransferUseCase. The constructor and create only store the three providers. get() resolves
 * them and passes the results to newInstance, which calls the presenter constructor, so nothing is
 * fetched until a presenter is requested.
 */
package com.rensabex.saathi.ui.components.signifysaathi.ioclcard;

import android.content.Context;

import com.rensabex.saathi.domain.BankTransferUseCase;
import com.rensabex.saathi.domain.TransactionHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IoclTransactionPresenter_Factory implements Factory<IoclTransactionPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider;

  /**
   * Supplies the BankTransferUseCase that reaches the presenter as its third argument, named
   * bankTransfer.
   */
  private final Provider<BankTransferUseCase> bankTransferProvider;

  /**
   * Each provider is stored unchanged; the constructor performs no checks, so a null provider
   * fails only when get() reaches it.
   */
  public IoclTransactionPresenter_Factory(Provider<Context> contextProvider,
      Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider,
      Provider<BankTransferUseCase> bankTransferProvider) {
    this.contextProvider = contextProvider;
    this.transactionHistoryUseCaseProvider = transactionHistoryUseCaseProvider;
    this.bankTransferProvider = bankTransferProvider;
  }

  @Override
  public IoclTransactionPresenter get() {
    // Resolves Context, then transaction history, then bank transfer, matching the constructor
    // order. If an earlier provider throws, the later ones are never asked.
    return newInstance(contextProvider.get(), transactionHistoryUseCaseProvider.get(), bankTransferProvider.get());
  }

  public static IoclTransactionPresenter_Factory create(Provider<Context> contextProvider,
      Provider<TransactionHistoryUseCase> transactionHistoryUseCaseProvider,
      Provider<BankTransferUseCase> bankTransferProvider) {
    return new IoclTransactionPresenter_Factory(contextProvider, transactionHistoryUseCaseProvider, bankTransferProvider);
  }

  /**
   * Lets callers that already hold all three objects build a presenter without providers.
   */
  public static IoclTransactionPresenter newInstance(Context context,
      TransactionHistoryUseCase transactionHistoryUseCase, BankTransferUseCase bankTransfer) {
    return new IoclTransactionPresenter(context, transactionHistoryUseCase, bankTransfer);
  }
}
