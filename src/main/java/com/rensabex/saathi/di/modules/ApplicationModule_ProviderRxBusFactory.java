/*
 * Provides the RxBus from ApplicationModule. get forwards to the static providerRxBus, which calls
 * the module and throws a NullPointerException with the given message if the module returns null.
 * Nothing here caches the bus, so each get asks the module again.
 */
package com.rensabex.saathi.di.modules;

import com.rensabex.saathi.utils.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderRxBusFactory implements Factory<RxBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderRxBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return providerRxBus(module);
  }

  public static ApplicationModule_ProviderRxBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProviderRxBusFactory(module);
  }

  public static RxBus providerRxBus(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providerRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
