/*
 * Constructs OtpLoginPresenter objects. get() resolves a Context, a NewUserRegisterUseCase and an
 * AuthenticateUserCaseCase from the stored providers and passes them to newInstance, which calls
 * the presenter constructor with those three values in that order. The providers are only stored
 * at construction and first used in get(), and create() is a static shorthand for the constructor.
 */
package com.rensabex.saathi.ui.components.signifysaathi.otpLogin;

import android.content.Context;

import com.rensabex.saathi.domain.AuthenticateUserCaseCase;
import com.rensabex.saathi.domain.NewUserRegisterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtpLoginPresenter_Factory implements Factory<OtpLoginPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NewUserRegisterUseCase> newUserRegisterUseCaseProvider;

  private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

  public OtpLoginPresenter_Factory(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> newUserRegisterUseCaseProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    this.contextProvider = contextProvider;
    this.newUserRegisterUseCaseProvider = newUserRegisterUseCaseProvider;
    this.authenticateUserCaseCaseProvider = authenticateUserCaseCaseProvider;
  }

  @Override
  public OtpLoginPresenter get() {
    // Java evaluates these arguments left to right, context first, so if one provider throws, the
    // providers after it are never asked and no presenter is built.
    return newInstance(contextProvider.get(), newUserRegisterUseCaseProvider.get(), authenticateUserCaseCaseProvider.get());
  }

  public static OtpLoginPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> newUserRegisterUseCaseProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    return new OtpLoginPresenter_Factory(contextProvider, newUserRegisterUseCaseProvider, authenticateUserCaseCaseProvider);
  }

  public static OtpLoginPresenter newInstance(Context context,
      NewUserRegisterUseCase newUserRegisterUseCase,
      AuthenticateUserCaseCase authenticateUserCaseCase) {
    return new OtpLoginPresenter(context, newUserRegisterUseCase, authenticateUserCaseCase);
  }
}
