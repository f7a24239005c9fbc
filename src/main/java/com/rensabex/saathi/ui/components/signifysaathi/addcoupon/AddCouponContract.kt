package com.rensabex.saathi.ui.components.signifysaathi.addcoupon

import com.rensabex.saathi.models.BumperOffer
import com.rensabex.saathi.models.CouponData
import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BaseContract

interface AddCouponContract {
    interface Presenter : BaseContract.Presenter<View>

    /**
     * Every method except initUI has an empty default. A view overrides only the callbacks its
     * screen uses, and the rest silently do nothing.
     */
    interface View : BaseContract.View {
        fun initUI()
        fun showToast(toast: String) {}
        fun showProgress() {}
        fun stopProgress() {}
        fun navigatePanUpdate(errorMessage: String?) {}
        fun fetchLocation(couponData: CouponData) {}
        /**
         * Takes the CouponResponse and a CouponData side by side.
         */
        fun showCouponResponse(
            errorMsg: String, couponData: CouponResponse,
            couponData1: CouponData
        ) {
        }

        fun setIssueSpinner(list: List<String>) {}
        /**
         * Despite the name, errorMsg here is a BumperOffer, not a String.
         */
        fun showCouponResponse2(errorMsg: BumperOffer) {}
        fun showBonusScratchCard(errorMsg: String) {}
        fun fetchScratchFlagReward(intTransId: String) {}
        fun showPopUpForSpinWheels() {}
        fun fetchSpinWheelReward() {}
        fun fetchBumperOffer(couponData1: CouponData) {}
        fun showBanner(it: Status?) {}
        fun redirectToFragment() {}
        fun showResponse(it: Status) {}
        fun showNormalScratchCard() {}
    }
}
