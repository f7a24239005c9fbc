/*
 * Sends redemption requests through TransactionHistoryUseCase and maps the results onto the view.
 * Each request shows progress on subscribe and hides it when it ends, whether it succeeded or
 * failed. Each subscription is added to disposables, and any failure shows a generic error toast.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redeemProduct

import android.content.Context

import com.rensabex.saathi.R
import com.rensabex.saathi.domain.TransactionHistoryUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.Voucher
import com.rensabex.saathi.ui.base.BasePresenter

import javax.inject.Inject

class RedeemProductPresenter @Inject constructor(private val context: Context,val transactionHistoryUseCase: TransactionHistoryUseCase) :
        BasePresenter<RedeemProductContract.View>(), RedeemProductContract.Presenter {

    /**
     * The activity's UI setup is started from here, after the base presenter's creation step.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    fun redeem(it: Voucher) {
        disposables?.add(transactionHistoryUseCase.redeemVoucher(it)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe({ response ->
                response?.let {
                    // Codes 12 and 14 mean KYC is needed and open the KYC dialog. Every other
                    // response, including a null code, goes to the result dialog with its
                    // errorMsg.
                    if (response.errorCode != null && response.errorCode == 12 ||
                        response.errorCode != null && response.errorCode == 14
                    ) {
                        view?.showKYCupdate(response)
                    } else
                        view?.showCouponResponse(response.errorMsg!!,response)
                }

            }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }

    /**
     * Unlike redeem, this only toasts the server message, or an empty string if there is none. It
     * leaves the cached balance unchanged.
     */
    fun redeemForTravelGift(voucher: Voucher) {
        disposables?.add(transactionHistoryUseCase.redeemForTravelGift(voucher)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe({ response ->
                response?.let {
                    view?.showToast(response.errorMsg ?: "")
                }

            }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }
}
