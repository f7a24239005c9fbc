/*
 * Supplies ForgotPasswordPresenter objects through Dagger's Factory interface. The two providers
 * are captured when the factory is built. Each get() call pulls a Context and a use case from them
 * and forwards both to newInstance, which calls the presenter constructor directly.
 */
package com.rensabex.saathi.ui.components.signifysaathi.forgotPassword;

import android.content.Context;

import com.rensabex.saathi.domain.NewUserRegisterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a ForgotPasswordPresenter whose second dependency is a NewUserRegisterUseCase.
 */
public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * Its type must match the presenter's second constructor parameter; changing that parameter type
   * means changing this provider, create and newInstance together.
   */
  private final Provider<NewUserRegisterUseCase> newUserRegisterUseCaseProvider;

  public ForgotPasswordPresenter_Factory(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> newUserRegisterUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.newUserRegisterUseCaseProvider = newUserRegisterUseCaseProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // Resolves Context before the use case on every call; nothing is cached between calls.
    return newInstance(contextProvider.get(), newUserRegisterUseCaseProvider.get());
  }

  public static ForgotPasswordPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> newUserRegisterUseCaseProvider) {
    return new ForgotPasswordPresenter_Factory(contextProvider, newUserRegisterUseCaseProvider);
  }

  /**
   * Static, so it can build a presenter from ready objects with no providers involved.
   */
  public static ForgotPasswordPresenter newInstance(Context context,
      NewUserRegisterUseCase newUserRegisterUseCase) {
    return new ForgotPasswordPresenter(context, newUserRegisterUseCase);
  }
}
