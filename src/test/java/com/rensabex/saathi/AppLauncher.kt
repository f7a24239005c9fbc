package com.rensabex.saathi

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import backend.BackendServer
import io.reactivex.plugins.RxJavaPlugins
import com.rensabex.saathi.models.UserCreds
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.PrefUtil
import io.paperdb.Paper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicInteger

/**
 * Does the host's part for the app under Robolectric: starts the backend stand-in and points the
 * app at it, launches the activity the manifest names as launcher, starts the activities the app
 * asks for, and prints what each screen shows.
 */
class AppLauncher {

    val backend: BackendServer = BackendServer.start(0)
    val app: App get() = RuntimeEnvironment.getApplication() as App
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Rx work (requests and their hand-over to the main thread) scheduled and not yet run. */
    private val pending = AtomicInteger()

    init {
        System.setProperty("saathi.api.url", backend.baseUrl())
        RxJavaPlugins.setScheduleHandler { task ->
            pending.incrementAndGet()
            Runnable { try { task.run() } finally { pending.decrementAndGet() } }
        }
        // Paper keeps its book (and folder) from the first test of the run: start each test empty
        Paper.book().destroy()
        // as Android does at process start (FirebaseInitProvider sets up FirebaseApp)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    fun stop() {
        RxJavaPlugins.setScheduleHandler(null)
        controllers.forEach { if (!it.get().isDestroyed) runCatching { it.pause().stop().destroy() } }
        backend.stop()
    }

    /**
     * Stores the credentials as a sign-in would, so requests authenticate as this user.
     */
    fun signIn(mobile: String, password: String) {
        CacheUtils.writeUserCreds(UserCreds().apply {
            userName = AppUtils.encryption.encrypt(mobile)
            this.password = AppUtils.encryption.encrypt(password)
            authType = "password"
        })
        PrefUtil(app).setIsLoggedIn(true)
    }

    /** Signs in, starts the app from its launcher and returns the home screen it opens. */
    fun home(mobile: String = "9876543210", password: String = "secret"): SignifyHomeActivity {
        signIn(mobile, password)
        launchFromLauncher()
        return next() as SignifyHomeActivity
    }

    /** Opens the home drawer, taps the entry with this title and starts the screen it opens. */
    fun openFromDrawer(home: Activity, title: Int): Activity {
        tapDrawerEntry(home, title)
        return next()
    }

    /** Opens the home drawer and taps the entry with this title. */
    fun tapDrawerEntry(home: Activity, title: Int) {
        home.findViewById<View>(R.id.ivMenu).performClick()
        val list = home.findViewById<ExpandableListView>(R.id.expandableListView)
        val group = (0 until list.expandableListAdapter.groupCount)
            .first { list.expandableListAdapter.getGroup(it) == app.getString(title) }
        val position = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group))
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, group.toLong())
    }

    fun launchFromLauncher(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        return start(intent.setClassName(app, info.name))
    }

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        settle()
        show(controller.get())
        return controller.get()
    }

    inline fun <reified T : Activity> start(noinline extras: Intent.() -> Unit = {}): T =
        start(Intent(app, T::class.java).apply(extras)) as T

    /**
     * Waits (up to the timeout) for the app to start another activity and starts it. Intents for
     * the system's screens (no component, e.g. the permission request) are passed over.
     */
    fun next(timeoutMs: Long = 10_000): Activity {
        var intent: Intent? = null
        waitUntil(timeoutMs) { intent = shadowOf(app).nextStartedActivity; intent?.component != null }
        return start(intent!!)
    }

    /** Brings a started activity back to the front, as when the screen above it closes. */
    fun resume(activity: Activity) {
        controllers.first { it.get() === activity }.pause().resume()
        settle()
    }

    /**
     * Runs the main looper, letting background work (requests, timers) hand over, until the
     * condition holds.
     */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /**
     * Lets requests already sent come back: runs the main looper for at least ms, and on while Rx
     * work is pending (up to 20 s more; work that was disposed before it ran never finishes).
     */
    fun settle(ms: Long = 300) {
        val start = System.currentTimeMillis()
        while (System.currentTimeMillis() - start < ms || pending.get() > 0 && System.currentTimeMillis() - start < ms + 20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun latestDialogText(): String = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty()

    fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName} ==")
        println(texts(activity.window.decorView))
    }

    /**
     * The visible texts of a view tree, one per line: labels, fields (text or hint), buttons and
     * spinner choices.
     */
    fun texts(view: View): String {
        val lines = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            when (v) {
                is EditText -> lines.add("[${v.text.ifEmpty { v.hint ?: "" }}]")
                is Button -> lines.add("<${v.text}>")
                is TextView -> if (v.text.isNotBlank()) lines.add(v.text.toString())
                is Spinner -> v.selectedItem?.let { lines.add("{$it}") }
                is ImageView -> v.contentDescription?.let { lines.add("($it)") }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return lines.joinToString("\n")
    }
}
