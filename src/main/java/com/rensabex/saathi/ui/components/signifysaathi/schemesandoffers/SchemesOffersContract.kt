/*
 * Contract between the schemes-and-offers screen and its presenter. The presenter calls these View
 * methods to build the UI, toggle progress, report errors and deliver the offers list and scheme
 * banner.
 */
package com.rensabex.saathi.ui.components.signifysaathi.schemesandoffers

import com.rensabex.saathi.models.Announcements
import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.ui.base.BaseContract

interface SchemesOffersContract {

    interface Presenter : BaseContract.Presenter<View>

    interface View : BaseContract.View {

        fun initUI()
        fun setAnnouncements(announcements: MutableList<Announcements>)
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun showNoData()
        fun setScheme(scheme: PdfData)
    }
}
