/*
 * Defines the calls between the scan history screen and its presenter. The view exposes setup,
 * progress, toast and list callbacks, and the presenter adds nothing to the base contract.
 */
package com.rensabex.saathi.ui.components.signifysaathi.scanHistory

import com.rensabex.saathi.models.TransactionHistory
import com.rensabex.saathi.ui.base.BaseContract

interface ScanHistoryActivityContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun setTransactions(list: List<TransactionHistory>)
        fun showNoData()
    }
    interface Presenter: BaseContract.Presenter<View>
}
