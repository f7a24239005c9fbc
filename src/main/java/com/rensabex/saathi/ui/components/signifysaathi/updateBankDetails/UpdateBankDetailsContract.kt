/*
 * Links the bank-details screen to its presenter: the view exposes setup and feedback callbacks,
 * and the presenter takes the form data.
 */
package com.rensabex.saathi.ui.components.signifysaathi.updateBankDetails

import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.ui.base.BaseContract

interface UpdateBankDetailsContract {
    interface View: BaseContract.View {
        fun showToast(toast: String)
        fun showProgress()
        fun stopProgress()
        fun showMsgDialog(message: String)
        fun showMsgDialogWithFinish(message: String)
        fun initUI()
    }

    interface Presenter: BaseContract.Presenter<View> {
        /**
         * Checks the fields and submits them only if all of them pass.
         */
        fun validateInfo(signifyUser: SignifyUser)
    }
}
