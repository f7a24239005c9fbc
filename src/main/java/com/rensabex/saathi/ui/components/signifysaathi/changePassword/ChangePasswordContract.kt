/*
 * Defines the view and presenter roles for the password screen; the presenter adds nothing to
 * BaseContract, while the view exposes getFrom so the current mode can be read.
 */
package com.rensabex.saathi.ui.components.signifysaathi.changePassword

import com.rensabex.saathi.ui.base.BaseContract

interface ChangePasswordContract {
    interface View : BaseContract.View {
        fun getFrom(): String
        fun initUI()
        fun showToast(toast: String)
        fun showProgress()
        fun stopProgress()
        fun showError()
        fun showMsgDialogWithFinish( message: String)
        fun showMsgDialog( message: String)


    }

    interface Presenter : BaseContract.Presenter<View> {
    }
}
