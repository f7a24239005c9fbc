/*
 * Tests the coupon scan screen opened from home's add-coupon tile. Each test signs in, grants
 * location permission with a GPS fix, and has a shadowed geocoder return a fixed place. Scanned
 * codes are fed back as the scanner activity's result, and the test reads the dialog, toast or
 * screen each code leads to. The geocoder's place list is static and shared across tests, so
 * tearDown restores it after a test empties it. Media players created during a test are collected
 * so the success beep can be asserted.
 */
package com.rensabex.saathi.coupon

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.test.platform.app.InstrumentationRegistry
import com.rensabex.saathi.AppLauncher
import com.rensabex.saathi.R
import com.rensabex.saathi.scratchCard.ScratchCard
import com.rensabex.saathi.ui.components.signifysaathi.addcoupon.AddCouponActivity
import com.rensabex.saathi.ui.components.signifysaathi.addcoupon.AddCouponActivity2
import com.rensabex.saathi.ui.components.signifysaathi.addcoupon.AddCouponFragment2
import com.rensabex.saathi.ui.components.signifysaathi.addcoupon.QuestionsDialogFragment
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.ui.components.signifysaathi.kycUpdate.KycUpdateActivity
import com.rensabex.saathi.utils.Progress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.Locale

/**
 * C1: a coupon scanned from home's add-coupon tile, and the answers the scan screen shows; C2: a
 * ticket raised from the same screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AddCouponTest.PlaceGeocoder::class])
class AddCouponTest {

    /** The device's geocoder: the places it finds at any position. */
    @Implements(Geocoder::class)
    class PlaceGeocoder {
        /**
         * Replaces Geocoder.getFromLocation for tests in this class through the Config shadows
         * list. It returns the current places whatever the position or maxResults.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = places

        companion object {
            val lucknow = listOf(Address(Locale.ENGLISH).apply {
                setAddressLine(0, "12 Station Road")
                locality = "Lucknow"
                adminArea = "Uttar Pradesh"
                postalCode = "226001"
            })
            /**
             * This is mutable and static, so a test can empty it to make the lookup find nothing.
             * tearDown puts Lucknow back.
             */
            var places = lucknow
        }
    }

    private val launcher = AppLauncher()
    /**
     * Every player the app creates during the test is added here by the create listener.
     */
    private val players = mutableListOf<MediaPlayer>()

    init {
        // the beep: a sound the device can play
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    @After
    fun tearDown() {
        // Restores the shared place list before stopping, so a test that emptied it does not
        // affect the next test.
        PlaceGeocoder.places = PlaceGeocoder.lucknow
        launcher.stop()
    }

    /** Signs in, starts the app and opens the scan screen from home's tile, with a location fix. */
    private fun scanScreen(mobile: String, password: String): Pair<Activity, Activity> {
        // Credentials are set before launch, so launching leads to home.
        launcher.signIn(mobile, password)
        shadowOf(launcher.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(launcher.app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix's time is set to now, on an enabled GPS provider, so the screen has a last known
        // position to geocode.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 26.85
            longitude = 80.95
            time = System.currentTimeMillis()
        })
        launcher.launchFromLauncher()
        val home = launcher.next()
        // Lets home's pending work run before the tile is tapped.
        launcher.settle()
        home.findViewById<View>(R.id.llAddCoupon).performClick()
        return home to launcher.next() as AddCouponActivity
    }

    /** Taps the scan button and lets the scanner return the code. */
    private fun scan(screen: Activity, code: String) {
        screen.findViewById<View>(R.id.llscan_code).performClick()
        // The scan button starts the scanner activity. Only its short class name is checked.
        val scanner = shadowOf(launcher.app).nextStartedActivity
        assertEquals("QRCodeScannerActivity", scanner.component!!.shortClassName.substringAfterLast('.'))
        // The code comes back with a leading space and a trailing newline. The answers below show
        // the bare code.
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra("extra_scanned_code", " $code\n"))
        launcher.settle(600)
    }

    @Test
    fun scannedCouponCreditsPointsShownOnHome() {
        val (home, screen) = scanScreen("9876543210", "secret")
        // Before the scan, home shows 1540.
        launcher.waitUntil { "1540" in launcher.texts(home.window.decorView) }
        scan(screen, "SAATHI1003")
        val answer = launcher.latestDialogText()
        assertTrue(answer, "100 points credited for Ceiling Fan 1200mm" in answer)
        assertTrue(answer, "Warranty activated till" in answer)
        // Exactly one player was created during the scan, and it is playing.
        assertTrue(players.single().isPlaying)

        screen.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(screen.isFinishing)
        // Resumes home by hand. Its refreshed texts must then show 1640, which is the 1540 seen
        // before plus the 100 credited points.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home)
        launcher.waitUntil { "1640" in launcher.texts(home.window.decorView) }
    }

    @Test
    fun eachAnswerShowsItsResult() {
        val (_, screen) = scanScreen("9876543210", "secret")

        // All the scans below run on the same screen, one after another.
        scan(screen, "SCHEME4001")
        val scheme = launcher.latestDialogText()
        assertTrue(scheme, "Scan 1 more for Panel Bonanza" in scheme && "66% Complete" in scheme)

        scan(screen, "SAATHI0901")
        assertTrue(launcher.latestDialogText().contains("was already scanned"))
        scan(screen, "NOSUCH1")
        assertTrue(launcher.latestDialogText().contains("Invalid coupon code NOSUCH1"))
        // Only the next bumper-offer request is answered empty. The scan that triggers it ends in
        // the something-wrong toast.
        launcher.backend.answerEmptyOnce("POST user/fetchBumperOffer")
        scan(screen, "SAATHI1004")
        assertEquals(screen.getString(R.string.something_wrong), launcher.latestToast())

        // the scratch card covers the reward until most of it is scratched away
        scan(screen, "SCRATCH3001")
        val card = ShadowDialog.getLatestDialog()
        assertTrue(launcher.texts(card.window!!.decorView).let { "You won" in it || "Better Luck" in it })
        // The card cannot be cancelled while its cover is on.
        assertFalse(shadowOf(card).isCancelable)
        val cover = card.findViewById<ScratchCard>(R.id.ivScratchCard)
        // Sweeps full-width strokes every 20 pixels from top to bottom. Once the cover is gone,
        // the card becomes cancelable.
        for (y in 0..cover.height step 20) {
            cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, y.toFloat(), 0))
            cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, cover.width.toFloat(), y.toFloat(), 0))
            cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cover.width.toFloat(), y.toFloat(), 0))
        }
        assertEquals(View.GONE, cover.visibility)
        assertTrue(shadowOf(card).isCancelable)

        // the spin wheel opens on its own screen, whose fragment shows the reward
        scan(screen, "SPIN2001")
        // The spin wheel code opens a second activity. Its fragment shows the reward in a child
        // dialog fragment found by tag.
        val wheel = launcher.next() as AddCouponActivity2
        val fragment = wheel.supportFragmentManager.findFragmentById(R.id.container) as AddCouponFragment2
        val popUp = fragment.childFragmentManager.findFragmentByTag("QuestionsDialogFragment") as QuestionsDialogFragment
        assertTrue(popUp.dialog!!.isShowing)
        val rewards = setOf("10", "20", "30", "50", "100", "Better Luck Next Time")
        // At least one line of the dialog's text must be one of the known rewards.
        assertTrue(launcher.texts(popUp.dialog!!.window!!.decorView).lines().any { it in rewards })
    }

    @Test
    fun panPromptFirstScanBannerAndMissingAddress() {
        // A second user, whose scans bring up the PAN prompt and the first-scan banner.
        val (_, screen) = scanScreen("9876543211", "welcome")

        scan(screen, "PAN5001")
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Please update your PAN card to scan this coupon.", shadowOf(prompt).message.toString())
        // The prompt's positive button opens KYC with the PAN entry section shown and the PAN card
        // view hidden.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val kyc = launcher.next() as KycUpdateActivity
        assertEquals(View.VISIBLE, kyc.findViewById<View>(R.id.llPan).visibility)
        assertEquals(View.GONE, kyc.findViewById<View>(R.id.cdPan).visibility)

        // this user's first scan also shows the first-scan banner
        val shown = ShadowDialog.getShownDialogs().size
        scan(screen, "SAATHI1002")
        val answers = { ShadowDialog.getShownDialogs().drop(shown).filter { it !is Progress } }
        // Two dialogs: the points answer first, then an alert whose whole view is an image.
        launcher.waitUntil { answers().size == 2 }
        assertTrue(launcher.texts(answers()[0].window!!.decorView).contains("40 points credited"))
        assertTrue(shadowOf(answers()[1] as android.app.AlertDialog).view is ImageView)

        // With no address for the fix, the scan is refused and the user is asked to scan again.
        PlaceGeocoder.places = emptyList()
        scan(screen, "SAATHI1004")
        assertEquals("Unable to fetch the location, Please scan again to fetch Geo Location", launcher.latestToast())
    }

    @Test
    fun ticketRaisedFromTheScanScreen() {
        val (_, screen) = scanScreen("9876543210", "secret")
        val submit = screen.findViewById<View>(R.id.btnSubmit)
        // btnIssue opens the ticket form. Each submit below is refused until the next required
        // item is given.
        screen.findViewById<View>(R.id.btnIssue).performClick()
        submit.performClick()
        assertEquals(screen.getString(R.string.select_issue_type), launcher.latestToast())
        // Waits until the four issue types have loaded, then picks the last one.
        launcher.waitUntil { screen.findViewById<Spinner>(R.id.spIssue).adapter?.count == 4 }
        screen.findViewById<Spinner>(R.id.spIssue).setSelection(3)
        submit.performClick()
        assertEquals(screen.getString(R.string.upload_issue_type), launcher.latestToast())
        // The issue photo is added without the camera flag, and the bill photo with it.
        launcher.addPhoto(screen, R.id.iv_issue)
        submit.performClick()
        assertEquals(screen.getString(R.string.upload_bill_photo), launcher.latestToast())
        launcher.addPhoto(screen, R.id.iv_Bill, camera = true)
        // The bill number, a 12-digit product code and a quantity complete the form. Submitting
        // then raises the ticket.
        screen.findViewById<EditText>(R.id.etBillNo).setText("INV-77")
        screen.findViewById<EditText>(R.id.etprodcode).setText("123456789012")
        screen.findViewById<EditText>(R.id.etQuantity).setText("2")
        submit.performClick()
        launcher.waitUntil { "raised. Our team will contact you" in launcher.latestDialogText() }
        // The confirmation's positive button returns to home and finishes the scan screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(launcher.next() is SignifyHomeActivity)
        assertTrue(screen.isFinishing)
    }
}
