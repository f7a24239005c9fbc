package com.rensabex.saathi.ui.components.signifysaathi.redemptionHistory

import com.rensabex.saathi.models.TransactionHistory
import com.rensabex.saathi.ui.base.BaseContract

/**
 *  This class has View and Presenter for RedemptionHistory History
 *
 * @see BaseContract.View
 * @see BaseContract.Presenter
 */
interface RedemptionHistoryContract {

    /**
     * The presenter calls these. initUI is invoked from the presenter's onCreated.
     */
    interface View : BaseContract.View {
        fun initUI()

        fun showProgress()

        fun stopProgress()

        fun showToast(toast: String)

        fun showNoData()
        /**
         * An empty list is accepted and shows the no-data message.
         */
        fun setTransactions(list: List<TransactionHistory>)

    }

    interface Presenter : BaseContract.Presenter<View>
}
