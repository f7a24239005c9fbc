/*
 * Supplies a DataRepository through the module's providerDataRepository method rather than by
 * calling the repository constructor itself. get first obtains a RemoteDataSource from its
 * provider and then hands it to the module. create pairs a module with that provider, and the
 * static helper can be called with both values already resolved.
 */
package com.rensabex.saathi.di.modules;

import com.rensabex.saathi.data.DataRepository;
import com.rensabex.saathi.remote.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProviderDataRepositoryFactory
    implements Factory<DataRepository> {
  private final ApplicationModule module;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public ApplicationModule_ProviderDataRepositoryFactory(
      ApplicationModule module, Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DataRepository get() {
    return providerDataRepository(module, remoteDataSourceProvider.get());
  }

  public static ApplicationModule_ProviderDataRepositoryFactory create(
      ApplicationModule module, Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new ApplicationModule_ProviderDataRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static DataRepository providerDataRepository(
      ApplicationModule instance, RemoteDataSource remoteDataSource) {
    // If the module returns a null repository, this throws a NullPointerException with the quoted
    // message, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.providerDataRepository(remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
