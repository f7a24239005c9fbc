/*
 * Assigns a NotificationPresenter to a NotificationActivity: injectMembers fetches a presenter
 * from the held provider on each call and passes it to the static injector, which sets the
 * activity's notificationPresenter field.
 */
package com.rensabex.saathi.ui.components.signifysaathi.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<NotificationPresenter> notificationPresenterProvider;

  public NotificationActivity_MembersInjector(
      Provider<NotificationPresenter> notificationPresenterProvider) {
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<NotificationPresenter> notificationPresenterProvider) {
    return new NotificationActivity_MembersInjector(notificationPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // If the provider throws, the assignment never runs and the activity's field keeps its
    // previous value.
    injectNotificationPresenter(instance, notificationPresenterProvider.get());
  }

  public static void injectNotificationPresenter(NotificationActivity instance,
      NotificationPresenter notificationPresenter) {
    instance.notificationPresenter = notificationPresenter;
  }
}
