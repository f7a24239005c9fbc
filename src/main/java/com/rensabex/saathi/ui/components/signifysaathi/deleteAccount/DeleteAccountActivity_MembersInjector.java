/*
 * Puts a DeleteAccountPresenter into the deleteAccountPresenter field of a DeleteAccountActivity.
 * The injector holds one Provider, and injectMembers fetches a presenter from it and delegates the
 * assignment to the static injectDeleteAccountPresenter.
 */
package com.rensabex.saathi.ui.components.signifysaathi.deleteAccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  private final Provider<DeleteAccountPresenter> deleteAccountPresenterProvider;

  public DeleteAccountActivity_MembersInjector(
      Provider<DeleteAccountPresenter> deleteAccountPresenterProvider) {
    this.deleteAccountPresenterProvider = deleteAccountPresenterProvider;
  }

  public static MembersInjector<DeleteAccountActivity> create(
      Provider<DeleteAccountPresenter> deleteAccountPresenterProvider) {
    return new DeleteAccountActivity_MembersInjector(deleteAccountPresenterProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    injectDeleteAccountPresenter(instance, deleteAccountPresenterProvider.get());
  }

  public static void injectDeleteAccountPresenter(DeleteAccountActivity instance,
      DeleteAccountPresenter deleteAccountPresenter) {
    // A plain field write: whatever is passed, null included, replaces any presenter already set.
    instance.deleteAccountPresenter = deleteAccountPresenter;
  }
}
