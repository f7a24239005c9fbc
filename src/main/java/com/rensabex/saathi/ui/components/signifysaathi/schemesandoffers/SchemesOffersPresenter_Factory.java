/*
 * Builds SchemesOffersPresenter objects for Dagger from two providers, one for a Context and one
 * for an AuthenticateUserCaseCase. get pulls one value from each provider when it is called and
 * passes them to newInstance, the one place the constructor is called. create and newInstance are
 * static so other code can build the factory or a presenter without an existing factory.
 */
package com.rensabex.saathi.ui.components.signifysaathi.schemesandoffers;

import android.content.Context;

import com.rensabex.saathi.domain.AuthenticateUserCaseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchemesOffersPresenter_Factory implements Factory<SchemesOffersPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

  public SchemesOffersPresenter_Factory(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    this.contextProvider = contextProvider;
    this.authenticateUserCaseCaseProvider = authenticateUserCaseCaseProvider;
  }

  @Override
  public SchemesOffersPresenter get() {
    // Both dependencies are fetched on each call, in constructor argument order.
    return newInstance(contextProvider.get(), authenticateUserCaseCaseProvider.get());
  }

  public static SchemesOffersPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    return new SchemesOffersPresenter_Factory(contextProvider, authenticateUserCaseCaseProvider);
  }

  public static SchemesOffersPresenter newInstance(Context context,
      AuthenticateUserCaseCase authenticateUserCaseCase) {
    return new SchemesOffersPresenter(context, authenticateUserCaseCase);
  }
}
