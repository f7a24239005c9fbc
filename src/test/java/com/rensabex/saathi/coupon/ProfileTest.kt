/*
 * Tests the profile screen in its view and edit modes, and the delete-account page it links to,
 * against the launcher's fake backend. The tests sign in as different seeded accounts, then start
 * or reach UpdateProfileActivity and switch to the edit form with llEdit_profile. They fill
 * fields, photos and the date through the picker helpers, then tap save. Save's checks are read
 * from toasts in the order the screen runs them. A successful save returns to home, whose prompts
 * are told apart by their text and by the number of dialogs shown before the save.
 */
package com.rensabex.saathi.coupon

import android.app.Dialog
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.rensabex.saathi.AppLauncher
import com.rensabex.saathi.R
import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.ui.components.signifysaathi.deleteAccount.DeleteAccountActivity
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.ui.components.signifysaathi.updateProfile.UpdateProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * C5: the profile viewed and updated, from home's profile prompt; C6: the delete-account page.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val launcher = AppLauncher()

    @After
    fun tearDown() = launcher.stop()

    /**
     * Returns the last dialog ever shown, whether still showing or not, whose view tree contains
     * text, or null if none does. Dialogs before index from are skipped, so a count taken earlier
     * limits the search to dialogs shown after that point.
     */
    private fun dialogSaying(text: String, from: Int = 0): Dialog? =
        ShadowDialog.getShownDialogs().drop(from).lastOrNull { text in launcher.texts(it.window!!.decorView) }

    /**
     * Reads a text view's text as a String so that assertEquals can compare it.
     */
    private fun text(screen: UpdateProfileActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    private fun type(screen: UpdateProfileActivity, id: Int, value: String) = screen.findViewById<EditText>(id).setText(value)

    @Test
    fun profileUpdatedFromHomesPrompt() {
        launcher.signIn("9876543211", "welcome")
        launcher.launchFromLauncher()
        launcher.next()
        // Home shows its PAN prompt after loading, and the prompt's OK button opens the profile
        // screen.
        launcher.waitUntil { dialogSaying("Please update your PAN card") != null }
        dialogSaying("Please update your PAN card")!!.findViewById<View>(R.id.btnOk).performClick()
        val profile = launcher.next() as UpdateProfileActivity
        launcher.waitUntil { "Maharashtra" in launcher.texts(profile.window.decorView) }
        assertTrue(launcher.texts(profile.window.decorView).let { "Pune" in it && "345678901234" in it })

        // The toggle hides the profile view and shows the edit form.
        profile.findViewById<View>(R.id.llEdit_profile).performClick()
        assertEquals(View.GONE, profile.findViewById<View>(R.id.llProfile).visibility)
        assertEquals("9876543211", text(profile, R.id.etMobilenumEdit))
        // This account already has an Aadhaar number on file, so the Aadhaar field is locked.
        assertFalse(profile.findViewById<View>(R.id.etAadharnumEdit).isEnabled)
        assertEquals("ID_CARD_FRONT_seed11.jpg", text(profile, R.id.tvaadharFrontPhoto))
        // The PAN photo field must not show the Aadhaar front photo's name.
        assertNotEquals("ID_CARD_FRONT_seed11.jpg", text(profile, R.id.tvPanPhoto))
        assertEquals("Maharashtra", (profile.findViewById<Spinner>(R.id.spState).selectedItem as PdfData).name)
        type(profile, R.id.etWhatsappnumEdit, "9876543211")
        type(profile, R.id.etAddressEdit, "4 MG Road")
        type(profile, R.id.etPincodeEdit, "411001")
        type(profile, R.id.etPancardEdit, "CDEPV3456H")
        launcher.pickDate(profile, R.id.iv_dob, LocalDate.of(1988, 3, 14))
        profile.findViewById<Spinner>(R.id.spWork).setSelection(1)
        // The number of dialogs shown before save; only dialogs after it count as home's new
        // prompt.
        val shown = ShadowDialog.getShownDialogs().size
        profile.findViewById<View>(R.id.btnSave).performClick()

        assertTrue(launcher.next() is SignifyHomeActivity)
        assertEquals("Profile updated successfully", launcher.latestToast())
        assertTrue(profile.isFinishing)
        // home's prompt now asks for the rest of the profile, no longer for the PAN
        launcher.waitUntil { dialogSaying("Your profile is incomplete", shown) != null }
        assertEquals(null, dialogSaying("Please update your PAN card", shown))
    }

    @Test
    fun profileChecksPreviewAndPhotoUploads() {
        launcher.signIn("9876543212", "nokyc")
        val profile = launcher.start<UpdateProfileActivity>()
        launcher.waitUntil { "Chennai" in launcher.texts(profile.window.decorView) }
        profile.findViewById<View>(R.id.llEdit_profile).performClick()
        // Taps save and expects the given message to be the latest toast.
        fun saveShows(message: Int) {
            profile.findViewById<View>(R.id.btnSave).performClick()
            assertEquals(profile.getString(message), launcher.latestToast())
        }
        // With every field empty, the first complaint is the missing Aadhaar number.
        saveShows(R.string.please_enter_aadhar)
        // A five-digit WhatsApp number is refused even though Aadhaar is still empty, so that
        // check runs earlier. Clearing the field again shows that an empty WhatsApp number passes.
        type(profile, R.id.etWhatsappnumEdit, "98765")
        saveShows(R.string.enter_valid_whatsappno)
        type(profile, R.id.etWhatsappnumEdit, "")
        // The PAN works the same way: a malformed PAN is refused ahead of the Aadhaar check, and
        // an empty one passes.
        type(profile, R.id.etPancardEdit, "ABCDE")
        saveShows(R.string.please_enter_valid_pan)
        type(profile, R.id.etPancardEdit, "")
        type(profile, R.id.etAadharnumEdit, "567890123456")
        // Once Aadhaar is filled, the checks move on to date of birth, then the Aadhaar front
        // photo, then the work specialization.
        saveShows(R.string.please_enter_dob)
        launcher.pickDate(profile, R.id.iv_dob, LocalDate.of(1990, 7, 1))
        saveShows(R.string.please_capture_aadharFront)
        launcher.addPhoto(profile, R.id.ivAadharFront)
        launcher.addPhoto(profile, R.id.ivAadharBack)
        saveShows(R.string.select_work_specialization)
        profile.findViewById<Spinner>(R.id.spWork).setSelection(2)

        // preview shows the entries in the profile view until the toggle goes back to the form
        profile.findViewById<View>(R.id.btnPreview).performClick()
        // Preview hides the edit form and fills the profile view from the entries, with the date
        // shown as day-month-year.
        assertEquals(View.GONE, profile.findViewById<View>(R.id.llEdit).visibility)
        assertEquals("567890123456", text(profile, R.id.tvAadharnum))
        assertEquals("01-07-1990", text(profile, R.id.tvDob))
        profile.findViewById<View>(R.id.llEdit_profile).performClick()
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.llEdit).visibility)
        // Returning to the form keeps what was typed, and save then succeeds.
        assertEquals("567890123456", text(profile, R.id.etAadharnumEdit))
        profile.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(launcher.next() is SignifyHomeActivity)
        assertEquals("Profile updated successfully", launcher.latestToast())
    }

    @Test
    fun aProfileTheServerSendsNothingForShowsTheGenericMessage() {
        // The profile request is set up to get an empty answer before the screen starts, so
        // loading shows the generic message.
        launcher.backend.answerEmptyOnce("GET user/getprofile")
        launcher.signIn("9876543210", "secret")
        val profile = launcher.start<UpdateProfileActivity>()
        assertEquals(profile.getString(R.string.something_wrong), launcher.latestToast())
    }

    @Test
    fun deleteAccountPageFromTheProfile() {
        launcher.signIn("9876543210", "secret")
        val profile = launcher.start<UpdateProfileActivity>()
        profile.findViewById<View>(R.id.llDeleteAccount).performClick()
        val page = launcher.next() as DeleteAccountActivity
        val web = page.findViewById<WebView>(R.id.deleteAccountWebView)
        // The page loads the account portal's delete page in a WebView with JavaScript enabled.
        assertEquals("https://account-portal.example/DeleteAccount.aspx", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
    }
}
