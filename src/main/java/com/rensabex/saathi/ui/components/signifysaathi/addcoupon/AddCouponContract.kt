/*
 * Defines the presenter and view pair for adding coupons. Every view callback except initUI has an
 * empty default body, so an implementer handles only the results it shows, such as coupon
 * responses, bumper offers, scratch cards, spin wheels or banners. The presenter interface adds
 * nothing to the base contract.
 */
package com.rensabex.saathi.ui.components.signifysaathi.addcoupon

import com.rensabex.saathi.models.BumperOffer
import com.rensabex.saathi.models.CouponData
import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BaseContract

interface AddCouponContract {
    interface Presenter : BaseContract.Presenter<View>

    interface View : BaseContract.View {
        /**
         * This is the only member without a default, so every implementer must provide it.
         */
        fun initUI()
        fun showToast(toast: String) {}
        fun showProgress() {}
        fun stopProgress() {}
        fun navigatePanUpdate(errorMessage: String?) {}
        fun fetchLocation(couponData: CouponData) {}
        fun showCouponResponse(
            errorMsg: String, couponResponse: CouponResponse,
            couponData: CouponData
        ) {
        }

        fun setIssueSpinner(list: List<String>) {}
        fun showBumperOfferResponse(bumperOffer: BumperOffer) {}
        fun showBonusScratchCard(errorMsg: String) {}
        fun fetchScratchFlagReward(intTransId: String) {}
        fun showPopUpForSpinWheels() {}
        fun fetchSpinWheelReward() {}
        fun fetchBumperOffer(couponData: CouponData) {}
        fun showBanner(status: Status?) {}
        fun redirectToFragment() {}
        fun showResponse(status: Status) {}
        fun showNormalScratchCard() {}
    }
}
