/*
 * Opens each content and support screen from the home drawer as a signed-in user. It checks what
 * each screen shows and what its rows and buttons do: FAQ sections, festival picks, feedback,
 * gallery, product search, offers and support numbers. It also covers an unreachable server,
 * answers with no content, and credentials that stopped matching. Lists are read only after
 * waitUntil sees their rows attached, because they fill in after the screen opens. Started
 * activities are read from the Robolectric application shadow, and toasts through the launcher.
 */
package com.rensabex.saathi.content

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.AppLauncher
import com.rensabex.saathi.R
import com.rensabex.saathi.data.DataRepository
import com.rensabex.saathi.remote.RemoteDataSource
import com.rensabex.saathi.ui.components.signifysaathi.faq.FAQActivity
import com.rensabex.saathi.ui.components.signifysaathi.favouriteFestival.FavouriteFestivalActivity
import com.rensabex.saathi.ui.components.signifysaathi.feedback.FeedbackActivity
import com.rensabex.saathi.ui.components.signifysaathi.gallery.GalleryActivity
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.ui.components.signifysaathi.saathiproductlist.ProductListActivity
import com.rensabex.saathi.ui.components.signifysaathi.schemesandoffers.SchemesOffersActivity
import com.rensabex.saathi.ui.components.signifysaathi.support.SupportActivity
import com.rensabex.saathi.utils.CustomBulletSpan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The content and support screens, each opened from the home drawer by a signed-in user. Native
 * graphics, so that text wraps as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentJobsTest {

    /**
     * JUnit makes a new instance for each test, so every test has its own launcher.
     */
    private val launcher = AppLauncher()

    /**
     * Stops the launcher after every test, even when an assertion fails.
     */
    @After
    fun tearDown() = launcher.stop()

    /**
     * The reified type lets the cast be checked at run time, so a drawer entry that opens the
     * wrong screen fails here with ClassCastException. The default argument builds a new home at
     * each call, so tests that open two screens pass one home in.
     */
    private inline fun <reified T : Activity> openFromDrawer(title: Int, home: Activity = launcher.home()): T =
        launcher.openFromDrawer(home, title) as T

    /**
     * All texts in this activity's window, as the launcher joins them. The tests below match
     * substrings that contain newlines between neighbouring texts.
     */
    private fun Activity.screen() = launcher.texts(window.decorView)

    /**
     * Only the attached child views, which are the rows the RecyclerView has laid out, not every
     * adapter item.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    @Test
    fun faqHeadersToggleTheirBulletedSections() {
        val faq = openFromDrawer<FAQActivity>(R.string.faq)
        listOf(R.id.ivOnboardingCollapse to R.id.tvOnboardingText, R.id.ivScanningCollapse to R.id.tvScanningText,
            R.id.ivPointHistory to R.id.tvPointHistoryText, R.id.ivRedemptioninfoCollapse to R.id.tvRedemptioninfoText,
            R.id.ivPointRedemptionCollapse to R.id.tvPointRedemptionText, R.id.ivIOCLCardCollapse to R.id.tvIOCLCardText
        ).forEach { (header, body) ->
            val text = faq.findViewById<TextView>(body)
            // The first click on each header makes its body visible, and the second click hides it
            // again.
            faq.findViewById<ImageView>(header).performClick()
            assertEquals(View.VISIBLE, text.visibility)
            // one bullet a line, each starting where its line starts
            val spanned = text.text as Spanned
            // The expected span starts come from the line lengths plus one newline each.
            val lines = spanned.split("\n")
            val spans = spanned.getSpans(0, spanned.length, CustomBulletSpan::class.java)
            // There must be exactly one bullet span for each line.
            assertEquals(lines.size, spans.size)
            // The running fold gives each line's start offset. For lines of length 5 and 3 it
            // yields 0, 6, 10, and dropping the last value leaves 0 and 6, which are compared
            // against the sorted span starts.
            assertEquals(lines.runningFold(0) { at, line -> at + line.length + 1 }.dropLast(1),
                spans.map { spanned.getSpanStart(it) }.sorted())
            faq.findViewById<ImageView>(header).performClick()
            assertEquals(View.GONE, text.visibility)
        }
        // as drawn: a bullet for each item, none on the wrapped lines of a long item
        faq.findViewById<ImageView>(R.id.ivOnboardingCollapse).performClick()
        val text = faq.findViewById<TextView>(R.id.tvOnboardingText)
        // The layout is null until the view has been measured and laid out, so the test waits for
        // it.
        launcher.waitUntil { text.layout != null }
        var bullets = 0
        // The canvas only counts drawCircle calls. The test takes each call as one drawn bullet.
        text.layout.draw(object : Canvas(Bitmap.createBitmap(text.layout.width, text.layout.height, Bitmap.Config.ARGB_8888)) {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { bullets++ }
        })
        // More than 11 laid-out lines but exactly 11 bullets means some items wrapped without a
        // bullet on their wrapped lines.
        assertTrue(text.layout.lineCount > 11)
        assertEquals(11, bullets)
    }

    @Test
    fun favouriteFestivalsAreChosenSentAndKept() {
        val festival = openFromDrawer<FavouriteFestivalActivity>(R.string.favourite_festival)
        val grid = festival.findViewById<RecyclerView>(R.id.rcvFestival)
        // Waits until the adapter holds six festivals. rows() only sees attached views, so the
        // indexes used below must already be laid out.
        launcher.waitUntil { grid.adapter?.itemCount == 6 }
        val boxes = grid.rows().map { it.findViewById<CheckBox>(R.id.ivHoliCheckMark) }
        // Submitting with nothing checked is refused with a toast.
        festival.findViewById<Button>(R.id.btnSubmit).performClick()
        assertEquals("Please select favourite festival", launcher.latestToast())

        // Checks the first three boxes and then unchecks the first, so two remain checked. The
        // toast and the saved list both name those two in order.
        boxes[0].performClick()
        boxes[1].performClick()
        boxes[2].performClick()
        boxes[0].performClick()
        festival.findViewById<Button>(R.id.btnSubmit).performClick()
        // Submitting returns to home and finishes the festival screen.
        assertTrue(launcher.next() is SignifyHomeActivity)
        assertEquals("Your favourite festivals are saved: Holi, Eid", launcher.latestToast())
        assertTrue(festival.isFinishing)
        // Reads the list back through a new repository and data source, so the checked flags must
        // come from what was sent, not from this screen's state.
        val kept = DataRepository(RemoteDataSource()).getFestivalList().blockingGet()
        assertEquals(listOf("Holi", "Eid"), kept.filter { it.checked }.map { it.name })
    }

    @Test
    fun feedbackIsRefusedWhenEmptyAndSentOtherwise() {
        val feedback = openFromDrawer<FeedbackActivity>(R.string.feedback)
        val text = feedback.findViewById<EditText>(R.id.etFeedback)
        // Text made only of spaces counts as empty. The toast shows and no activity is started.
        text.setText("   ")
        feedback.findViewById<Button>(R.id.btnSubmit2).performClick()
        assertEquals("Please provide your feedback", launcher.latestToast())
        // peekNextStartedActivity looks at the next started intent without removing it.
        assertNull(shadowOf(launcher.app).peekNextStartedActivity())

        text.setText("The app works well")
        feedback.findViewById<Button>(R.id.btnSubmit2).performClick()
        assertTrue(launcher.next() is SignifyHomeActivity)
        assertEquals("Thank you for your feedback", launcher.latestToast())
    }

    @Test
    fun galleryShowsTheImagesFromTheBackend() {
        val gallery = openFromDrawer<GalleryActivity>(R.string.gallery)
        val list = gallery.findViewById<RecyclerView>(R.id.rcvAnnouncements)
        // The test has no other assertion: it passes once two image rows are attached.
        launcher.waitUntil { list.childCount == 2 }
    }

    @Test
    fun productListSearchesByCategoryAndText() {
        val products = openFromDrawer<ProductListActivity>(R.string.saathi_product_list)
        val grid = products.findViewById<RecyclerView>(R.id.rcvAnnouncements)
        launcher.waitUntil { grid.childCount == 2 }
        // The row texts show each product's name with its category beneath it.
        assertTrue(products.screen().contains("LED Bulb 9W\nLamps\n"))
        val spinner = products.findViewById<Spinner>(R.id.spCategory)
        // The spinner's four categories in order. Position 2 is Fans, which the search below
        // depends on.
        assertEquals(listOf("Lamps", "Battens", "Fans", "Outdoor"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })

        val noData = products.findViewById<View>(R.id.tvNoData)
        // A search text that matches no product empties the grid and shows the no-data view.
        products.findViewById<EditText>(R.id.etSearchText).setText("no such product")
        products.findViewById<Button>(R.id.btnSearch).performClick()
        launcher.waitUntil { grid.childCount == 0 }
        assertEquals(View.VISIBLE, noData.visibility)

        // Category Fans with the text "smart" leaves one product, and the no-data view is hidden
        // again.
        spinner.setSelection(2)
        products.findViewById<EditText>(R.id.etSearchText).setText("smart")
        products.findViewById<Button>(R.id.btnSearch).performClick()
        launcher.waitUntil { grid.childCount == 1 }
        assertEquals(View.GONE, noData.visibility)
        assertTrue(products.screen().contains("Smart Ceiling Fan\nFans\n"))
    }

    @Test
    fun offersOpenTheirLinkAndTheSchemeBannerShows() {
        val offers = openFromDrawer<SchemesOffersActivity>(R.string.schemes_and_offers)
        val list = offers.findViewById<RecyclerView>(R.id.rcvAnnouncements)
        // Both the offers list and the scheme banner dialog load when the screen opens. The test
        // waits for both before touching the banner.
        launcher.waitUntil { list.childCount == 2 && ShadowDialog.getLatestDialog()?.isShowing == true }
        val banner = ShadowDialog.getLatestDialog()
        assertNotNull(banner.findViewById<ImageView>(R.id.vp_home))
        // The close icon dismisses the banner.
        banner.findViewById<ImageView>(R.id.tvClose).performClick()
        assertFalse(banner.isShowing)

        assertTrue(offers.screen().contains("Festive double points\nPanel Bonanza"))
        // Tapping the second row starts an ACTION_VIEW intent for that offer's PDF. Robolectric
        // records the intent instead of opening anything, and nextStartedActivity removes it from
        // the queue.
        list.getChildAt(1).performClick()
        val opened = shadowOf(launcher.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://catalogue.example/img/pdf/panel_bonanza.pdf", opened.dataString)
    }

    @Test
    fun supportShowsNumbersAndDialsValidOnes() {
        val support = openFromDrawer<SupportActivity>(R.string.customer_support)
        val rows = support.findViewById<RecyclerView>(R.id.rcvCustomerCare)
        // Waits for three customer-care rows. The sales number comes from a separate call and
        // shows in its own view.
        launcher.waitUntil { rows.childCount == 3 }
        assertEquals("9000000101", support.findViewById<TextView>(R.id.tv_sales_num).text.toString())
        assertTrue(support.screen().contains("Toll free\n18000001234\nWhatsApp\n9000000001"))

        // Row 1 starts ACTION_DIAL with a tel: URI for its number. Taps on rows 0 and 2 start
        // nothing, which the null check below asserts.
        rows.getChildAt(1).performClick()
        val dial = shadowOf(launcher.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9000000001", dial.dataString)
        rows.getChildAt(0).performClick()
        rows.getChildAt(2).performClick()
        assertNull(shadowOf(launcher.app).nextStartedActivity)

        // The sales officer row dials the sales number shown above.
        support.findViewById<View>(R.id.ll_sales_officer).performClick()
        assertEquals("tel:9000000101", shadowOf(launcher.app).nextStartedActivity.dataString)
    }

    @Test
    fun unreachableServerKeepsTheUserOnTheScreenWithAMessage() {
        val home = launcher.home()
        // Home is already up before the API address changes. The screens opened after it must end
        // with the something-wrong toast.
        System.setProperty("saathi.api.url", "http://127.0.0.1:1/loyalty/api/")
        val feedback = openFromDrawer<FeedbackActivity>(R.string.feedback, home)
        feedback.findViewById<EditText>(R.id.etFeedback).setText("Scanner is slow")
        feedback.findViewById<Button>(R.id.btnSubmit2).performClick()
        val wrong = feedback.getString(R.string.something_wrong)
        launcher.waitUntil { launcher.latestToast() == wrong }
        // The failed send keeps the user on the feedback screen, and no activity is started.
        assertFalse(feedback.isFinishing)
        assertNull(shadowOf(launcher.app).peekNextStartedActivity())

        // Clears the recorded toasts, so the next wait cannot be satisfied by the feedback
        // screen's toast.
        ShadowToast.reset()
        val products = openFromDrawer<ProductListActivity>(R.string.saathi_product_list, home)
        launcher.waitUntil { launcher.latestToast() == wrong }
        // The category load failed, so search is refused with the select-category toast.
        products.findViewById<Button>(R.id.btnSearch).performClick()
        assertEquals(products.getString(R.string.select_category), launcher.latestToast())
    }

    @Test
    fun answersWithNoContentShowTheGenericMessage() {
        val home = launcher.home()
        val wrong = home.getString(R.string.something_wrong)
        // Each pair names a request and the screen that makes it. The offers and scheme calls both
        // belong to the offers screen, and the sales and customer-care calls both belong to
        // support.
        for ((call, screen) in listOf("GET user/getOffers" to R.string.schemes_and_offers, "GET user/getScheme" to R.string.schemes_and_offers,
                "GET user/getSalesNum" to R.string.customer_support, "GET user/getCustomerCareData" to R.string.customer_support)) {
            // Toasts are reset on each round, because showedToast checks every recorded toast, not
            // just the latest.
            ShadowToast.reset()
            // Only the next matching request gets an empty answer, so the later rounds' screens
            // start with normal answers.
            launcher.backend.answerEmptyOnce(call)
            launcher.openFromDrawer(home, screen)
            launcher.waitUntil { ShadowToast.showedToast(wrong) }
        }
    }

    @Test
    fun credentialsNoLongerValidAreReported() {
        val home = launcher.home()
        // Signs the same number in again with a different password after home has loaded. The
        // offers screen opened next must report invalid credentials.
        launcher.signIn("9876543210", "changed elsewhere")
        val offers = openFromDrawer<SchemesOffersActivity>(R.string.schemes_and_offers, home)
        launcher.waitUntil { launcher.latestToast() == offers.getString(R.string.invalidCredentials) }
        // The refusal leaves the list empty and shows no scheme banner.
        assertEquals(0, offers.findViewById<RecyclerView>(R.id.rcvAnnouncements).childCount)
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<ImageView>(R.id.vp_home))
    }
}
