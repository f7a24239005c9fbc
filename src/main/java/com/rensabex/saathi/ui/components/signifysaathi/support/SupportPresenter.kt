/*
 * Loads the sales number and the customer care list through the injected use case and hands the
 * results to the view. Each request runs through applySchedulers and shows progress from
 * subscription until doFinally. A null result shows a failure toast, and errors show a generic
 * toast. The two methods treat 401 errors differently. Each subscription is added to the base
 * class's disposables.
 */
package com.rensabex.saathi.ui.components.signifysaathi.support

import android.content.Context
import com.rensabex.saathi.R
import com.rensabex.saathi.domain.AuthenticateUserCaseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.ui.base.BasePresenter
import javax.inject.Inject

class SupportPresenter @Inject
constructor(private val context: Context, val authenticateUserCaseCase: AuthenticateUserCaseCase) : BasePresenter<SupportContract.View>(), SupportContract.Presenter {


    // The base setup runs first, and then the view is asked to build its UI.
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }


    // doFinally runs after success, after error, or when the subscription is disposed, so progress
    // is stopped in every case.
    fun getSalesNum() {
        // If disposables is null, the argument is never evaluated, so no request is made and
        // nothing is shown.
        disposables?.add(
                applySchedulers(authenticateUserCaseCase.getSalesNum())
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe({ status ->
                            if (status != null) {
                                // A non-null status goes straight to the view.
                                view?.setSalesNum(status)
                            } else {
                                view?.showToast(context.getString(R.string.failed_to_fetch_customer_care_details))
                            }
                        }, { throwable ->
                            // 401 responses are not reported here
                            if (throwable.message?.contains("401") != true) {
                                view?.showToast(context.getString(R.string.something_wrong))
                            }
                        }))
    }

    // Unlike getSalesNum, an error whose message contains "401" is reported here, as an invalid
    // credentials toast.
    fun getCustomerCareData() {
        disposables?.add(
            applySchedulers(authenticateUserCaseCase.getCustomerCareData())
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({ list ->
                    if (list != null) {
                        // A non-null list is passed whole to the view to build the screen.
                        view?.setUI(list)
                    } else {
                        view?.showToast(context.getString(R.string.failed_to_fetch_customer_care_details))
                    }
                }, { throwable ->
                    if (throwable.message?.contains("401") == true) {
                        view?.showToast(context.getString(R.string.invalidCredentials))
                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                })
        )
    }
}
