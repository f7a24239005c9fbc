/*
 * Has no dependencies, and its only work is to ask the attached view, if there is one, to build
 * its UI when onCreated runs.
 */
package com.rensabex.saathi.ui.components.signifysaathi.deleteAccount

import com.rensabex.saathi.ui.base.BasePresenter
import javax.inject.Inject

class DeleteAccountPresenter @Inject constructor() :
    BasePresenter<DeleteAccountContract.View>(), DeleteAccountContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }
}
