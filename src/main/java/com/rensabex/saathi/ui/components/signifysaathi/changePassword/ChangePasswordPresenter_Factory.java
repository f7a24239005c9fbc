package com.rensabex.saathi.ui.components.signifysaathi.changePassword;

import android.content.Context;

import com.rensabex.saathi.domain.AddCoupon;
import com.rensabex.saathi.domain.AuthenticateUserCaseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Needs three dependencies, all of distinct types, so a swapped argument order fails to compile
 * rather than miswiring.
 */
public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<AuthenticateUserCaseCase> authenticateUserCaseCaseProvider;

    private final Provider<AddCoupon> addCouponProvider;

    /**
     * The second parameter becomes the AuthenticateUserCaseCase provider whatever its name; the
     * third supplies AddCoupon.
     */
    public ChangePasswordPresenter_Factory(Provider<Context> contextProvider,
                                           Provider<AuthenticateUserCaseCase> resetPasswordUseCaseProvider,
                                           Provider<AddCoupon> addCoupon) {
        this.contextProvider = contextProvider;
        this.authenticateUserCaseCaseProvider = resetPasswordUseCaseProvider;
        this.addCouponProvider = addCoupon;
    }

    /**
     * Resolves the providers in constructor order and returns a new presenter on every call.
     */
    @Override
    public ChangePasswordPresenter get() {
        return newInstance(contextProvider.get(), authenticateUserCaseCaseProvider.get(),addCouponProvider.get());
    }

    public static ChangePasswordPresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<AuthenticateUserCaseCase> authenticateUserCaseCase,
            Provider<AddCoupon> addCouponProvider) {
        return new ChangePasswordPresenter_Factory(contextProvider,authenticateUserCaseCase,addCouponProvider);
    }

    public static ChangePasswordPresenter newInstance(Context context
            ,AuthenticateUserCaseCase authenticateUserCaseCase,
                                                      AddCoupon addCoupon) {
        return new ChangePasswordPresenter(context,authenticateUserCaseCase,addCoupon);
    }
}
