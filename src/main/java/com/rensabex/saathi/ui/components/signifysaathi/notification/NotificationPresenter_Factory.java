/*
 * Produces NotificationPresenter objects by drawing an AuthenticateUserCaseCase and a Context from
 * two providers in get() and handing them to newInstance, which invokes the presenter constructor.
 */
package com.rensabex.saathi.ui.components.signifysaathi.notification;

import android.content.Context;

import com.rensabex.saathi.domain.AuthenticateUserCaseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

  private final Provider<Context> contextProvider;

  public NotificationPresenter_Factory(
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider,
      Provider<Context> contextProvider) {
    this.authenticateUserCaseCaseProvider = authenticateUserCaseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationPresenter get() {
    // The use case is passed before the Context, the order NotificationPresenter's constructor
    // takes in newInstance; each get() builds a fresh presenter.
    return newInstance(authenticateUserCaseCaseProvider.get(), contextProvider.get());
  }

  public static NotificationPresenter_Factory create(
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider,
      Provider<Context> contextProvider) {
    return new NotificationPresenter_Factory(authenticateUserCaseCaseProvider, contextProvider);
  }

  public static NotificationPresenter newInstance(
      AuthenticateUserCaseCase authenticateUserCaseCase, Context context) {
    return new NotificationPresenter(authenticateUserCaseCase, context);
  }
}
