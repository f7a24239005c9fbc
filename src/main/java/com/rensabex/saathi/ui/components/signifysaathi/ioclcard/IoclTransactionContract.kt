/*
 * Declares the calls between the IOCL transaction screen and its presenter. The view handles
 * setup, progress, toasts and results, and the presenter adds nothing to the base contract.
 */
package com.rensabex.saathi.ui.components.signifysaathi.ioclcard

import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.RedemptionResponse
import com.rensabex.saathi.ui.base.BaseContract

interface IoclTransactionContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun processRedemptionResponse(it: RedemptionResponse)
        fun setBalance(it: CouponResponse)

    }

    interface Presenter : BaseContract.Presenter<View> {

    }
}
