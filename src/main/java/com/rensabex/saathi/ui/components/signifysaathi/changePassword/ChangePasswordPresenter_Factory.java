/*
 * Builds ChangePasswordPresenter objects from three Providers: an Android Context, an
 * AuthenticateUserCaseCase and an AddCoupon. get() reads all three and hands them to newInstance
 * in that fixed order, which matches the presenter constructor's parameter order. create and the
 * constructor only store the providers, and nothing is resolved until get() runs.
 */
package com.rensabex.saathi.ui.components.signifysaathi.changePassword;

import android.content.Context;

import com.rensabex.saathi.domain.AddCoupon;
import com.rensabex.saathi.domain.AuthenticateUserCaseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

    /**
     * The AddCoupon dependency goes in as the third constructor argument. The argument order in
     * get, create and newInstance must stay context, authentication case, coupon.
     */
    private final Provider<AddCoupon> addCouponProvider;

    public ChangePasswordPresenter_Factory(Provider<Context> contextProvider,
                                           Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider,
                                           Provider<AddCoupon> addCouponProvider) {
        this.contextProvider = contextProvider;
        this.authenticateUserCaseCaseProvider = authenticateUserCaseCaseProvider;
        this.addCouponProvider = addCouponProvider;
    }

    @Override
    public ChangePasswordPresenter get() {
        // Providers are resolved left to right, context first.
        return newInstance(contextProvider.get(), authenticateUserCaseCaseProvider.get(),addCouponProvider.get());
    }

    public static ChangePasswordPresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider,
            Provider<AddCoupon> addCouponProvider) {
        return new ChangePasswordPresenter_Factory(contextProvider,authenticateUserCaseCaseProvider,addCouponProvider);
    }

    public static ChangePasswordPresenter newInstance(Context context
            ,AuthenticateUserCaseCase authenticateUserCaseCase,
                                                      AddCoupon addCoupon) {
        return new ChangePasswordPresenter(context,authenticateUserCaseCase,addCoupon);
    }
}
