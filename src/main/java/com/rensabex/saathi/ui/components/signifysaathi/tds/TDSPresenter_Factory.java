/*
 * Builds TDSPresenter objects for Dagger from a Context provider and a NewUserRegisterUseCase
 * provider. get reads both when called and forwards them to newInstance, the one constructor call.
 * The presenter it builds is the type that all three TDS activity injectors set.
 */
package com.rensabex.saathi.ui.components.signifysaathi.tds;

import android.content.Context;

import com.rensabex.saathi.domain.NewUserRegisterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TDSPresenter_Factory implements Factory<TDSPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NewUserRegisterUseCase> newUserRegisterUseCaseProvider;

  public TDSPresenter_Factory(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> newUserRegisterUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.newUserRegisterUseCaseProvider = newUserRegisterUseCaseProvider;
  }

  @Override
  public TDSPresenter get() {
    // Arguments are fetched in constructor order: the Context first, then the use case.
    return newInstance(contextProvider.get(), newUserRegisterUseCaseProvider.get());
  }

  public static TDSPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> newUserRegisterUseCaseProvider) {
    return new TDSPresenter_Factory(contextProvider, newUserRegisterUseCaseProvider);
  }

  public static TDSPresenter newInstance(Context context,
      NewUserRegisterUseCase newUserRegisterUseCase) {
    return new TDSPresenter(context, newUserRegisterUseCase);
  }
}
