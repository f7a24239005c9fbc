/*
 * Robolectric tests drive notifications end to end through AppLauncher, which signs in against a
 * fake backend and hands back each activity the app starts. The first test reads the unread count
 * on the home badge, opens the list from the bell, taps a row to see it in a dialog, then resumes
 * home to check the count dropped. The second makes the list request come back empty once and
 * expects the generic toast. The third finds the app's Firebase messaging service from the
 * manifest, feeds it two messages and follows each posted notification's tap, which opens login
 * when signed out and home when signed in.
 */
package com.rensabex.saathi.home

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.rensabex.saathi.AppLauncher
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInActivity
import com.rensabex.saathi.ui.components.signifysaathi.notification.NotificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Notifications: the home badge and list, and push messages shown by the system.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    /**
     * JUnit builds a new test instance for each method, so each test gets its own launcher, and
     * tearDown stops it after every test.
     */
    private val launcher = AppLauncher()

    @After
    fun tearDown() = launcher.stop()

    @Test
    fun bellListsTheNotificationsAndOpeningOneMarksItRead() {
        val home = launcher.home()
        val badge = home.findViewById<TextView>(R.id.tvNotification_count)
        // The badge is filled after a request returns, so the test polls until the seeded unread
        // count of two shows.
        launcher.waitUntil { badge.text == "2" }

        home.findViewById<View>(R.id.ic_notification).performClick()
        val screen = launcher.next() as NotificationActivity
        val list = screen.findViewById<RecyclerView>(R.id.rcvNotifications)
        // The list shows three rows while the badge counted two unread, so at least one seeded
        // notification starts out read.
        launcher.waitUntil { list.childCount == 3 }
        val texts = launcher.texts(list)
        // The joined text is also the failure message, so a failing run prints what the list
        // actually showed.
        assertTrue(texts, texts.startsWith("Your Shopping Voucher has been delivered."))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The dialog's text comes out as its title, a newline, then the tapped notification's
        // message.
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(launcher.texts(shown.window!!.decorView).contains("Notifications\nYour Shopping Voucher has been delivered."))

        // back on home, the badge counts one unread fewer
        launcher.settle()
        // Finishing the list does not drive home's lifecycle here, so onResume is called by hand.
        // That is the call that reloads the badge, which should go from 2 to 1.
        screen.finish()
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home)
        launcher.waitUntil { badge.text == "1" }
    }

    @Test
    fun aListTheServerSendsNothingForShowsTheGenericMessage() {
        // Only the next matching request gets an empty body. Later requests get normal answers
        // again.
        launcher.backend.answerEmptyOnce("GET notification/getNotifications")
        launcher.signIn("9876543210", "secret")
        val screen = launcher.start<NotificationActivity>()
        assertEquals(screen.getString(R.string.something_wrong), launcher.latestToast())
    }

    @Test
    fun pushMessageIsShownAndItsTapOpensHomeOrLogin() {
        // Any messaging service declared in the app's package is a candidate, and the one with the
        // highest priority is taken. This way the test reaches the handler without naming its
        // class.
        val info = launcher.app.packageManager
            .queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(launcher.app.packageName), 0)
            .maxBy { it.priority }.serviceInfo
        // Class.forName returns a wildcard class, so the cast to the service type cannot be
        // checked.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<FirebaseMessagingService>
        val service = Robolectric.setupService(type)
        val system = launcher.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val manager = shadowOf(system)

        // signed out, a data message
        service.onMessageReceived(RemoteMessage.Builder("saathi@fcm")
            .addData("title", "Offer").addData("message", "Double points today").build())
        // Both messages are read back from notification id 0, so the second post replaces the
        // first.
        var posted = manager.getNotification(0)
        assertEquals("ChannelId", posted.channelId)
        // The channel must exist with high importance for the notification to appear as a
        // heads-up.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, system.getNotificationChannel("ChannelId").importance)
        // These extras keys are the ones Notification uses for the title and body text.
        assertEquals("Offer", posted.extras.getString("android.title"))
        assertEquals("Double points today", posted.extras.getString("android.text"))
        // Sending the content PendingIntent starts whatever activity the tap would open.
        posted.contentIntent.send()
        assertTrue(launcher.next() is LogInActivity)

        // signed in, a notification message
        while (shadowOf(launcher.app).nextStartedActivity != null) Unit // the login screen's permission request
        launcher.signIn("9876543210", "secret")
        // With "gcm.n.e" set to "1", RemoteMessage treats this as a notification message and reads
        // its title and body from the "gcm.n." keys instead of plain data.
        service.onMessageReceived(RemoteMessage.Builder("saathi@fcm")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "Points").addData("gcm.n.body", "20 points credited").build())
        posted = manager.getNotification(0)
        assertEquals("20 points credited", posted.extras.getString("android.text"))
        posted.contentIntent.send()
        assertTrue(launcher.next() is SignifyHomeActivity)
    }
}
