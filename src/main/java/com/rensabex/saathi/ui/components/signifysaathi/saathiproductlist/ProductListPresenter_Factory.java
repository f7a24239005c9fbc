/*
 * Builds ProductListPresenter objects for Dagger from a Context provider and an
 * AuthenticateUserCaseCase provider. get() fetches one value from each provider and passes them to
 * newInstance, which calls the presenter's constructor. create and newInstance are static, so
 * other wiring code can use them without first creating a factory.
 */
package com.rensabex.saathi.ui.components.signifysaathi.saathiproductlist;

import android.content.Context;

import com.rensabex.saathi.domain.AuthenticateUserCaseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListPresenter_Factory implements Factory<ProductListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

  public ProductListPresenter_Factory(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    this.contextProvider = contextProvider;
    this.authenticateUserCaseCaseProvider = authenticateUserCaseCaseProvider;
  }

  @Override
  public ProductListPresenter get() {
    // A new presenter is made on each call, and both providers are asked again, context before the
    // use case.
    return newInstance(contextProvider.get(), authenticateUserCaseCaseProvider.get());
  }

  public static ProductListPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider) {
    return new ProductListPresenter_Factory(contextProvider, authenticateUserCaseCaseProvider);
  }

  /**
   * Builds a presenter straight from values the caller already holds; the parameter order matches
   * the constructor.
   */
  public static ProductListPresenter newInstance(Context context,
      AuthenticateUserCaseCase authenticateUserCaseCase) {
    return new ProductListPresenter(context, authenticateUserCaseCase);
  }
}
