/*
 * Sets the forgotPasswordPresenter field on a ForgotPasswordActivity that already exists. The
 * injector stores a single provider; injectMembers takes one presenter from it and passes it to
 * the static injectForgotPasswordPresenter, which writes the field.
 */
package com.rensabex.saathi.ui.components.signifysaathi.forgotPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  /**
   * Read on every injectMembers call rather than once at construction.
   */
  private final Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    this.forgotPasswordPresenterProvider = forgotPasswordPresenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider) {
    return new ForgotPasswordActivity_MembersInjector(forgotPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // The presenter is fetched here, at injection time, so two injections may receive different
    // presenters unless the binding is scoped.
    injectForgotPasswordPresenter(instance, forgotPasswordPresenterProvider.get());
  }

  public static void injectForgotPasswordPresenter(ForgotPasswordActivity instance,
      ForgotPasswordPresenter forgotPasswordPresenter) {
    // Overwrites whatever the field held before; a null presenter is written as is.
    instance.forgotPasswordPresenter = forgotPasswordPresenter;
  }
}
