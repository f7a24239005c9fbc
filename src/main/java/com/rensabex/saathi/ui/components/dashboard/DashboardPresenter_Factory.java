/*
 * Builds DashboardPresenter objects, which need no dependencies. create() always returns the one
 * shared factory, while get() makes a new presenter on each call.
 */
package com.rensabex.saathi.ui.components.dashboard;

import dagger.internal.Factory;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  @Override
  public DashboardPresenter get() {
    return newInstance();
  }

  public static DashboardPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DashboardPresenter newInstance() {
    return new DashboardPresenter();
  }

  private static final class InstanceHolder {
    private static final DashboardPresenter_Factory INSTANCE = new DashboardPresenter_Factory();
  }
}
