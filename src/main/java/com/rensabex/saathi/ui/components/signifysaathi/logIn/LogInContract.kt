/*
 * Splits the login screen into the view methods the presenter calls and the presenter actions the
 * view triggers. Only requestOtp is declared here beyond the base contract, so the activity keeps
 * the concrete LogInPresenter type to reach getAppVersion, doLogin and saveToken.
 */
package com.rensabex.saathi.ui.components.signifysaathi.logIn

import android.app.Activity

import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BaseContract

/**
 * Contract between [LogInPresenter] and [LogInActivity].
 */
interface LogInContract {

    /**
     * View: Presenter to View
     */
    interface View : BaseContract.View {

        fun initUI()

        fun showProgress()

        fun stopProgress()

        fun showToast(toast: String)

        fun showDialog(status: Status)

        fun navigateToHome()

        fun getActivity(): Activity

        fun finishView()

        fun hideKeyboard()

        fun getToken()

        fun showRedirectPlayStore()
    }

    /**
     * Presenter: View to Presenter
     */
    interface Presenter : BaseContract.Presenter<View> {

        fun requestOtp(mobileNumber: String)
    }
}
