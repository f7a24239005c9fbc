/*
 * Gives a FavouriteFestivalActivity its favouriteFestivalPresenter field. The injector is built
 * around one Provider, and each injectMembers call obtains a presenter from it. It passes that
 * presenter to the static injectFavouriteFestivalPresenter, which performs only the assignment and
 * can be called directly with any presenter.
 */
package com.rensabex.saathi.ui.components.signifysaathi.favouriteFestival;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteFestivalActivity_MembersInjector implements MembersInjector<FavouriteFestivalActivity> {
  private final Provider<FavouriteFestivalPresenter> favouriteFestivalPresenterProvider;

  public FavouriteFestivalActivity_MembersInjector(
      Provider<FavouriteFestivalPresenter> favouriteFestivalPresenterProvider) {
    this.favouriteFestivalPresenterProvider = favouriteFestivalPresenterProvider;
  }

  public static MembersInjector<FavouriteFestivalActivity> create(
      Provider<FavouriteFestivalPresenter> favouriteFestivalPresenterProvider) {
    return new FavouriteFestivalActivity_MembersInjector(favouriteFestivalPresenterProvider);
  }

  @Override
  public void injectMembers(FavouriteFestivalActivity instance) {
    // If the provider's get() throws, the field is left as it was.
    injectFavouriteFestivalPresenter(instance, favouriteFestivalPresenterProvider.get());
  }

  public static void injectFavouriteFestivalPresenter(FavouriteFestivalActivity instance,
      FavouriteFestivalPresenter favouriteFestivalPresenter) {
    instance.favouriteFestivalPresenter = favouriteFestivalPresenter;
  }
}
