/*
 * Tests the home screen as a user reaches it: signed in with a seeded account and opened from the
 * launcher. Checks go through its views, dialogs, toasts and the intents it starts. Helpers wait
 * for home's details to load and find dialogs by a view id or by their text. They also read by
 * reflection what Glide was asked to load into an image view, and take started intents from
 * Robolectric's queue. home empties that queue first, so each check sees only what its own tap
 * started. The tests cover the summary, forced logouts and 401 answers, banners and first-login
 * dialogs, the drawer, empty server answers, the petrol card, profile photo upload and the TDS
 * info dialog.
 */
package com.rensabex.saathi.home

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.AppLauncher
import com.rensabex.saathi.R
import com.rensabex.saathi.custom.DynamicHeightViewPager
import com.rensabex.saathi.remote.ApiService
import com.rensabex.saathi.ui.components.signifysaathi.faq.FAQActivity
import com.rensabex.saathi.ui.components.signifysaathi.favouriteFestival.FavouriteFestivalActivity
import com.rensabex.saathi.ui.components.signifysaathi.feedback.FeedbackActivity
import com.rensabex.saathi.ui.components.signifysaathi.gallery.GalleryActivity
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInActivity
import com.rensabex.saathi.ui.components.signifysaathi.saathiproductlist.ProductListActivity
import com.rensabex.saathi.ui.components.signifysaathi.scanHistory.ScanHistoryActivity
import com.rensabex.saathi.ui.components.signifysaathi.schemesandoffers.SchemesOffersActivity
import com.rensabex.saathi.ui.components.signifysaathi.support.SupportActivity
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDSActivity
import com.rensabex.saathi.ui.components.signifysaathi.updateProfile.UpdateProfileActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * The home screen's jobs, signed in and opened from the launcher as a user opens the app.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val launcher = AppLauncher()

    @After
    fun tearDown() = launcher.stop()

    private fun home(mobile: String, password: String): SignifyHomeActivity {
        // nextStartedActivity removes one intent from the queue per call. Draining the queue
        // before opening home leaves only intents started afterwards for started() to return.
        while (started() != null) Unit // what earlier screens asked for (the login screen asks for permissions)
        return launcher.home(mobile, password)
    }

    /** Home once GET user/userDetails has filled it in. */
    private fun loadedHome(mobile: String, password: String) = home(mobile, password).also { home ->
        launcher.waitUntil { home.findViewById<TextView>(R.id.tv_mobile_no).text == mobile }
    }

    /**
     * Returns the last shown dialog that is still showing and contains a view with the given id,
     * or null if there is none.
     */
    private fun dialogWith(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    private fun waitForDialogWith(id: Int): Dialog {
        launcher.waitUntil { dialogWith(id) != null }
        // Prints the dialog's texts to the test output before returning the dialog.
        return dialogWith(id)!!.also { println(launcher.texts(it.window!!.decorView)) }
    }

    private fun textOf(dialog: Dialog) = launcher.texts(dialog.window!!.decorView)

    private fun waitForDialogShowing(text: String): Dialog {
        // Looks for a showing dialog whose texts contain the given text; matching on text tells
        // apart dialogs built from the same layout.
        fun find() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in textOf(it) }
        launcher.waitUntil { find() != null }
        return find()!!
    }

    /** The URL Glide was last asked to load into the view. */
    private fun glideUrl(view: ImageView): Any? = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        ?.let { request -> request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request) }

    /**
     * Takes the next intent started through the app and removes it from the queue; returns null
     * when nothing has been started since the previous call.
     */
    private fun started(): Intent? = shadowOf(launcher.app).nextStartedActivity

    @Test
    fun homeShowsTheUsersSummary() {
        val home = loadedHome("9876543210", "secret")
        fun text(id: Int) = home.findViewById<TextView>(id).text.toString()
        assertEquals("Ravi Kumar", text(R.id.tv_name))
        // The seeded figures fit together: balance 1540 plus redeemed 800 makes the total 2340,
        // with 150 shown on TDS hold.
        assertEquals(listOf("2340", "1540", "800", "150"),
            listOf(R.id.tvTotalPoints, R.id.tvBalancePoints, R.id.tvRedeemPoints, R.id.tvTdsHoldPoints).map { text(it) })
        // The avatar URL is the API's profile URL followed by the stored photo name.
        assertEquals(ApiService.profileUrl + "PROFILE_seed04.jpg", glideUrl(home.findViewById(R.id.ivProfile)))
        assertEquals("Ravi Kumar", text(R.id.tv_UserName_header))
    }

    @Test
    fun flaggedUsersAreLoggedOutAndA401AsksToLogInAgain() {
        // Each of these two accounts is sent back to the login screen as soon as home opens.
        for ((mobile, password) in listOf("9876543213" to "forced", "9876543214" to "closed")) {
            home(mobile, password)
            assertTrue(mobile, launcher.next() is LogInActivity)
        }
        // the password was changed elsewhere: every request now gets 401
        home("9876543210", "old-password")
        // For the old password, home shows both the invalid-credentials toast and the re-login
        // alert; the alert's positive button leads to login.
        val relogin = waitForDialogShowing(launcher.app.getString(R.string.concurrent_login_alert))
            as androidx.appcompat.app.AlertDialog
        assertTrue(ShadowToast.showedToast(launcher.app.getString(R.string.invalidCredentials)))
        relogin.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(launcher.next() is LogInActivity)
    }

    @Test
    fun bannersTurnWithDotsAndThePopUpBannerShowsOnce() {
        val home = loadedHome("9876543211", "welcome")
        val pager = home.findViewById<DynamicHeightViewPager>(R.id.vpHome)
        val dots = home.findViewById<DotsIndicator>(R.id.indicator)
        // There are three banners and three dots; the indicator's first child holds one view per
        // dot.
        launcher.waitUntil { pager.adapter?.count == 3 && (dots.getChildAt(0) as ViewGroup).childCount == 3 }
        // the timer moves to the next banner every five seconds
        launcher.waitUntil(12_000) { pager.currentItem == 1 }

        // The pop-up banner is the dialog with a close view, and Glide loads its image.
        val popUp = waitForDialogWith(R.id.tvClose)
        assertEquals("http://www.loyalty-app.example/Images/Banners/popup.jpg", glideUrl(popUp.findViewById(R.id.vp_home)))
        popUp.findViewById<View>(R.id.tvClose).performClick()
        assertFalse(popUp.isShowing)
        launcher.settle()

        // When home opens again for the same account, the pop-up doesn't appear, even after
        // waiting.
        loadedHome("9876543211", "welcome")
        launcher.settle(1500)
        assertNull(dialogWith(R.id.tvClose))
    }

    @Test
    fun firstLoginShowsTheWelcomeImageThePreferenceChoiceAndTheProfilePrompt() {
        loadedHome("9876543211", "welcome")
        val welcome = "http://www.loyalty-app.example/Images/Banners/welcome.jpg"
        // The welcome dialog is recognised by the image URL Glide was asked to load into it.
        launcher.waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && welcome in images(it.window!!.decorView) } }

        val choice = waitForDialogWith(R.id.rcvPreferred)
        val list = choice.findViewById<RecyclerView>(R.id.rcvPreferred)
        // Waits until all three options have loaded into the list.
        launcher.waitUntil { list.childCount == 3 }
        assertTrue(textOf(choice).contains("Travel Gift Vouchers"))
        // Submitting with nothing chosen is refused with a toast; after choosing the second card,
        // submit closes the dialog.
        choice.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Please Select One Option", ShadowToast.getTextOfLatestToast())
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cvPreferred).performClick()
        choice.findViewById<View>(R.id.btnSubmit).performClick()
        assertFalse(choice.isShowing)

        // the profile lacks a PAN: the prompt's button opens the profile screen
        val prompt = waitForDialogWith(R.id.btnOk)
        assertTrue(textOf(prompt).contains("Please update your PAN card to redeem points."))
        prompt.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(launcher.next() is UpdateProfileActivity)

        // the choice is kept: the next start asks no more
        launcher.settle(1000)
        // The number of dialogs shown so far; only dialogs after it are searched for the choice.
        val before = ShadowDialog.getShownDialogs().size
        loadedHome("9876543211", "welcome")
        launcher.settle(1500)
        // None of the dialogs shown after that count holds the preference list, since the earlier
        // choice was kept.
        assertTrue(ShadowDialog.getShownDialogs().drop(before).none { it.findViewById<View>(R.id.rcvPreferred) != null })
    }

    /** What Glide was asked to load into the images of a view tree. */
    private fun images(view: View): List<Any?> = when (view) {
        is ImageView -> listOf(glideUrl(view))
        is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun drawerEntriesOpenTheirScreensAndLinks() {
        val home = loadedHome("9876543210", "secret")
        home.findViewById<View>(R.id.ivMenu).performClick()
        val list = home.findViewById<ExpandableListView>(R.id.expandableListView)
        val adapter = list.expandableListAdapter
        // Group titles come from the adapter's toString and are used to find each group's index by
        // its string resource.
        val titles = (0 until adapter.groupCount).map { adapter.getGroup(it).toString() }
        fun group(title: Int) = titles.indexOf(home.getString(title))
        // The catalogue group's three children come from the catalogue list request, so the test
        // waits for them before clicking.
        launcher.waitUntil { list.expandableListAdapter.getChildrenCount(group(R.string.download_catalogue)) == 3 }
        fun click(packed: Long): Intent? {
            // A packed group or child position maps to a flat list position, and the view clicked
            // is the child at that position counted from the first visible one.
            val position = list.getFlatListPosition(packed)
            list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, 0)
            return started()
        }
        fun clickGroup(title: Int) = click(ExpandableListView.getPackedPositionForGroup(group(title)))

        val screens = mapOf(
            R.string.profile to UpdateProfileActivity::class.java, R.string.scan_history to ScanHistoryActivity::class.java,
            R.string.gallery to GalleryActivity::class.java, R.string.customer_support to SupportActivity::class.java,
            R.string.saathi_product_list to ProductListActivity::class.java, R.string.faq to FAQActivity::class.java,
            R.string.schemes_and_offers to SchemesOffersActivity::class.java, R.string.feedback to FeedbackActivity::class.java,
            R.string.favourite_festival to FavouriteFestivalActivity::class.java, R.string.tds to TDSActivity::class.java
        )
        // Each group must open its own screen; the assert message names the title that failed.
        for ((title, screen) in screens) assertEquals(home.getString(title), screen.name, clickGroup(title)?.component?.className)
        // The home group starts nothing.
        assertNull(clickGroup(R.string.home))

        // the group expands to the catalogue names; opening one closes it again
        val links = (0 until 3).map {
            // Tapping the catalogue group expands it and starts nothing. Tapping a child starts a
            // view intent with its PDF link and collapses the group, so each round expands it
            // again.
            assertNull(clickGroup(R.string.download_catalogue))
            click(ExpandableListView.getPackedPositionForChild(group(R.string.download_catalogue), it))?.data.toString()
        }
        assertEquals(listOf("lamps", "fans", "outdoor").map { "https://catalogue.example/img/pdf/$it.pdf" }, links)
        // The terms entry opens its own PDF link, which comes from the catalogue data.
        assertEquals(Uri.parse("https://catalogue.example/img/pdf/terms.pdf"), clickGroup(R.string.terms_and_condition)?.data)
    }

    @Test
    fun requestsAnsweredWithNoContentShowTheGenericMessageAndTheDrawerOpensFromTheMenu() {
        val wrong = launcher.app.getString(R.string.something_wrong)
        lateinit var home: SignifyHomeActivity
        // One round per request: toasts are reset, that request is set up to get an empty answer,
        // and a fresh home must show the generic message.
        for (call in listOf("GET user/getHomeScrollingBanner", "GET user/userDetails", "GET user/getCatalogueList")) {
            ShadowToast.reset()
            launcher.backend.answerEmptyOnce(call)
            home = home("9876543210", "secret")
            launcher.waitUntil { ShadowToast.showedToast(wrong) }
        }

        home.findViewById<View>(R.id.ivMenu).performClick()
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Twenty steps of 50 ms move the clock on by one second, and computeScroll advances the
        // drawer's slide at each step, as drawing frames would.
        repeat(20) { // the frames a device draws while the drawer slides in
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawer.computeScroll()
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        // no catalogue, so no terms link yet: the entry opens nothing
        launcher.tapDrawerEntry(home, R.string.terms_and_condition)
        assertNull(started())
    }

    @Test
    fun petrolCardShowsItsBalanceOrTheBackendsMessage() {
        val home = loadedHome("9876543210", "secret")
        home.findViewById<View>(R.id.llPetrolCard).performClick()
        val balance = waitForDialogWith(R.id.tvCardno)
        // The balance dialog shows the card-number line, then the balance 350 on the next line.
        assertTrue(textOf(balance).contains("CardNo: 7001234500001234\n350"))

        // a fuel card user whose card number is missing
        val other = loadedHome("9876543212", "nokyc")
        other.findViewById<View>(R.id.llPetrolCard).performClick()
        launcher.waitUntil { ShadowToast.showedToast("No fuel card is linked to your account") }
    }

    @Test
    fun newProfilePhotoFromGalleryOrCameraIsUploadedAndShown() {
        val home = loadedHome("9876543210", "secret")
        val avatar = home.findViewById<ImageView>(R.id.ivProfile)
        // Taps the avatar, picks chooser item 0 for the gallery or 1 for the camera, and returns
        // the intent home started for a result.
        fun choose(item: Int): Intent {
            avatar.performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item)
            return shadowOf(home).nextStartedActivityForResult.intent
        }
        // Confirms the success dialog, then waits for the avatar to show a new URL under the
        // profile URL, named PROFILE_ plus the mobile and an underscore. It then checks that the
        // backend stored non-empty bytes under that name. before is the URL shown earlier, so each
        // upload must change it.
        fun uploadShown(before: Any?): String {
            val done = waitForDialogShowing("Success!!\nProfile photo updated successfully")
            (done as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val prefix = ApiService.profileUrl + "PROFILE_9876543210_"
            launcher.waitUntil { glideUrl(avatar) != before && glideUrl(avatar).toString().startsWith(prefix) }
            val name = glideUrl(avatar).toString().removePrefix(ApiService.profileUrl)
            assertTrue(launcher.backend.upload(name)!!.isNotEmpty())
            return name
        }
        val picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)

        val pick = choose(0)
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The gallery answer is a content URI, and the content resolver serves its stream as the
        // PNG bytes of the 64 by 48 picture.
        val uri = Uri.parse("content://media/external/images/media/7")
        val bytes = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        shadowOf(home.contentResolver).registerInputStreamSupplier(uri) { bytes.inputStream() }
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().setData(uri))
        val fromGallery = uploadShown(glideUrl(avatar))

        // a device with a camera app: the camera hands back a thumbnail
        shadowOf(launcher.app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "Camera" } })
        val capture = choose(1)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, Intent().putExtra("data", picture))
        // The camera upload must replace the gallery photo's URL.
        uploadShown(ApiService.profileUrl + fromGallery)
    }

    @Test
    fun tdsInfoShowsTheUsersTdsMessage() {
        val home = loadedHome("9876543210", "secret")
        // The info dialog shows the user's TDS message, and its OK button closes it.
        home.findViewById<View>(R.id.tvTDSInfo).performClick()
        val info = waitForDialogWith(R.id.tvMessage)
        assertEquals("TDS of 10% is held on points earned above 20000 in a financial year.",
            info.findViewById<TextView>(R.id.tvMessage).text.toString())
        info.findViewById<View>(R.id.btnOk).performClick()
        assertFalse(info.isShowing)
    }
}
