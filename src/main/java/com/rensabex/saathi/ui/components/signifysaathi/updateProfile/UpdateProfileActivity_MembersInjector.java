/*
 * Sets the presenter field of an UpdateProfileActivity that already exists. injectMembers asks the
 * provider for a presenter and passes it to the static setter, which writes the field directly.
 * create only wraps the provider.
 */
package com.rensabex.saathi.ui.components.signifysaathi.updateProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateProfileActivity_MembersInjector implements MembersInjector<UpdateProfileActivity> {
  private final Provider<UpdateProfilePresenter> updateProfilePresenterProvider;

  public UpdateProfileActivity_MembersInjector(
      Provider<UpdateProfilePresenter> updateProfilePresenterProvider) {
    this.updateProfilePresenterProvider = updateProfilePresenterProvider;
  }

  public static MembersInjector<UpdateProfileActivity> create(
      Provider<UpdateProfilePresenter> updateProfilePresenterProvider) {
    return new UpdateProfileActivity_MembersInjector(updateProfilePresenterProvider);
  }

  @Override
  public void injectMembers(UpdateProfileActivity instance) {
    // A new get() on each call, so whether activities share one presenter depends on the
    // provider's scope.
    injectUpdateProfilePresenter(instance, updateProfilePresenterProvider.get());
  }

  public static void injectUpdateProfilePresenter(UpdateProfileActivity instance,
      UpdateProfilePresenter updateProfilePresenter) {
    instance.updateProfilePresenter = updateProfilePresenter;
  }
}
