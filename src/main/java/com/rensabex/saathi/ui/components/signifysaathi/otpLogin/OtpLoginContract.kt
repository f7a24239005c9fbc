/*
 * Defines what the OTP login screen exposes to its presenter: timer, token fetch, progress, toast,
 * keyboard and navigation callbacks. The Presenter interface only inherits the base contract.
 */
package com.rensabex.saathi.ui.components.signifysaathi.otpLogin

import android.app.Activity
import com.rensabex.saathi.ui.base.BaseContract

interface OtpLoginContract {

    interface View : BaseContract.View {

        fun initUI()
        fun startTimer()
        fun getToken()
        fun showProgress()
        fun getActivity(): Activity?
        fun stopProgress()
        fun showToast(toast: String)
        fun finishView()
        fun hideKeyboard()
        fun navigateToHome()

    }

    interface Presenter : BaseContract.Presenter<View>

}
