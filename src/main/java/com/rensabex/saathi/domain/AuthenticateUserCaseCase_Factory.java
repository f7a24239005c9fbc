/*
 * Builds AuthenticateUserCaseCase instances whose only dependency is a DataRepository, obtained
 * from the provider the factory has held since construction. create wraps a provider in a new
 * factory. newInstance is the single place the constructor is called; get uses it, and it can also
 * be called directly with a repository.
 */
package com.rensabex.saathi.domain;

import com.rensabex.saathi.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticateUserCaseCase_Factory implements Factory<AuthenticateUserCaseCase> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public AuthenticateUserCaseCase_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AuthenticateUserCaseCase get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static AuthenticateUserCaseCase_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new AuthenticateUserCaseCase_Factory(dataRepositoryProvider);
  }

  public static AuthenticateUserCaseCase newInstance(DataRepository dataRepository) {
    return new AuthenticateUserCaseCase(dataRepository);
  }
}
