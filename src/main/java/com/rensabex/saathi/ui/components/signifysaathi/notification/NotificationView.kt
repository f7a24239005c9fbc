/*
 * Defines the contract between the notification screen and its presenter: View lists the UI
 * callbacks the presenter invokes, and Presenter adds nothing beyond the base contract.
 */
package com.rensabex.saathi.ui.components.signifysaathi.notification

import android.content.Context
import com.rensabex.saathi.models.Notification
import com.rensabex.saathi.ui.base.BaseContract

interface NotificationView {

    interface View : BaseContract.View {

        fun initUI()
        fun getContext(): Context?
        fun setAdapter(notifications: MutableList<Notification>)
        fun finishView()
        fun showDialog()
        fun stopDialog()
        fun showNoData()
        fun showError(errorRes: Int)
        /**
         * This overload has an empty default body, so implementers may omit it.
         */
        fun showError(serverErrorMsg: String) {}
        fun showNotification(notification: Notification)
    }

    interface Presenter : BaseContract.Presenter<View>
}
