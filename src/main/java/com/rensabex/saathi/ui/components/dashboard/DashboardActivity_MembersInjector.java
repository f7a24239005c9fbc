/*
 * Fills the dashboardPresenter field of a DashboardActivity through Dagger's MembersInjector
 * contract. The constructor or create stores a Provider, and each injectMembers call asks that
 * Provider for a presenter and hands it to the static setter.
 */
package com.rensabex.saathi.ui.components.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<DashboardPresenter> dashboardPresenterProvider;

  public DashboardActivity_MembersInjector(
      Provider<DashboardPresenter> dashboardPresenterProvider) {
    this.dashboardPresenterProvider = dashboardPresenterProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<DashboardPresenter> dashboardPresenterProvider) {
    return new DashboardActivity_MembersInjector(dashboardPresenterProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // One get() per injection; whether repeated injections share a presenter is decided by the
    // provider, not here.
    injectDashboardPresenter(instance, dashboardPresenterProvider.get());
  }

  public static void injectDashboardPresenter(DashboardActivity instance,
      DashboardPresenter dashboardPresenter) {
    instance.dashboardPresenter = dashboardPresenter;
  }
}
