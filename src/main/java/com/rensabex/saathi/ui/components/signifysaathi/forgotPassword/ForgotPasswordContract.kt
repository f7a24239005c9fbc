/*
 * Defines the MVP contract between the forgot-password screen and its presenter.
 */
package com.rensabex.saathi.ui.components.signifysaathi.forgotPassword

import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BaseContract

interface ForgotPasswordContract {
    /**
     * Every View method except initUI and showResponseverify has an empty default body, so
     * implementers override only what they need.
     */
    interface View : BaseContract.View {
        fun initUI()
        fun navigateToOtpFragment() {}
        fun navigateToOtpVerification() {}
        fun finishView() {}
        fun hideKeyboard() {}
        fun showToast(toast: String) {}
        fun showProgress(){}
        fun stopProgress(){}
        fun showResponse(status: Status){}
        fun navigateToLogin(){}
        fun showResponseverify(status: Status)
    }

    /**
     * The OTP check verifyMobile exists only on ForgotPasswordPresenter, so the activity injects
     * that concrete class.
     */
    interface Presenter : BaseContract.Presenter<View> {
        fun validateMobileNumber(mobileNo: String)
    }
}
