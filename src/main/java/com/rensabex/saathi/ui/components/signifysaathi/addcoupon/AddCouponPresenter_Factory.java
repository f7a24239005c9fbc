/*
 * Creates AddCouponPresenter objects from two Providers, one for an Android Context and one for
 * the AddCoupon use case. get() asks both providers for a value and passes them, context first, to
 * newInstance, which calls the presenter's constructor.
 */
package com.rensabex.saathi.ui.components.signifysaathi.addcoupon;

import android.content.Context;

import com.rensabex.saathi.domain.AddCoupon;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCouponPresenter_Factory implements Factory<AddCouponPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<AddCoupon> addCouponProvider;

    public AddCouponPresenter_Factory(Provider<Context> contextProvider,
                                      Provider<AddCoupon> addCouponProvider) {
        this.contextProvider = contextProvider;
        this.addCouponProvider = addCouponProvider;
    }

    @Override
    public AddCouponPresenter get() {
        // Both providers are read on every call, so each presenter gets whatever the bindings hand
        // out at that moment.
        return newInstance(contextProvider.get(), addCouponProvider.get());
    }

    public static AddCouponPresenter_Factory create(
            Provider<Context> contextProvider,
            Provider<AddCoupon> addCouponProvider) {
        return new AddCouponPresenter_Factory(contextProvider,addCouponProvider);
    }

    public static AddCouponPresenter newInstance(Context context,AddCoupon addCoupon) {
        return new AddCouponPresenter(context,addCoupon);
    }
}
