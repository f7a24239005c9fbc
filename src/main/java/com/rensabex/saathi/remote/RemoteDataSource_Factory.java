/*
 * Dagger factory for RemoteDataSource. create() returns one shared factory held in a lazily loaded
 * holder class, and each get() builds a new RemoteDataSource.
 */
package com.rensabex.saathi.remote;

import dagger.internal.Factory;

public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  @Override
  public RemoteDataSource get() {
    return newInstance();
  }

  public static RemoteDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteDataSource newInstance() {
    return new RemoteDataSource();
  }

  private static final class InstanceHolder {
    private static final RemoteDataSource_Factory INSTANCE = new RemoteDataSource_Factory();
  }
}
