/*
 * Defines the link between the redemption screen and its presenter: the presenter drives progress,
 * toasts and the two result dialogs through View.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redeemProduct

import com.rensabex.saathi.models.RedemptionResponse
import com.rensabex.saathi.ui.base.BaseContract

interface RedeemProductContract {

    interface View : BaseContract.View {

        fun initUI()

        fun showProgress()
        fun stopProgress()

        fun showToast(toast:String)

        fun showCouponResponse(errorMsg: String, it: RedemptionResponse)

        fun showKYCupdate(it: RedemptionResponse)
    }

    interface Presenter : BaseContract.Presenter<View>
}
