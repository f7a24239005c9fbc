/*
 * Produces FavouriteFestivalPresenter objects from a Context and a FestivalUseCase, both supplied
 * through Providers. get() resolves the two and passes them to newInstance in constructor order.
 * The static create and newInstance let callers build either the factory or a presenter directly.
 */
package com.rensabex.saathi.ui.components.signifysaathi.favouriteFestival;

import android.content.Context;

import com.rensabex.saathi.domain.FestivalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteFestivalPresenter_Factory implements Factory<FavouriteFestivalPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<FestivalUseCase> festivalUseCaseProvider;

  public FavouriteFestivalPresenter_Factory(Provider<Context> contextProvider,
      Provider<FestivalUseCase> festivalUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.festivalUseCaseProvider = festivalUseCaseProvider;
  }

  @Override
  public FavouriteFestivalPresenter get() {
    // No caching happens here: each get() call resolves both providers and returns a new
    // presenter.
    return newInstance(contextProvider.get(), festivalUseCaseProvider.get());
  }

  public static FavouriteFestivalPresenter_Factory create(Provider<Context> contextProvider,
      Provider<FestivalUseCase> festivalUseCaseProvider) {
    return new FavouriteFestivalPresenter_Factory(contextProvider, festivalUseCaseProvider);
  }

  public static FavouriteFestivalPresenter newInstance(Context context,
      FestivalUseCase festivalUseCase) {
    return new FavouriteFestivalPresenter(context, festivalUseCase);
  }
}
