/*
 * Fetches offers and the scheme banner through AuthenticateUserCaseCase and pushes the results to
 * the attached view. onCreated asks the view to build its UI, and the view then calls getOffers
 * and getSchemes. Each call shows progress when it subscribes and stops it in doFinally, which
 * runs on success and on error. Each subscription goes into disposables. When disposables is null,
 * the safe call skips the whole argument, so no request is made.
 */
package com.rensabex.saathi.ui.components.signifysaathi.schemesandoffers

import android.content.Context
import com.rensabex.saathi.R
import com.rensabex.saathi.domain.AuthenticateUserCaseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.ui.base.BasePresenter
import javax.inject.Inject

class SchemesOffersPresenter  @Inject constructor (private val context: Context,
        val authenticateUserCaseCase: AuthenticateUserCaseCase) :
        BasePresenter<SchemesOffersContract.View>(),
    SchemesOffersContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * A non-empty offer list is copied into a MutableList for setAnnouncements. An empty response
     * changes nothing on screen.
     */
    fun getOffers() {
        disposables?.add(authenticateUserCaseCase.getOffers()
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({response ->
                               if (response.isNotEmpty()) {
                                   view?.setAnnouncements(response.toMutableList())
                               }
                }, { err ->
                    if (err.message?.contains("401") == true) {
                        view?.showToast(context.getString(R.string.invalidCredentials))
                    }else{
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                }))
    }

    fun getSchemes() {
        disposables?.add(authenticateUserCaseCase.getScheme()
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgress()
            }
            .doFinally {
                view?.stopProgress()
            }
            .subscribe({response ->
                if (response!=null) {
                    view?.setScheme(response)
                }
            }, { err ->
                if (err.message?.contains("401") == true) {
                    view?.showToast(context.getString(R.string.invalidCredentials))
                }else{
                    view?.showToast(context.getString(R.string.something_wrong))
                }
            }))
    }

}
