/*
 * Provides ReLoginUseCase instances by resolving a DataRepository from the provider inside get and
 * handing it to the constructor through newInstance. Nothing is cached, so each get yields a new
 * object. create and the public constructor both just record the provider.
 */
package com.rensabex.saathi.domain;

import com.rensabex.saathi.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReLoginUseCase_Factory implements Factory<ReLoginUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public ReLoginUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ReLoginUseCase get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static ReLoginUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new ReLoginUseCase_Factory(dataRepositoryProvider);
  }

  public static ReLoginUseCase newInstance(DataRepository dataRepository) {
    return new ReLoginUseCase(dataRepository);
  }
}
