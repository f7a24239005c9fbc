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
         * The presenter passes only non-empty lists, so an empty result never reaches the view.
         */
        fun setProductList(prodList: List<Product>)

        fun showNoData()

        /**
         * The list is non-empty, and its first entry is the default.
         */
        fun setCategory(it: List<String>)

    }

    interface Presenter : BaseContract.Presenter<View> {

    }

}
