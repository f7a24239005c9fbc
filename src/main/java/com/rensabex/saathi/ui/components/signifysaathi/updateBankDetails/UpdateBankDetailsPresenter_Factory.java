/*
 * Builds UpdateBankDetailsPresenter objects for Dagger from a Context provider and a
 * NewUserRegisterUseCase provider. get reads both when called and forwards them to newInstance,
 * where the constructor is called. create and newInstance are static so wiring code can use them
 * without a factory instance.
 */
package com.rensabex.saathi.ui.components.signifysaathi.updateBankDetails;

import android.content.Context;

import com.rensabex.saathi.domain.NewUserRegisterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateBankDetailsPresenter_Factory implements Factory<UpdateBankDetailsPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * TDSPresenter_Factory takes the same use-case type, under a shorter field name here.
   */
  private final Provider<NewUserRegisterUseCase> userRegisterUseCaseProvider;

  public UpdateBankDetailsPresenter_Factory(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> userRegisterUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.userRegisterUseCaseProvider = userRegisterUseCaseProvider;
  }

  @Override
  public UpdateBankDetailsPresenter get() {
    return newInstance(contextProvider.get(), userRegisterUseCaseProvider.get());
  }

  public static UpdateBankDetailsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> userRegisterUseCaseProvider) {
    return new UpdateBankDetailsPresenter_Factory(contextProvider, userRegisterUseCaseProvider);
  }

  public static UpdateBankDetailsPresenter newInstance(Context context,
      NewUserRegisterUseCase userRegisterUseCase) {
    return new UpdateBankDetailsPresenter(context, userRegisterUseCase);
  }
}
