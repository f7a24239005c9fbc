/*
 * Builds SupportPresenter objects for Dagger from a Context provider and an
 * AuthenticateUserCaseCase provider. get reads both providers when called and passes the values to
 * newInstance, which holds the only constructor call. The static create and newInstance allow
 * wiring without an existing factory.
 */
package com.rensabex.saathi.ui.components.signifysaathi.support;

import android.content.Context;

import com.rensabex.saathi.domain.AuthenticateUserCaseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportPresenter_Factory implements Factory<SupportPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * SchemesOffersPresenter_Factory takes the same use-case type; the provider decides whether both
   * presenters share one instance.
   */
  private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

  public SupportPresenter_Factory(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    this.contextProvider = contextProvider;
    this.authenticateUserCaseCaseProvider = authenticateUserCaseCaseProvider;
  }

  @Override
  public SupportPresenter get() {
    return newInstance(contextProvider.get(), authenticateUserCaseCaseProvider.get());
  }

  public static SupportPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    return new SupportPresenter_Factory(contextProvider, authenticateUserCaseCaseProvider);
  }

  public static SupportPresenter newInstance(Context context,
      AuthenticateUserCaseCase authenticateUserCaseCase) {
    return new SupportPresenter(context, authenticateUserCaseCase);
  }
}
