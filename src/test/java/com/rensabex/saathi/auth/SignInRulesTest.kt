/*
 * Drives the sign-in, OTP, forgot-password, change-password and forced sign-out paths through the
 * app's own screens. Each test types inputs and waits for the exact toast or dialog the input
 * should produce. Several tests reuse one screen across a table of inputs, so each row's message
 * must appear before the next row is typed. The typing, clicking and waiting steps come from
 * Steps.kt. Afterwards the tests check the signed-in flag in PrefUtil and that the screen was not
 * finished.
 */
package com.rensabex.saathi.auth

import android.view.View
import android.widget.Button
import com.rensabex.saathi.AppLauncher
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.PrefUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The checks and refusals the sign-in and account jobs rest on: each shows its message and
 * leaves the user where they are, not signed in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own launcher.
     */
    private val launcher = AppLauncher()
    /**
     * This is a getter, so launcher.app is read at each use rather than once when the instance is
     * built.
     */
    private val app get() = launcher.app

    /**
     * Runs after every test, passing or failing, so the launcher is stopped even when an assertion
     * throws.
     */
    @After
    fun tearDown() = launcher.stop()

    @Test
    fun loginShowsTheFirstFailedCheckAndTheServersRefusal() {
        val login = launcher.startLogin()
        // The rows run in order on the same login screen, each typing over the last. Each row gets
        // one step further through the checks: both fields empty, a five-digit number, a missing
        // password, a three-letter password, then a well-formed pair the server refuses, and
        // finally an account reported as deactivated.
        for ((mobile, password, message) in listOf(
            Triple("", "", app.getString(R.string.please_enter_username)),
            Triple("98765", "secret", app.getString(R.string.please_enter_valid_mobile_no)),
            Triple("9876543210", "", app.getString(R.string.please_enter_password)),
            Triple("9876543210", "abc", app.getString(R.string.please_enter_valid_password)),
            Triple("9876543210", "wrong1", app.getString(R.string.invalidCredentials)),
            Triple("9876543214", "closed", "This account is deactivated. Please contact customer care"),
        )) {
            logIn(login, mobile, password)
            // The next row is typed only once this exact text is the latest toast.
            launcher.awaitToast(message)
        }
        // No refused attempt may set the signed-in flag, and the login screen must still be up.
        assertFalse(PrefUtil(app).getIsLoggedIn())
        assertFalse(login.isFinishing)
    }

    @Test
    fun otpRequestForAnUnknownNumberAndWrongOtpsAreRefused() {
        val login = launcher.startLogin()
        // This number gets the not-registered refusal. That dialog hides its continue button, so
        // the only way on is its close icon.
        login.type(R.id.etLoginId, "9000000001")
        login.click(R.id.btnRequestOtp)
        val refused = launcher.awaitDialog("not registered")
        assertEquals(View.GONE, refused.findViewById<Button>(R.id.btnContinue).visibility)
        refused.findViewById<View>(R.id.ivCloseDialog).performClick()

        // A known number gets the OTP-sent dialog instead. Its continue button opens the OTP entry
        // screen, which launcher.next() returns.
        login.type(R.id.etLoginId, "9876543210")
        login.click(R.id.btnRequestOtp)
        launcher.awaitDialog("OTP sent").findViewById<Button>(R.id.btnContinue).performClick()
        val otp = launcher.next()
        // The rows are an empty code, a two-digit code and a four-digit wrong code. Each is
        // refused with its own string resource, and the user stays on the OTP screen, not signed
        // in.
        for ((entry, message) in listOf(
            "" to R.string.enter_otp, "12" to R.string.enter_valid_otp, "0000" to R.string.invalid_otp
        )) {
            otp.type(R.id.etOtp, entry)
            otp.click(R.id.btnSubmitOtp)
            launcher.awaitToast(app.getString(message))
        }
        assertFalse(PrefUtil(app).getIsLoggedIn())
        assertFalse(otp.isFinishing)
    }

    @Test
    fun forgotPasswordRefusesBadNumbersAndAWrongOtp() {
        launcher.startLogin().click(R.id.tvForgotPassword)
        val forgot = launcher.next()
        // Empty and three-digit numbers are refused by toast. Unknown and known numbers get
        // dialogs instead, which ok() dismisses through their positive button.
        for ((entry, message) in listOf("" to R.string.enter_mobileNo, "123" to R.string.enter_valid_mobileNo)) {
            forgot.type(R.id.etMobileNumberSignifyId, entry)
            forgot.click(R.id.ll_otp_using_sms)
            launcher.awaitToast(app.getString(message))
        }
        forgot.type(R.id.etMobileNumberSignifyId, "9000000001")
        forgot.click(R.id.ll_otp_using_sms)
        ok(launcher.awaitDialog("not registered"))

        forgot.type(R.id.etMobileNumberSignifyId, "9876543210")
        forgot.click(R.id.ll_otp_using_sms)
        ok(launcher.awaitDialog("OTP sent"))
        // Here the OTP is typed into the same etMobileNumberSignifyId field and submitted with
        // btnconfirm.
        forgot.type(R.id.etMobileNumberSignifyId, "0000")
        forgot.click(R.id.btnconfirm)
        ok(launcher.awaitDialog("Invalid OTP"))
        // The confirm button stays visible after the invalid-OTP dialog, so the user can try
        // again.
        assertEquals(View.VISIBLE, forgot.findViewById<View>(R.id.btnconfirm).visibility)
    }

    @Test
    fun changePasswordChecksItsFieldsAndKeepsTheOldPasswordWhenRefused() {
        // The user is signed in as startHome's default user, whose password is "secret". The
        // change-password screen is reached through its drawer title.
        val change = launcher.openFromDrawer(launcher.startHome(), R.string.change_password)
        // Each row leaves one field empty or breaks one rule. The three-letter new password trips
        // the length message, and two different new passwords trip the mismatch message.
        for ((fields, message) in listOf(
            listOf("", "newer1", "newer1") to R.string.enter_old_pass,
            listOf("secret", "", "newer1") to R.string.enter_new_pass,
            listOf("secret", "newer1", "") to R.string.confirm_new_pass,
            listOf("secret", "new", "new") to R.string.password_lenth_4,
            listOf("secret", "newer1", "newer2") to R.string.pass_not_matching,
        )) {
            change.type(R.id.etOldPass, fields[0])
            change.type(R.id.etnewPassword, fields[1])
            change.type(R.id.etconfirmPassword, fields[2])
            change.click(R.id.btnConfirm)
            launcher.awaitToast(app.getString(message))
        }
        // Every field check passes here, so this refusal comes from the server's answer about the
        // current password.
        change.type(R.id.etOldPass, "wrong1")
        change.type(R.id.etnewPassword, "newer1")
        change.type(R.id.etconfirmPassword, "newer1")
        change.click(R.id.btnConfirm)
        ok(launcher.awaitDialog("Current password is incorrect"))
        assertFalse(change.isFinishing)
        // The cached credentials still decrypt to the original password, so the refused change
        // left them as they were.
        assertEquals("secret", AppUtils.encryption.decrypt(CacheUtils.getUserCreds().password))
    }

    @Test
    fun sessionTheServerEndedGoesBackToLogin() {
        // This user's session is one the server ends. Launching goes through the first started
        // activity and then on to login.
        launcher.signIn("9876543213", "forced")
        launcher.launchFromLauncher()
        launcher.next()
        // The second activity after launch must be login, and the signed-in flag must be cleared.
        assertTrue(launcher.next() is LogInActivity)
        assertFalse(PrefUtil(app).getIsLoggedIn())
    }
}
