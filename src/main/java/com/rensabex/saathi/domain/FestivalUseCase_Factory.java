/*
 * Supplies FestivalUseCase instances to Dagger. Each get call obtains a DataRepository from the
 * provider and constructs a fresh use case around it. The factory keeps no state beyond that
 * provider.
 */
package com.rensabex.saathi.domain;

import com.rensabex.saathi.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FestivalUseCase_Factory implements Factory<FestivalUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public FestivalUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public FestivalUseCase get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static FestivalUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new FestivalUseCase_Factory(dataRepositoryProvider);
  }

  public static FestivalUseCase newInstance(DataRepository dataRepository) {
    return new FestivalUseCase(dataRepository);
  }
}
