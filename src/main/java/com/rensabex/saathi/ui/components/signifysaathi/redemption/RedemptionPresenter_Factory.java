/*
 * Builds RedemptionPresenter objects for Dagger from three providers: a Context, an
 * AuthenticateUserCaseCase and a RedemptionUserUseCase. get() pulls one value from each provider
 * and passes them to newInstance, which calls the presenter's constructor in that same order. The
 * static create and newInstance let other wiring code make the factory, or a presenter, without
 * first holding an instance.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemption;

import android.content.Context;

import com.rensabex.saathi.domain.AuthenticateUserCaseCase;
import com.rensabex.saathi.domain.RedemptionUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedemptionPresenter_Factory implements Factory<RedemptionPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

  private final Provider<RedemptionUserUseCase> redeemUseCaseProvider;

  public RedemptionPresenter_Factory(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider,
      Provider<RedemptionUserUseCase> redeemUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.authenticateUserCaseCaseProvider = authenticateUserCaseCaseProvider;
    this.redeemUseCaseProvider = redeemUseCaseProvider;
  }

  @Override
  public RedemptionPresenter get() {
    // Every call builds a new presenter and queries all three providers again; the arguments are
    // evaluated left to right, so the context is fetched first.
    return newInstance(contextProvider.get(), authenticateUserCaseCaseProvider.get(), redeemUseCaseProvider.get());
  }

  public static RedemptionPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider,
      Provider<RedemptionUserUseCase> redeemUseCaseProvider) {
    return new RedemptionPresenter_Factory(contextProvider, authenticateUserCaseCaseProvider, redeemUseCaseProvider);
  }

  /**
   * Works without any provider, for callers that already hold the three dependencies; the
   * arguments pass straight through to the constructor.
   */
  public static RedemptionPresenter newInstance(Context context,
      AuthenticateUserCaseCase authenticateUserCaseCase, RedemptionUserUseCase redeemUseCase) {
    return new RedemptionPresenter(context, authenticateUserCaseCase, redeemUseCase);
  }
}
