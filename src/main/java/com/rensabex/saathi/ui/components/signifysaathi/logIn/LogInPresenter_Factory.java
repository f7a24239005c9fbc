/*
 * Creates LogInPresenter instances from four providers: a Context, an AuthenticateUserCaseCase, an
 * AppVersionUseCase and a NewUserRegisterUseCase. get() reads one value from each provider and
 * forwards them to newInstance. newInstance is the only place that calls the presenter
 * constructor, so get() and direct newInstance calls build presenters the same way, and the static
 * create() only wraps the constructor.
 */
package com.rensabex.saathi.ui.components.signifysaathi.logIn;

import android.content.Context;

import com.rensabex.saathi.domain.AppVersionUseCase;
import com.rensabex.saathi.domain.AuthenticateUserCaseCase;
import com.rensabex.saathi.domain.NewUserRegisterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogInPresenter_Factory implements Factory<LogInPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

  private final Provider<AppVersionUseCase> appVersionUseCaseProvider;

  private final Provider<NewUserRegisterUseCase> newUserRegisterUseCaseProvider;

  public LogInPresenter_Factory(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider,
      Provider<AppVersionUseCase> appVersionUseCaseProvider,
      Provider<NewUserRegisterUseCase> newUserRegisterUseCaseProvider) {
    // The constructor only stores the providers and calls none of them, so a failing provider
    // surfaces when a presenter is requested, not when the factory is made.
    this.contextProvider = contextProvider;
    this.authenticateUserCaseCaseProvider = authenticateUserCaseCaseProvider;
    this.appVersionUseCaseProvider = appVersionUseCaseProvider;
    this.newUserRegisterUseCaseProvider = newUserRegisterUseCaseProvider;
  }

  @Override
  public LogInPresenter get() {
    // The order matches the LogInPresenter constructor: context, authenticate use case, app
    // version use case, then new user register use case.
    return newInstance(contextProvider.get(), authenticateUserCaseCaseProvider.get(), appVersionUseCaseProvider.get(), newUserRegisterUseCaseProvider.get());
  }

  public static LogInPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider,
      Provider<AppVersionUseCase> appVersionUseCaseProvider,
      Provider<NewUserRegisterUseCase> newUserRegisterUseCaseProvider) {
    return new LogInPresenter_Factory(contextProvider, authenticateUserCaseCaseProvider, appVersionUseCaseProvider, newUserRegisterUseCaseProvider);
  }

  public static LogInPresenter newInstance(Context context,
      AuthenticateUserCaseCase authenticateUserCaseCase, AppVersionUseCase appVersionUseCase,
      NewUserRegisterUseCase newUserRegisterUseCase) {
    // Because this method takes finished objects, it skips the providers entirely and can be used
    // wherever all four dependencies are already at hand.
    return new LogInPresenter(context, authenticateUserCaseCase, appVersionUseCase, newUserRegisterUseCase);
  }
}
