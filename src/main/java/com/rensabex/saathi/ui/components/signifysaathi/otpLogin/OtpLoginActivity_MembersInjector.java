/*
 * Fills the otpLoginPresenter field of an OtpLoginActivity: injectMembers gets one
 * OtpLoginPresenter from the provider passed to the constructor or create() and delegates the
 * assignment to injectOtpLoginPresenter.
 */
package com.rensabex.saathi.ui.components.signifysaathi.otpLogin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpLoginActivity_MembersInjector implements MembersInjector<OtpLoginActivity> {
  private final Provider<OtpLoginPresenter> otpLoginPresenterProvider;

  public OtpLoginActivity_MembersInjector(
      Provider<OtpLoginPresenter> otpLoginPresenterProvider) {
    this.otpLoginPresenterProvider = otpLoginPresenterProvider;
  }

  public static MembersInjector<OtpLoginActivity> create(
      Provider<OtpLoginPresenter> otpLoginPresenterProvider) {
    return new OtpLoginActivity_MembersInjector(otpLoginPresenterProvider);
  }

  @Override
  public void injectMembers(OtpLoginActivity instance) {
    injectOtpLoginPresenter(instance, otpLoginPresenterProvider.get());
  }

  public static void injectOtpLoginPresenter(OtpLoginActivity instance,
      OtpLoginPresenter otpLoginPresenter) {
    // The static setter needs no injector object, so a caller with a presenter already built can
    // set it without a provider.
    instance.otpLoginPresenter = otpLoginPresenter;
  }
}
