/*
 * Loads the notification list through the use case and drives the view's loading dialog, empty
 * state, list adapter or error message from the result. It also marks a single notification as
 * read in the background. Each request is added to the inherited disposables container, when
 * present, so the requests can be cleared together. The view is nullable, so every callback does
 * nothing once no view is attached.
 */
package com.rensabex.saathi.ui.components.signifysaathi.notification

import android.content.Context
import android.util.Log
import com.rensabex.saathi.R
import com.rensabex.saathi.domain.AuthenticateUserCaseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.Notification
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BasePresenter
import javax.inject.Inject

class NotificationPresenter @Inject constructor(
        val authenticateUserCaseCase: AuthenticateUserCaseCase,
        val context: Context) : BasePresenter<NotificationView.View>(), NotificationView.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    fun getNotifications() {
        // doOnSubscribe shows the dialog before the request starts, and doFinally hides it again
        // after success, error or disposal.
        disposables?.add(authenticateUserCaseCase.getNotificationsList()
                .applySchedulers()
                .doOnSubscribe {
                    view?.showDialog()
                }
                .doFinally {
                    view?.stopDialog()
                }
                .subscribe({

                    // A null or empty result shows the no-data state. Otherwise a mutable copy of
                    // the list goes to the adapter.
                    if (it.isNullOrEmpty()) {
                        view?.showNoData()
                    } else {
                        view?.setAdapter(it.toMutableList())
                    }

                }, {
                    view?.stopDialog()
                    view?.showError(R.string.something_wrong)
                })
        )
    }

    /**
     * The read update is fire-and-forget and its status is only logged. The notification is shown
     * immediately, without waiting for the update, and only when its message is non-empty.
     */
    fun updateReadNotification(notification: Notification) {
        disposables?.add(authenticateUserCaseCase.updateReadNotification(notification)
                .applySchedulers()
                .doOnSubscribe {
                }
                .doFinally {
                }
                .subscribe({ status: Status ->
                    Log.d("NotificationPresenter", "From line 77 update notification : $status")
                }, {
                })
        )

        if ( !notification.message.isNullOrEmpty() )
          view?.showNotification(notification)

    }
}
