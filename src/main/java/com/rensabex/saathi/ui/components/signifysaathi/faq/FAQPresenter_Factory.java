/*
 * Makes FAQPresenter objects from a Context and a NewUserRegisterUseCase, each taken from its own
 * Provider. create and the constructor only keep the providers. get() resolves both and forwards
 * them to newInstance, which calls the presenter constructor.
 */
package com.rensabex.saathi.ui.components.signifysaathi.faq;

import android.content.Context;

import com.rensabex.saathi.domain.NewUserRegisterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQPresenter_Factory implements Factory<FAQPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NewUserRegisterUseCase> userRegisterUseCaseProvider;

  public FAQPresenter_Factory(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> userRegisterUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.userRegisterUseCaseProvider = userRegisterUseCaseProvider;
  }

  @Override
  public FAQPresenter get() {
    // Context is fetched before the use case, and both are fetched afresh each time get() is
    // called.
    return newInstance(contextProvider.get(), userRegisterUseCaseProvider.get());
  }

  public static FAQPresenter_Factory create(Provider<Context> contextProvider,
      Provider<NewUserRegisterUseCase> userRegisterUseCaseProvider) {
    return new FAQPresenter_Factory(contextProvider, userRegisterUseCaseProvider);
  }

  public static FAQPresenter newInstance(Context context,
      NewUserRegisterUseCase userRegisterUseCase) {
    return new FAQPresenter(context, userRegisterUseCase);
  }
}
