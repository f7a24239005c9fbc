/*
 * Constructs a KycUseCase around a DataRepository: get resolves the repository from the held
 * provider, then newInstance calls the constructor. create builds the factory from a provider, and
 * newInstance can also be used directly when a repository is already available.
 */
package com.rensabex.saathi.domain;

import com.rensabex.saathi.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KycUseCase_Factory implements Factory<KycUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public KycUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public KycUseCase get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static KycUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new KycUseCase_Factory(dataRepositoryProvider);
  }

  public static KycUseCase newInstance(DataRepository dataRepository) {
    return new KycUseCase(dataRepository);
  }
}
