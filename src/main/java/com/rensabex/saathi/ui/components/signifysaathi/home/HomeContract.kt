/*
 * Declares the two sides of the home screen's view–presenter pairing on top of BaseContract.
 * Presenter holds the requests: user details, counts, coupon codes, banners, preferred redemption
 * types, popups, logout and screen metrics. View holds the callbacks that show their results,
 * progress, errors and stored catalogue or product links. Presenter is bound to this View through
 * BaseContract.Presenter<View>, so an implementation reports back only through these methods.
 */
package com.rensabex.saathi.ui.components.signifysaathi.home

import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BaseContract
import com.valbelix.signifysaathi.model.RedemptionType

/**
Contract for Home
 */
interface HomeContract {
    interface View : BaseContract.View {
        fun refreshUserDet()
        fun clearCoupon()
        fun finish()
        fun logout()
        fun setBalance(couponResponse: CouponResponse)
        fun initUI()
        fun setBanners(banners: List<String>)
        fun showCount(count: String)
        fun showResponse(message: String)
        fun showError()
        fun showLogoutDialog()
        fun setPreferredDialog(redemptionTypeList: List<RedemptionType>)
        /**
         * couponResponse may be null, so an implementation must show the message without a
         * response object.
         */
        fun showErrorDialog(message: String, couponResponse: CouponResponse?)
        fun logoutUser()
        fun reLogin()
        fun showToast(toast: String)
        fun showNotificationCount(count: Int)
        fun showGenericBanners(generic: String)
        fun showBanner(status: Status?)
        fun showProgress()
        fun stopProgress()
        fun saveCatalogueList(dataList: List<PdfData>?)
        fun showProfileIncomplete(msg: String)
        fun saveProductLink(productLink: PdfData)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getUserDetails()
        fun getCount()
        fun processCoupon(couponCode: String)
        fun getHomeBanners()
        fun getPreferredType()
        fun getPopUpBanners()
        fun getFirstLoginPopup()
        fun processRetailerCoupon(code: String)
        fun logoutUser()
        /**
         * Unlike the other presenter methods, these two return their result directly as a String
         * instead of calling back into View.
         */
        fun determineScreenSize(): String
        fun getScreenResolution(): String
    }
}
