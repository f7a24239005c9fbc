package com.rensabex.saathi.ui.components.signifysaathi.forgotPassword;

import android.content.Context;

import com.rensabex.saathi.domain.NewUserRegisterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a ForgotPasswordPresenter whose second dependency is a NewUserRegisterUseCase, supplied
 * through forgotpassProvider.
 */
public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NewUserRegisterUseCase> forgotpassProvider;

  public ForgotPasswordPresenter_Factory(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> forgotpassProvider) {
    this.contextProvider = contextProvider;
    this.forgotpassProvider = forgotpassProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Both providers are asked on every get(), in the constructor's parameter order: context
    // first, then the use case.
    return newInstance(contextProvider.get(), forgotpassProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> forgotpassProvider) {
    return new ForgotPasswordPresenter_Factory(contextProvider, forgotpassProvider);
  }

  public static ForgotPasswordPresenter newInstance(Context context,
      NewUserRegisterUseCase nuruc) {
    return new ForgotPasswordPresenter(context, nuruc);
  }
}
