/*
 * Pairs the view callbacks that ProductListPresenter drives with ProductListActivity's
 * implementation. Presenter adds nothing to BaseContract, so requests go through the concrete
 * presenter class.
 */
package com.rensabex.saathi.ui.components.signifysaathi.saathiproductlist

import com.rensabex.saathi.models.Product
import com.rensabex.saathi.ui.base.BaseContract

interface ProductListContract {
    interface View : BaseContract.View {
        fun showProgress()

        fun stopProgress()

        fun showToast(toast: String)

        fun initUI()

        /**
         * An empty result comes here too, and then showNoData.
         */
        fun setProductList(prodList: List<Product>)

        fun showNoData()

        /**
         * Called only with a non-empty list of category names.
         */
        fun setCategory(it: List<String>)

    }

    interface Presenter : BaseContract.Presenter<View> {

    }

}
