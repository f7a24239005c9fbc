/*
 * Injects a LogInPresenter into a LogInActivity: injectMembers takes one presenter from the
 * provider given at construction and assigns it to the activity's field through the static helper,
 * which callers holding a presenter can also use directly.
 */
package com.rensabex.saathi.ui.components.signifysaathi.logIn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogInActivity_MembersInjector implements MembersInjector<LogInActivity> {
  private final Provider<LogInPresenter> logInPresenterProvider;

  public LogInActivity_MembersInjector(Provider<LogInPresenter> logInPresenterProvider) {
    this.logInPresenterProvider = logInPresenterProvider;
  }

  public static MembersInjector<LogInActivity> create(
      Provider<LogInPresenter> logInPresenterProvider) {
    return new LogInActivity_MembersInjector(logInPresenterProvider);
  }

  @Override
  public void injectMembers(LogInActivity instance) {
    injectLogInPresenter(instance, logInPresenterProvider.get());
  }

  public static void injectLogInPresenter(LogInActivity instance,
      LogInPresenter logInPresenter) {
    // Overwrites any presenter already set on the activity.
    instance.logInPresenter = logInPresenter;
  }
}
