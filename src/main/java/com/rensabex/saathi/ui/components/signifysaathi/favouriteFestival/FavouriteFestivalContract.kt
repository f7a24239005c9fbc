/*
 * Declares the calls the festival presenter makes on its screen (showing the list, messages and
 * progress) and a presenter type bound to that view that adds no methods of its own.
 */
package com.rensabex.saathi.ui.components.signifysaathi.favouriteFestival

import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.ui.base.BaseContract

interface FavouriteFestivalContract {

    interface View : BaseContract.View {
        fun initUI()
        fun setAdapter(list: List<PdfData>)
        fun showToast(toast: String, isRedirect: Boolean)
        fun showProgress()
        fun stopProgress()
    }

    interface Presenter : BaseContract.Presenter<View> {

    }
}
