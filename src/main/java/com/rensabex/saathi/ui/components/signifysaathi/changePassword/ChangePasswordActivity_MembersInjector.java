/*
 * Dagger members injector for ChangePasswordActivity. It holds a provider of
 * ChangePasswordPresenter, and on injectMembers it takes one presenter from the provider and
 * writes it straight into the activity's mChangePasswordPresenter field.
 */
package com.rensabex.saathi.ui.components.signifysaathi.changePassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordPresenter> mChangePasswordPresenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ChangePasswordPresenter> mChangePasswordPresenterProvider) {
    this.mChangePasswordPresenterProvider = mChangePasswordPresenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordPresenter> mChangePasswordPresenterProvider) {
    return new ChangePasswordActivity_MembersInjector(mChangePasswordPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Each injection asks the provider again; whether that yields a new presenter depends on the
    // provider's scope.
    injectMChangePasswordPresenter(instance, mChangePasswordPresenterProvider.get());
  }

  public static void injectMChangePasswordPresenter(ChangePasswordActivity instance,
      ChangePasswordPresenter mChangePasswordPresenter) {
    instance.mChangePasswordPresenter = mChangePasswordPresenter;
  }
}
