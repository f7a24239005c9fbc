/*
 * Hands Android DisplayMetrics to Dagger by calling the held module's providerDisplayMetrics each
 * time get runs, with no caching in this class. get and the static helper go through the same null
 * check, which turns a null result from the module into a NullPointerException.
 */
package com.rensabex.saathi.di.modules;

import android.util.DisplayMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderDisplayMetricsFactory
    implements Factory<DisplayMetrics> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderDisplayMetricsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DisplayMetrics get() {
    return providerDisplayMetrics(module);
  }

  public static ApplicationModule_ProviderDisplayMetricsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProviderDisplayMetricsFactory(module);
  }

  public static DisplayMetrics providerDisplayMetrics(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providerDisplayMetrics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
