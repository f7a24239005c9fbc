/*
 * Defines how the support presenter drives its screen: progress, toasts, the sales number and the
 * care list. The presenter adds no calls of its own to the base contract.
 */
package com.rensabex.saathi.ui.components.signifysaathi.support

import com.rensabex.saathi.models.CustomerCare
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BaseContract

interface SupportContract {
    interface View : BaseContract.View {
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun setSalesNum(it: Status)
        fun setUI(list: List<CustomerCare>)
        fun initUI()
    }

    interface Presenter : BaseContract.Presenter<View>
}
