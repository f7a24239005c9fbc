/*
 * Drives the KYC screen the way the redeem flow opens it, for the account signed in with password
 * nokyc, using the AppLauncher helpers and its fake backend. Each test signs in and starts
 * KycUpdateActivity with a type extra and showSkip set. It then types into fields, adds photos
 * through addPhoto and taps buttons, waiting on dialogs and toasts between steps because the
 * screen's requests finish asynchronously. The first test follows the success path: Aadhaar with
 * its OTP, then PAN, then the stored profile. The second goes through each input check and each
 * empty server answer in the order the screen runs them.
 */
package com.rensabex.saathi.coupon

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.rensabex.saathi.AppLauncher
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.components.signifysaathi.kycUpdate.KycUpdateActivity
import com.rensabex.saathi.ui.components.signifysaathi.updateProfile.UpdateProfileActivity
import com.rensabex.saathi.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * C4: KYC as the redeem screen opens it (Aadhaar, PAN skippable): Aadhaar with its OTP, then PAN.
 */
@RunWith(RobolectricTestRunner::class)
class KycUpdateTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own launcher, and tearDown
     * stops it.
     */
    private val launcher = AppLauncher()
    /**
     * The signed-in mobile number, which is also the key for looking up the backend's OTPs and the
     * prefix checked in the photo names.
     */
    private val mobile = "9876543212"

    @After
    fun tearDown() = launcher.stop()

    /**
     * Signs in and starts the KYC screen on the part named by type, with the skip button enabled.
     * Calling it a second time in one test, as the checks test does for PAN, signs in again and
     * starts a fresh screen.
     */
    private fun kyc(type: String): KycUpdateActivity {
        launcher.signIn(mobile, "nokyc")
        return launcher.start { putExtra("type", type); putExtra("showSkip", true) }
    }

    /**
     * Confirms the latest alert with its positive button, then lets the looper run briefly so the
     * click's effect, such as switching to PAN or finishing, happens before the next step.
     */
    private fun dialogOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        launcher.settle(100)
    }

    @Test
    fun aadhaarWithOtpThenPan() {
        val kyc = kyc(Constants.AADHAR)
        // Twelve digits is accepted; the checks test shows that eleven digits is refused.
        kyc.findViewById<EditText>(R.id.etAadharNo).setText("567890123456")
        launcher.addPhoto(kyc, R.id.ivAadharFront)
        launcher.addPhoto(kyc, R.id.ivAadharBack)
        kyc.findViewById<View>(R.id.btnRequestOTP).performClick()
        // Once the backend answers the OTP request, the screen shows an alert whose text contains
        // OTP sent.
        launcher.waitUntil { "OTP sent" in launcher.latestDialogText() }
        dialogOk()
        val resend = kyc.findViewById<View>(R.id.btnResendOtp)
        // While the one-minute countdown runs, neither the request button nor the resend button is
        // enabled.
        assertFalse(kyc.findViewById<View>(R.id.btnRequestOTP).isEnabled || resend.isEnabled)

        // the OTP can be sent again once the minute is over
        val first = launcher.backend.lastOtp(mobile)
        // Moving the main looper's clock on by 61 seconds ends the countdown, and the timer text
        // turns into the resend prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(kyc.getString(R.string.otp_not_received_resend_otp_in), kyc.findViewById<TextView>(R.id.tvTimer).text)
        resend.performClick()
        // The resend is complete once the backend holds an OTP for this mobile that differs from
        // the first one.
        launcher.waitUntil { launcher.backend.lastOtp(mobile) != first }
        dialogOk()
        // Only the newest OTP is entered; confirming it hides the Aadhaar part and shows the PAN
        // part.
        kyc.findViewById<EditText>(R.id.etOtp).setText(launcher.backend.lastOtp(mobile))
        kyc.findViewById<View>(R.id.btnConfirm).performClick()
        launcher.waitUntil { kyc.findViewById<View>(R.id.llPan).visibility == View.VISIBLE }
        assertEquals(View.GONE, kyc.findViewById<View>(R.id.llAadhar).visibility)

        kyc.findViewById<EditText>(R.id.etPAN).setText("DEFPD4567K")
        launcher.addPhoto(kyc, R.id.ivPanPhoto)
        // The same confirm button now submits the PAN with its photo; the success dialog, once
        // confirmed, finishes the screen.
        kyc.findViewById<View>(R.id.btnConfirm).performClick()
        launcher.waitUntil { "PAN updated successfully" in launcher.latestDialogText() }
        dialogOk()
        assertTrue(kyc.isFinishing)

        // the profile now holds the Aadhaar number, the PAN and each side's photo under its own side
        val profile = launcher.start<UpdateProfileActivity>()
        // The profile loads asynchronously, so the test waits for the PAN to appear before reading
        // the Aadhaar number.
        launcher.waitUntil { "DEFPD4567K" in launcher.texts(profile.window.decorView) }
        assertTrue("567890123456" in launcher.texts(profile.window.decorView))
        // Only the edit form shows the photo file names. They start with ID_CARD_FRONT_ or
        // ID_CARD_BACK_ followed by the mobile, so each side's photo is kept apart.
        profile.findViewById<View>(R.id.llEdit_profile).performClick()
        assertTrue(profile.findViewById<TextView>(R.id.tvaadharFrontPhoto).text.startsWith("ID_CARD_FRONT_$mobile"))
        assertTrue(profile.findViewById<TextView>(R.id.tvaadharBackPhoto).text.startsWith("ID_CARD_BACK_$mobile"))
    }

    @Test
    fun aadhaarAndPanChecks() {
        val kyc = kyc(Constants.AADHAR)
        val aadhaar = kyc.findViewById<EditText>(R.id.etAadharNo)
        val requestOtp = kyc.findViewById<View>(R.id.btnRequestOTP)
        val confirm = kyc.findViewById<View>(R.id.btnConfirm)
        // Each tap shows the first failing check as a toast, in this order: empty Aadhaar, an
        // eleven-digit number, then the missing front photo.
        requestOtp.performClick()
        assertEquals(kyc.getString(R.string.please_enter_aadhar), launcher.latestToast())
        aadhaar.setText("56789012345")
        requestOtp.performClick()
        assertEquals(kyc.getString(R.string.please_enter_valid_aadhar), launcher.latestToast())
        aadhaar.setText("567890123456")
        requestOtp.performClick()
        assertEquals(kyc.getString(R.string.please_capture_aadharFront), launcher.latestToast())
        launcher.addPhoto(kyc, R.id.ivAadharFront)
        launcher.addPhoto(kyc, R.id.ivAadharBack)
        // The next generate-OTP request is set up to get an empty answer, which the screen must
        // report with the generic message.
        launcher.backend.answerEmptyOnce("POST user/generateAadharOtp")
        requestOtp.performClick()
        launcher.waitUntil { launcher.latestToast() == kyc.getString(R.string.something_wrong) }
        // Confirm with no OTP fails on the empty field; with an OTP typed, it fails because no OTP
        // was generated.
        confirm.performClick()
        assertEquals(kyc.getString(R.string.please_enter_otp), launcher.latestToast())
        kyc.findViewById<EditText>(R.id.etOtp).setText("123456")
        confirm.performClick()
        assertEquals("Aadhar OTP not generated properly", launcher.latestToast())

        // a wrong OTP is refused and the Aadhaar part stays
        requestOtp.performClick()
        launcher.waitUntil { "OTP sent" in launcher.latestDialogText() }
        dialogOk()
        // Enters whichever of two six-digit codes differs from the real OTP, so the entry is wrong
        // whatever OTP the backend made.
        kyc.findViewById<EditText>(R.id.etOtp).setText(if (launcher.backend.lastOtp(mobile) == "123456") "654321" else "123456")
        confirm.performClick()
        launcher.waitUntil { "Invalid OTP" in launcher.latestDialogText() }
        assertEquals(View.VISIBLE, kyc.findViewById<View>(R.id.llAadhar).visibility)

        // A second screen opened for PAN alone shows the PAN card straight away.
        val pan = kyc(Constants.PAN)
        assertEquals(View.VISIBLE, pan.findViewById<View>(R.id.cdPan).visibility)
        pan.findViewById<EditText>(R.id.etPAN).setText("DEFPD4567")
        pan.findViewById<View>(R.id.btnConfirm).performClick()
        // PAN checks appear as a dialog rather than a toast, and only the dialog's first line is
        // compared; DEFPD4567 lacks its final letter.
        assertEquals(pan.getString(R.string.please_enter_valid_pan), launcher.latestDialogText().lines().first())
        dialogOk()
        pan.findViewById<EditText>(R.id.etPAN).setText("DEFPD4567K")
        pan.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(pan.getString(R.string.please_capture_pan_photo), launcher.latestDialogText().lines().first())
        dialogOk()
        launcher.addPhoto(pan, R.id.ivPanPhoto)
        // An empty answer to the KYC submit brings the generic toast; PAN is skippable here, so
        // skip then finishes the screen.
        launcher.backend.answerEmptyOnce("POST user/submitKYC")
        pan.findViewById<View>(R.id.btnConfirm).performClick()
        launcher.waitUntil { launcher.latestToast() == pan.getString(R.string.something_wrong) }
        pan.findViewById<View>(R.id.btnSkip).performClick()
        launcher.waitUntil { pan.isFinishing }
    }
}
