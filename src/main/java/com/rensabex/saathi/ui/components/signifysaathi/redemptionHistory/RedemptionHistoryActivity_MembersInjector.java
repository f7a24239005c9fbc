/*
 * Gives a RedemptionHistoryActivity its presenter after construction. The provider held from
 * construction supplies one RedemptionHistoryPresenter per injectMembers call, and the static
 * setter writes it into the activity's redemptionHistoryPresenter field.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemptionHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedemptionHistoryActivity_MembersInjector implements MembersInjector<RedemptionHistoryActivity> {
  private final Provider<RedemptionHistoryPresenter> redemptionHistoryPresenterProvider;

  public RedemptionHistoryActivity_MembersInjector(
      Provider<RedemptionHistoryPresenter> redemptionHistoryPresenterProvider) {
    this.redemptionHistoryPresenterProvider = redemptionHistoryPresenterProvider;
  }

  public static MembersInjector<RedemptionHistoryActivity> create(
      Provider<RedemptionHistoryPresenter> redemptionHistoryPresenterProvider) {
    return new RedemptionHistoryActivity_MembersInjector(redemptionHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(RedemptionHistoryActivity instance) {
    // get() is called here rather than in the constructor, so the presenter is created only when
    // an activity is injected, not when the injector is built.
    injectRedemptionHistoryPresenter(instance, redemptionHistoryPresenterProvider.get());
  }

  public static void injectRedemptionHistoryPresenter(RedemptionHistoryActivity instance,
      RedemptionHistoryPresenter redemptionHistoryPresenter) {
    // Because the field is written directly from this class, it must stay visible within the
    // package; null is assigned as given.
    instance.redemptionHistoryPresenter = redemptionHistoryPresenter;
  }
}
