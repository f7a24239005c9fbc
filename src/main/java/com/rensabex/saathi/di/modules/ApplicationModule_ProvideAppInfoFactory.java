/*
 * Supplies an AppInfo to Dagger by calling the held ApplicationModule's provideAppInfo on every
 * get. The static provideAppInfo helper rejects a null result, so a module that returns null fails
 * here with a NullPointerException instead of passing null on.
 */
package com.rensabex.saathi.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppInfoFactory
    implements Factory<com.rensabex.saathi.utils.AppInfo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppInfoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public com.rensabex.saathi.utils.AppInfo get() {
    return provideAppInfo(module);
  }

  public static ApplicationModule_ProvideAppInfoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppInfoFactory(module);
  }

  public static com.rensabex.saathi.utils.AppInfo provideAppInfo(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideAppInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
