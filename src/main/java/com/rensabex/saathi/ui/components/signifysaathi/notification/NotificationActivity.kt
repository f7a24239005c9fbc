/*
 * The notification list screen. After BaseActivity injects it, initUI sets up the toolbar and back
 * button and asks the presenter to load notifications. The other methods implement
 * NotificationView.View, through which the list, progress, empty state, errors and a single
 * notification are shown.
 */
package com.rensabex.saathi.ui.components.signifysaathi.notification

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.R
import com.rensabex.saathi.models.Notification
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress
import javax.inject.Inject

class NotificationActivity : BaseActivity<NotificationView.View, NotificationView.Presenter>(),
    NotificationView.View {

    @Inject
    lateinit var notificationPresenter: NotificationPresenter

    private lateinit var progress: Progress

    override fun getLayoutResId() = R.layout.activity_notification

    override fun initPresenter(): NotificationView.Presenter = notificationPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        // Created before getNotifications, which may show progress at once; showDialog and
        // stopDialog throw on this lateinit field if it is unset.
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main))
        findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar("", getString(R.string.notifications), "")
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        notificationPresenter.getNotifications()
    }

    override fun getContext(): Context = this

    /**
     * Each call sets a new layout manager and adapter, replacing the list shown before.
     */
    override fun setAdapter(notifications: MutableList<Notification>) {
        val rcvNotifications = findViewById<RecyclerView>(R.id.rcvNotifications)
        rcvNotifications.layoutManager = LinearLayoutManager(this)
        // The adapter marks a tapped item read and redraws it before this callback passes the item
        // to the presenter.
        rcvNotifications.adapter = NotificationAdapter(notifications) {
            notificationPresenter.updateReadNotification(it)
        }
    }

    override fun finishView() = finish()

    override fun showDialog() = progress.show()

    override fun stopDialog() = progress.dismiss()

    override fun showNoData() {
        findViewById<TextView>(R.id.tvNoData).visibility = View.VISIBLE
    }

    override fun showError(errorRes: Int) = AppUtils.showToast(this, getString(errorRes))

    override fun showNotification(notification: Notification) {
        // A null message shows as empty text, and closing the dialog triggers nothing.
        AppUtils.showDialogueWithTitleMessage(layoutInflater, this, getString(R.string.notifications),
            notification.message ?: "") { }
    }
}
