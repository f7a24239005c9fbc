/*
 * Exposes the OkHttp Cache from NetworkModule to Dagger. get calls the static provideOkHttpCache,
 * which invokes the module's method and throws a NullPointerException if it returns null. Cache is
 * the same type the OkHttpClient factory requests through its Provider<Cache>.
 */
package com.rensabex.saathi.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class NetworkModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpCacheFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideOkHttpCache(module);
  }

  public static NetworkModule_ProvideOkHttpCacheFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpCacheFactory(module);
  }

  public static Cache provideOkHttpCache(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideOkHttpCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
