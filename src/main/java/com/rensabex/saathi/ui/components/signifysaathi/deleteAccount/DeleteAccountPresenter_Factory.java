/*
 * Supplies DeleteAccountPresenter objects, which need no dependencies. get() and newInstance build
 * a new one on each call.
 */
package com.rensabex.saathi.ui.components.signifysaathi.deleteAccount;

import dagger.internal.Factory;

public final class DeleteAccountPresenter_Factory implements Factory<DeleteAccountPresenter> {
    @Override
    public DeleteAccountPresenter get() {
        return newInstance();
    }

    public static DeleteAccountPresenter_Factory create() {
        return DeleteAccountPresenter_Factory.InstanceHolder.INSTANCE;
    }

    public static DeleteAccountPresenter newInstance() {
        return new DeleteAccountPresenter();
    }

    /**
     * The nested holder class is initialised on first use by create(), giving one lazily built
     * shared factory without locking.
     */
    private static final class InstanceHolder {
        private static final DeleteAccountPresenter_Factory INSTANCE = new DeleteAccountPresenter_Factory();
    }
}
