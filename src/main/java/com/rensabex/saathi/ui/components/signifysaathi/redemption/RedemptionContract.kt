/*
 * Declares the callbacks the redemption presenter can make on a screen, and ties the presenter
 * type to that View.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemption

import com.rensabex.saathi.models.Product
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.ui.base.BaseContract

interface RedemptionContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        /**
         * These empty default bodies let each screen override only what it needs; the digital
         * voucher screen overrides just setProductList among them.
         */
        fun showErrorDialog(errorMsg: String) {}
        fun setUI(it: SignifyUser) {}
        fun setTravelAdapter(it: List<Product>?) {}
        fun setProductList(it: List<Product>?) {}
    }

    interface Presenter : BaseContract.Presenter<View>
}
