/*
 * Builds a DataRepository by pulling a RemoteDataSource from the held provider and passing it to
 * the constructor. create wraps a provider in a new factory, and newInstance builds a repository
 * directly from a source the caller already has.
 */
package com.rensabex.saathi.data;

import com.rensabex.saathi.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public DataRepository_Factory(Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DataRepository get() {
    // Each call asks the provider again and constructs a new DataRepository, so this factory
    // caches no instance.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static DataRepository_Factory create(
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new DataRepository_Factory(remoteDataSourceProvider);
  }

  public static DataRepository newInstance(RemoteDataSource remoteDataSource) {
    return new DataRepository(remoteDataSource);
  }
}
