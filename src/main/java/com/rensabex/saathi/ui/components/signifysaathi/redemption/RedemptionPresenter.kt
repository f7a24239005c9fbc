/*
 * Drives the redemption screens by running use-case requests and passing their results to the
 * attached view. onCreated only asks the view to initUI, so the view decides which request to
 * start. Each request is wrapped with applySchedulers, and its subscription is added to the base
 * presenter's disposables. The two list requests show progress while they run and stop it when
 * they finish. Every failure becomes one of two toast strings, chosen by whether the error message
 * contains "401".
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemption

import android.content.Context
import com.rensabex.saathi.R
import com.rensabex.saathi.domain.AuthenticateUserCaseCase
import com.rensabex.saathi.domain.RedemptionUserUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.ui.base.BasePresenter
import io.paperdb.Paper
import javax.inject.Inject

class RedemptionPresenter @Inject constructor(private val context: Context,
                                              val authenticateUserCaseCase: AuthenticateUserCaseCase,
                                              private val redeemUseCase: RedemptionUserUseCase) : BasePresenter<RedemptionContract.View>(),
        RedemptionContract.Presenter {
    override fun onCreated() {
        super.onCreated()
        this.getView()?.initUI()
    }

    fun getTravelVoucherList() {
        // If getDisposables() returns null, the safe call skips the whole argument, so the request
        // is never subscribed. doFinally stops the progress after both success and error.
        this.getDisposables()
                ?.add(applySchedulers(this.redeemUseCase.travelVoucherList)
                        .doOnSubscribe { getView()?.showProgress() }
                        .doFinally { getView()?.stopProgress() }
                        .subscribe({ productList -> this.getView()?.setTravelAdapter(productList) })
                        {
                            // A null message becomes empty and gets the generic toast. A message
                            // containing "401", e.g. "HTTP 401 Unauthorized", gets the
                            // invalid-credentials toast instead.
                            it.message.orEmpty().let { msg ->
                                if (msg.contains("401"))
                                    this.getView()?.showToast(context.getString(R.string.invalidCredentials))
                                else
                                    this.getView()?.showToast(context.getString(R.string.something_wrong))
                            }
                        })
    }

    fun getProductList() {
        // Same flow as the travel list, but the data comes from productList and is delivered
        // through setProductList.
        this.getDisposables()
                ?.add(applySchedulers(this.redeemUseCase.productList)
                        .doOnSubscribe { getView()?.showProgress() }
                        .doFinally { getView()?.stopProgress() }
                        .subscribe({ productList -> this.getView()?.setProductList(productList) })
                        {
                            it.message.orEmpty().let { msg ->
                                if (msg.contains("401"))
                                    this.getView()?.showToast(context.getString(R.string.invalidCredentials))
                                else
                                    this.getView()?.showToast(context.getString(R.string.something_wrong))
                            }
                        }
                )
    }

    fun getUser() {
        // Unlike the list requests, no progress is shown here because the doOnSubscribe and
        // doFinally blocks are empty.
        this.getDisposables()?.add(applySchedulers(authenticateUserCaseCase.userDetails())
                .doOnSubscribe {
                }
                .doFinally {
                }
                .subscribe({ signifyUser ->
                    signifyUser?.let {
                        //save user here
                        Paper.book().write("key_signify_user", signifyUser)
                        // Runs only for a non-null user, and only after the user has been written
                        // to the Paper book under key_signify_user, so the stored copy exists
                        // before the view shows it.
                        this.getView()?.setUI(it)
                    }
                })
                {
                    it.message.orEmpty().let { msg ->
                        if (msg.contains("401"))
                            this.getView()?.showToast(context.getString(R.string.invalidCredentials))
                        else
                            this.getView()?.showToast(context.getString(R.string.something_wrong))
                    }
                })
    }
}
