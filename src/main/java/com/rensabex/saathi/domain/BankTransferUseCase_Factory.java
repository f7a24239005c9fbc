/*
 * Makes BankTransferUseCase objects: get pulls a DataRepository from the stored provider and feeds
 * it to newInstance, which calls the constructor. The provider is resolved on each call rather
 * than when the factory is created, so creating the factory does not need a repository to exist
 * yet.
 */
package com.rensabex.saathi.domain;

import com.rensabex.saathi.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankTransferUseCase_Factory implements Factory<BankTransferUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public BankTransferUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public BankTransferUseCase get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static BankTransferUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new BankTransferUseCase_Factory(dataRepositoryProvider);
  }

  public static BankTransferUseCase newInstance(DataRepository dataRepository) {
    return new BankTransferUseCase(dataRepository);
  }
}
