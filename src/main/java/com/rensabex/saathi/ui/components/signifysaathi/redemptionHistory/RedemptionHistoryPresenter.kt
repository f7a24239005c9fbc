/*
 * Loads redemption history for a date range from TransactionHistoryUseCase and passes it to the
 * view. onCreated triggers the view's initUI, which makes the first getRedemptionHistory call.
 * Progress is shown on subscribe and dismissed in doFinally, so it closes after both success and
 * error.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemptionHistory

import android.content.Context
import com.rensabex.saathi.R
import com.rensabex.saathi.domain.TransactionHistoryUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.ui.base.BasePresenter
import javax.inject.Inject

/**
 *  Presenter class for showing redemptionHistory data
 * @see com.rensabex.saathi.ui.base.BasePresenter
 * @see RedemptionHistoryContract.Presenter
 */
class RedemptionHistoryPresenter @Inject constructor(
    private val context: Context,
    val transactionHistoryUseCase: TransactionHistoryUseCase
) : BasePresenter<RedemptionHistoryContract.View>(), RedemptionHistoryContract.Presenter {
    override fun onCreated() {
        super.onCreated()
        getView()?.initUI()
    }

    fun getRedemptionHistory(fromDate: String, toDate: String) {
        // With the safe call, if disposables is null the argument is not evaluated, so no request
        // is made at all.
        disposables?.add(
            transactionHistoryUseCase
                .getRedemptionHistory(fromDate,toDate)
                .applySchedulers()
                .doOnSubscribe { getView()?.showProgress() }
                .doFinally { getView()?.stopProgress() }
                .subscribe({ pointTransactions ->
                    pointTransactions?.let { getView()?.setTransactions(it) }
                }, {
                    // Any error gives the same generic message, and the view's current list stays
                    // as it was; a null success result is likewise ignored.
                    getView()?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

}
