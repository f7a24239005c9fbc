/*
 * Defines the two sides of the profile update screen: the view the presenter drives (form setup,
 * spinners, messages and a progress indicator) and the presenter calls that load states and submit
 * the edited user.
 */
package com.rensabex.saathi.ui.components.signifysaathi.updateProfile

import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.ui.base.BaseContract
import java.util.ArrayList

interface UpdateProfileContract {
    interface View : BaseContract.View {
        fun initUI()
        fun setUi(user: SignifyUser)
        fun showMsgDialog(message: String)
        fun showMsgDialogWithFinish(message: String)
        /**
         * type tells the view which list it receives: the presenter passes 1 for states and 2 for
         * districts.
         */
        fun setSpinner(list: ArrayList<PdfData>?, type: Int)
        fun showError()
        fun showHomePage()
        /**
         * The presenter passes isRedirect true only for a status 200 result from the profile
         * update.
         */
        fun showToast(toast: String, isRedirect: Boolean)
        fun showProgress()
        fun stopProgress()
    }

    interface Presenter : BaseContract.Presenter<UpdateProfileContract.View> {
        fun getStates()
        fun updateUser(signifyUser: SignifyUser)
    }
}
