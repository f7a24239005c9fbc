/*
 * Injects a ScanHistoryActivityPresenter into the scanHistoryActivityPresenter field of a
 * ScanHistoryActivity that already exists. injectMembers asks the stored provider for one
 * presenter and hands it to the static setter, which assigns the field.
 */
package com.rensabex.saathi.ui.components.signifysaathi.scanHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanHistoryActivity_MembersInjector implements MembersInjector<ScanHistoryActivity> {
  private final Provider<ScanHistoryActivityPresenter> scanHistoryActivityPresenterProvider;

  public ScanHistoryActivity_MembersInjector(
      Provider<ScanHistoryActivityPresenter> scanHistoryActivityPresenterProvider) {
    this.scanHistoryActivityPresenterProvider = scanHistoryActivityPresenterProvider;
  }

  public static MembersInjector<ScanHistoryActivity> create(
      Provider<ScanHistoryActivityPresenter> scanHistoryActivityPresenterProvider) {
    return new ScanHistoryActivity_MembersInjector(scanHistoryActivityPresenterProvider);
  }

  @Override
  public void injectMembers(ScanHistoryActivity instance) {
    // The presenter is resolved at injection time, not when the injector is built, so each
    // injected activity triggers its own provider lookup.
    injectScanHistoryActivityPresenter(instance, scanHistoryActivityPresenterProvider.get());
  }

  public static void injectScanHistoryActivityPresenter(ScanHistoryActivity instance,
      ScanHistoryActivityPresenter scanHistoryActivityPresenter) {
    // Plain assignment with no null check, and it overwrites any presenter already set on the
    // activity.
    instance.scanHistoryActivityPresenter = scanHistoryActivityPresenter;
  }
}
