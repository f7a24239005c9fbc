/*
 * Creates AddCoupon objects for Dagger, each wired to a DataRepository taken from the stored
 * provider at the moment get runs. create wraps a provider in a factory, and newInstance skips the
 * provider when a repository is already at hand. No instance is kept between calls.
 */
package com.rensabex.saathi.domain;

import com.rensabex.saathi.data.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCoupon_Factory implements Factory<AddCoupon> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public AddCoupon_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AddCoupon get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static AddCoupon_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new AddCoupon_Factory(dataRepositoryProvider);
  }

  public static AddCoupon newInstance(DataRepository dataRepository) {
    return new AddCoupon(dataRepository);
  }
}
