/*
 * Builds RedemptionUserUseCase objects, taking their DataRepository from the stored provider at
 * call time. get and newInstance share one construction path, so a change to how the use case is
 * built belongs in newInstance. create wraps a provider in a new factory.
 */
package com.rensabex.saathi.domain;

import com.rensabex.saathi.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionUserUseCase_Factory implements Factory<RedemptionUserUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public RedemptionUserUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public RedemptionUserUseCase get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static RedemptionUserUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new RedemptionUserUseCase_Factory(dataRepositoryProvider);
  }

  public static RedemptionUserUseCase newInstance(DataRepository dataRepository) {
    return new RedemptionUserUseCase(dataRepository);
  }
}
