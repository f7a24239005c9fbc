/*
 * Declares the callbacks the feedback presenter may invoke on its view. showToast, showProgress
 * and stopProgress have empty default bodies, so an implementing view may leave them out without
 * breaking presenter calls.
 */
package com.rensabex.saathi.ui.components.signifysaathi.feedback

import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BaseContract

interface FeedbackContract {

    interface View : BaseContract.View {
        fun initPresenter(): FeedbackPresenter

        fun initUI()

        fun showCouponResponse(errorMsg: String, couponData: CouponResponse)

        fun setIssueSpinner(list: MutableList<String>)

        fun showBanner(it: Status?)
        fun showToast(toast: String, isRedirect: Boolean) {}
        fun showProgress() {}
        fun stopProgress() {}
        fun showResponse(it: Status)

    }

    interface Presenter : BaseContract.Presenter<View>
}
