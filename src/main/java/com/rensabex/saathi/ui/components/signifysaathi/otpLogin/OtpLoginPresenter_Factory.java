package com.rensabex.saathi.ui.components.signifysaathi.otpLogin;

import android.content.Context;

import com.rensabex.saathi.domain.AuthenticateUserCaseCase;
import com.rensabex.saathi.domain.NewUserRegisterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates an OtpLoginPresenter from three providers and queries each of them once per get() call.
 */
public final class OtpLoginPresenter_Factory implements Factory<OtpLoginPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * Holds a NewUserRegisterUseCase provider under the forgotPassword name. Its value goes in as
   * the constructor's second argument.
   */
  private final Provider<NewUserRegisterUseCase> forgotPasswordProvider;

  private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

  public OtpLoginPresenter_Factory(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> forgotPasswordProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    this.contextProvider = contextProvider;
    this.forgotPasswordProvider = forgotPasswordProvider;
    this.authenticateUserCaseCaseProvider = authenticateUserCaseCaseProvider;
  }

  @Override
  public OtpLoginPresenter get() {
    // The order is context, NewUserRegisterUseCase, then authenticate use case, matching the
    // constructor.
    return newInstance(contextProvider.get(), forgotPasswordProvider.get(), authenticateUserCaseCaseProvider.get());
  }

  public static OtpLoginPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> forgotPasswordProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    return new OtpLoginPresenter_Factory(contextProvider, forgotPasswordProvider, authenticateUserCaseCaseProvider);
  }

  /**
   * Builds the presenter from dependencies the caller already holds.
   */
  public static OtpLoginPresenter newInstance(Context context,
      NewUserRegisterUseCase forgotPassword,
      AuthenticateUserCaseCase authenticateUserCaseCase) {
    return new OtpLoginPresenter(context, forgotPassword, authenticateUserCaseCase);
  }
}
