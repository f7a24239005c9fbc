/*
 * Creates NewUserRegisterUseCase objects on demand. The factory stores a DataRepository provider
 * from construction. Each get asks that provider for a repository and passes it through
 * newInstance to the constructor, so every call yields a new use case, while whether the
 * repository is shared is left to the provider.
 */
package com.rensabex.saathi.domain;

import com.rensabex.saathi.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewUserRegisterUseCase_Factory implements Factory<NewUserRegisterUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public NewUserRegisterUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public NewUserRegisterUseCase get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static NewUserRegisterUseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new NewUserRegisterUseCase_Factory(dataRepositoryProvider);
  }

  public static NewUserRegisterUseCase newInstance(DataRepository dataRepository) {
    return new NewUserRegisterUseCase(dataRepository);
  }
}
