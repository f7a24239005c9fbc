/*
 * Produces an AppVersionUseCase by fetching a DataRepository from its provider and passing it to
 * the constructor through newInstance. get calls the provider anew and then constructs, so two get
 * calls return two separate use case objects. Whether they share one repository depends on what
 * the provider returns.
 */
package com.rensabex.saathi.domain;

import com.rensabex.saathi.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionUseCase_Factory implements Factory<AppVersionUseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public AppVersionUseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AppVersionUseCase get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static AppVersionUseCase_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new AppVersionUseCase_Factory(dataRepositoryProvider);
  }

  public static AppVersionUseCase newInstance(DataRepository dataRepository) {
    return new AppVersionUseCase(dataRepository);
  }
}
