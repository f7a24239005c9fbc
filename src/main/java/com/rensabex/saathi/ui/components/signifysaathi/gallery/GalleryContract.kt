/*
 * Declares the calls a gallery presenter makes on its screen: building the UI, toggling progress,
 * and showing announcements, a no-data notice or a toast.
 */
package com.rensabex.saathi.ui.components.signifysaathi.gallery

import com.rensabex.saathi.models.Announcements
import com.rensabex.saathi.ui.base.BaseContract

interface GalleryContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast:String)
        fun showNoData()
        fun setAnnouncements(announcements: List<Announcements>)
    }
    interface Presenter : BaseContract.Presenter<View>
}
