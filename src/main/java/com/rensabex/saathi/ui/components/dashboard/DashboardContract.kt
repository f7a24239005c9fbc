/*
 * Pairs the dashboard presenter with the view operations it may call: UI setup, progress display,
 * toasts, closing the screen and reaching the host activity.
 */
package com.rensabex.saathi.ui.components.dashboard

import android.app.Activity
import com.rensabex.saathi.ui.base.BaseContract

interface DashboardContract {

    interface Presenter : BaseContract.Presenter<View> {
    }

    interface View : BaseContract.View {
        fun getActivity(): Activity?
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun finishView()
        fun showToast(toast: String)
    }
}
