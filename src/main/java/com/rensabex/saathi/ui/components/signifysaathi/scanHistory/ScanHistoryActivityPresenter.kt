/*
 * Loads transaction history for a date range and reports the result to the view. onCreated
 * triggers initUI, which sends the first request. Each request shows progress when subscribed,
 * stops it when finished and then shows the list, or a generic message on error.
 */
package com.rensabex.saathi.ui.components.signifysaathi.scanHistory

import android.content.Context

import com.rensabex.saathi.R
import com.rensabex.saathi.domain.TransactionHistoryUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.ui.base.BasePresenter

import javax.inject.Inject

class ScanHistoryActivityPresenter @Inject constructor(
    private val context: Context,
    val transactionHistoryUseCase: TransactionHistoryUseCase
)
    : BasePresenter<ScanHistoryActivityContract.View>(), ScanHistoryActivityContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }
    fun getScanHistory(fromDate: String, toDate: String) {
        // If disposables is null, the ?. call skips its argument, so no request is built and none
        // is sent.
        disposables?.add(
            transactionHistoryUseCase.getHistory(
                fromDate,
                toDate
            )
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgress()
            }
            .doFinally {
                // doFinally runs after success, error or disposal, so progress stops in each of
                // these cases.
                view?.stopProgress()
            }.subscribe(
                { it ->
                    if (it != null) {
                        view?.setTransactions(it)
                    }
                },
                {
                    view?.showToast(context.getString(R.string.something_wrong))

                }
            ))
    }
}
