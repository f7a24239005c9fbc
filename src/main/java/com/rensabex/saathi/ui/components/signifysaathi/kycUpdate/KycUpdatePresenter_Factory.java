/*
 * Builds KycUpdatePresenter objects for Dagger from one provider per constructor argument. get()
 * pulls a Context, a KycUseCase and a BankTransferUseCase from those providers and passes them to
 * newInstance, which calls the presenter constructor. The static create() and the public
 * constructor wire in the providers the same way.
 */
package com.rensabex.saathi.ui.components.signifysaathi.kycUpdate;

import android.content.Context;

import com.rensabex.saathi.domain.BankTransferUseCase;
import com.rensabex.saathi.domain.KycUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KycUpdatePresenter_Factory implements Factory<KycUpdatePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<KycUseCase> kycUseCaseProvider;

  private final Provider<BankTransferUseCase> bankTransferProvider;

  public KycUpdatePresenter_Factory(Provider<Context> contextProvider,
      Provider<KycUseCase> kycUseCaseProvider, Provider<BankTransferUseCase> bankTransferProvider) {
    this.contextProvider = contextProvider;
    this.kycUseCaseProvider = kycUseCaseProvider;
    this.bankTransferProvider = bankTransferProvider;
  }

  @Override
  public KycUpdatePresenter get() {
    // Each get() call asks all three providers again and constructs a new presenter, so the
    // factory itself caches nothing.
    return newInstance(contextProvider.get(), kycUseCaseProvider.get(), bankTransferProvider.get());
  }

  public static KycUpdatePresenter_Factory create(Provider<Context> contextProvider,
      Provider<KycUseCase> kycUseCaseProvider, Provider<BankTransferUseCase> bankTransferProvider) {
    return new KycUpdatePresenter_Factory(contextProvider, kycUseCaseProvider, bankTransferProvider);
  }

  public static KycUpdatePresenter newInstance(Context context, KycUseCase kycUseCase,
      BankTransferUseCase bankTransferUseCase) {
    // newInstance takes ready objects rather than providers, so a caller that already holds the
    // three dependencies can build a presenter without any provider.
    return new KycUpdatePresenter(context, kycUseCase, bankTransferUseCase);
  }
}
