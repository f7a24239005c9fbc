/*
 * Assigns an FAQPresenter to the faqPresenter field of an FAQActivity. injectMembers takes one
 * presenter from the stored Provider per call and passes it to the static injectFaqPresenter,
 * which does the write.
 */
package com.rensabex.saathi.ui.components.signifysaathi.faq;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQActivity_MembersInjector implements MembersInjector<FAQActivity> {
  private final Provider<FAQPresenter> faqPresenterProvider;

  public FAQActivity_MembersInjector(Provider<FAQPresenter> faqPresenterProvider) {
    this.faqPresenterProvider = faqPresenterProvider;
  }

  public static MembersInjector<FAQActivity> create(
      Provider<FAQPresenter> faqPresenterProvider) {
    return new FAQActivity_MembersInjector(faqPresenterProvider);
  }

  @Override
  public void injectMembers(FAQActivity instance) {
    injectFaqPresenter(instance, faqPresenterProvider.get());
  }

  public static void injectFaqPresenter(FAQActivity instance, FAQPresenter faqPresenter) {
    instance.faqPresenter = faqPresenter;
  }
}
