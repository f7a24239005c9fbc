/*
 * Supplies SpinnerUseCase instances: get fetches a DataRepository from the held provider and
 * passes it to newInstance, which calls the constructor. The provider is queried afresh on every
 * call and the factory holds no other state, so repeated get calls return distinct use cases.
 */
package com.rensabex.saathi.domain;

import com.rensabex.saathi.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpinnerUseCase_Factory implements Factory<SpinnerUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public SpinnerUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public SpinnerUseCase get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static SpinnerUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new SpinnerUseCase_Factory(dataRepositoryProvider);
  }

  public static SpinnerUseCase newInstance(DataRepository dataRepository) {
    return new SpinnerUseCase(dataRepository);
  }
}
