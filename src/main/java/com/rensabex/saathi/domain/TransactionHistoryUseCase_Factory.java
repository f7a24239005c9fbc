/*
 * Produces TransactionHistoryUseCase objects, each built from a DataRepository fetched through the
 * provider given at construction or through create. get waits until it is called to fetch the
 * repository, then constructs through newInstance. Callers that already have a repository can call
 * newInstance directly and bypass the provider.
 */
package com.rensabex.saathi.domain;

import com.rensabex.saathi.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionHistoryUseCase_Factory implements Factory<TransactionHistoryUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public TransactionHistoryUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public TransactionHistoryUseCase get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static TransactionHistoryUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new TransactionHistoryUseCase_Factory(dataRepositoryProvider);
  }

  public static TransactionHistoryUseCase newInstance(DataRepository dataRepository) {
    return new TransactionHistoryUseCase(dataRepository);
  }
}
