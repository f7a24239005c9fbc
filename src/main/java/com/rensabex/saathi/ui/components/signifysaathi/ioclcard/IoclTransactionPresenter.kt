/*
 * Runs the IOCL transfer and balance requests for the transaction screen. Each request goes
 * through applySchedulers, shows progress on subscribe and stops it in doFinally, then sends the
 * result to the view. Every subscription is added to disposables. The view is reached through safe
 * calls, so a result that arrives when no view is attached is dropped.
 */
package com.rensabex.saathi.ui.components.signifysaathi.ioclcard

import android.content.Context

import com.rensabex.saathi.R
import com.rensabex.saathi.domain.BankTransferUseCase
import com.rensabex.saathi.domain.TransactionHistoryUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.Redemption
import com.rensabex.saathi.ui.base.BasePresenter

import javax.inject.Inject

class IoclTransactionPresenter @Inject constructor(
    private val context: Context,
    val transactionHistoryUseCase: TransactionHistoryUseCase,
    val bankTransfer: BankTransferUseCase
) : BasePresenter<IoclTransactionContract.View>(), IoclTransactionContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // UI setup is driven from here, so the activity's initUI runs when this presenter's
        // onCreated does.
        view?.initUI()
    }

    /**
     * Packs the card number and the raw amount string into a Redemption; the response's error code
     * is checked by the view, not here.
     */
    fun ioclTransfer(iocl: String, amount: String) {
        val redemption = Redemption()
        redemption.ioclnum=iocl
        redemption.amount=amount
        disposables?.add(
            bankTransfer.makeIoclTransfer(redemption).applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }.subscribe({
                    view?.processRedemptionResponse(it)
                }, {
                    when {
                        // Only the throwable's message is inspected. A message containing 401 maps
                        // to the invalid OTP text; anything else, including a null message, maps
                        // to the generic error.
                        it.message?.contains("401") == true -> {
                            view?.showToast(context.getString(R.string.invalid_otp))
                        }
                        else -> view?.showToast(context.getString(R.string.something_wrong))
                    }
                })
        )
    }

    fun getBalance() {
        disposables?.add(transactionHistoryUseCase.getBalance().applySchedulers()
            .doOnSubscribe {
                view?.showProgress()
            }.doFinally {
                view?.stopProgress()
            }.subscribe({
                // An errorCode of 0 updates the balance; otherwise errorMsg is toasted, but only
                // if it is non-null.
                when (it.errorCode) {
                    0 -> {
                        view?.setBalance(it)
                    }
                    else -> {
                        it.errorMsg?.let { it1 -> view?.showToast(it1) }
                    }
                }

            }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }


}
