/*
 * Fills the updateBankDetailsPresenter field of an existing UpdateBankDetailsActivity:
 * injectMembers asks the held provider for one presenter and passes it to the static setter, which
 * a caller may also invoke with a presenter it built itself.
 */
package com.rensabex.saathi.ui.components.signifysaathi.updateBankDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateBankDetailsActivity_MembersInjector implements MembersInjector<UpdateBankDetailsActivity> {
  private final Provider<UpdateBankDetailsPresenter> updateBankDetailsPresenterProvider;

  public UpdateBankDetailsActivity_MembersInjector(
      Provider<UpdateBankDetailsPresenter> updateBankDetailsPresenterProvider) {
    this.updateBankDetailsPresenterProvider = updateBankDetailsPresenterProvider;
  }

  public static MembersInjector<UpdateBankDetailsActivity> create(
      Provider<UpdateBankDetailsPresenter> updateBankDetailsPresenterProvider) {
    return new UpdateBankDetailsActivity_MembersInjector(updateBankDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateBankDetailsActivity instance) {
    // The provider is read on each injection; no presenter is kept in this injector.
    injectUpdateBankDetailsPresenter(instance, updateBankDetailsPresenterProvider.get());
  }

  public static void injectUpdateBankDetailsPresenter(UpdateBankDetailsActivity instance,
      UpdateBankDetailsPresenter updateBankDetailsPresenter) {
    // Direct field write, so the activity field must be visible from this package.
    instance.updateBankDetailsPresenter = updateBankDetailsPresenter;
  }
}
