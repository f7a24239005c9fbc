/*
 * Fetches categories and products from AuthenticateUserCaseCase and pushes results or error toasts
 * to the view. Each request shows progress on subscribe and stops it in doFinally, which runs
 * after success or failure. Every view call uses ?. and does nothing when view is null.
 */
package com.rensabex.saathi.ui.components.signifysaathi.saathiproductlist

import android.content.Context

import com.rensabex.saathi.R
import com.rensabex.saathi.domain.AuthenticateUserCaseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.Product
import com.rensabex.saathi.ui.base.BasePresenter

import javax.inject.Inject

class ProductListPresenter @Inject constructor(
    private val context: Context,
    val authenticateUserCaseCase: AuthenticateUserCaseCase
) :
    BasePresenter<ProductListContract.View>(),
    ProductListContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()


    }

    fun getCategoryList() {
        // With ?. the argument is not evaluated when disposables is null, so no request starts in
        // that case.
        disposables?.add(
            authenticateUserCaseCase.getCategoryList()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    {
                        // An empty list skips setCategory, so the spinner stays empty and the
                        // search button only shows the select_category toast.
                        if (it.isNotEmpty()) {
                            view?.setCategory(it)
                        }
                    },
                    {
                        // A null message makes this null == true, which is false, so the generic
                        // toast shows; any message containing 401 shows the credentials toast.
                        if (it.message?.contains("401") == true) {
                            view?.showToast(context.getString(R.string.invalidCredentials))
                        } else {
                            view?.showToast(context.getString(R.string.something_wrong))
                        }
                    })
        )
    }

    fun getProductList(product: Product) {
        disposables?.add(
            authenticateUserCaseCase.getProductList(product)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    {
                        // An empty result clears the previous list and shows the no-data view.
                        view?.setProductList(it)
                        if (it.isEmpty()) view?.showNoData()
                    },
                    {
                        if (it.message?.contains("401") == true) {
                            view?.showToast(context.getString(R.string.invalidCredentials))
                        } else {
                            view?.showToast(context.getString(R.string.something_wrong))
                        }
                    })
        )
    }



}
