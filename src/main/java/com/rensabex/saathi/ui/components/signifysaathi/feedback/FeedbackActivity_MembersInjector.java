/*
 * Sets the feedbackPresenter field on a FeedbackActivity that already exists. injectMembers gets
 * one presenter from the stored provider and passes it to the static injectFeedbackPresenter,
 * which writes the field.
 */
package com.rensabex.saathi.ui.components.signifysaathi.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  /**
   * Queried once for each injectMembers call, so the binding behind this provider decides whether
   * activities share one presenter.
   */
  private final Provider<FeedbackPresenter> feedbackPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> feedbackPresenterProvider) {
    this.feedbackPresenterProvider = feedbackPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> feedbackPresenterProvider) {
    return new FeedbackActivity_MembersInjector(feedbackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    injectFeedbackPresenter(instance, feedbackPresenterProvider.get());
  }

  public static void injectFeedbackPresenter(FeedbackActivity instance,
      FeedbackPresenter feedbackPresenter) {
    // A plain field write: it replaces any presenter already set, and a null argument is stored
    // unchanged.
    instance.feedbackPresenter = feedbackPresenter;
  }
}
