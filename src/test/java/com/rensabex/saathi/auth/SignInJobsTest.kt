package com.rensabex.saathi.auth

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.Spinner
import com.rensabex.saathi.AppLauncher
import com.rensabex.saathi.R
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.remote.RemoteDataSource
import com.rensabex.saathi.ui.components.signifysaathi.changePassword.ChangePasswordActivity
import com.rensabex.saathi.ui.components.signifysaathi.forgotPassword.ForgotPasswordActivity
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInActivity
import com.rensabex.saathi.ui.components.signifysaathi.otpLogin.OtpLoginActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.PrefUtil
import io.paperdb.Paper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The sign-in and account jobs (S1-S8), each run from the launcher as its user runs it, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty store and its
     * own backend.
     */
    private val launcher = AppLauncher()
    private val app get() = launcher.app
    /**
     * The same Encryption the app stores credentials with, so the test can decrypt what was saved.
     */
    private val crypt get() = AppUtils.encryption

    @After
    fun tearDown() = launcher.stop()

    @Test
    fun firstLoginUserSetsAPasswordOnTheNextStart() {
        // 9876543211 is the account that signs in with a first password, so firstLogIn is set once
        // home opens.
        logIn(launcher.startLogin(), "9876543211", "welcome")
        val home = launcher.next()
        assertTrue(PrefUtil(app).firstLogIn)
        logOut(home)

        // On the next start, the launcher sends this user to the forgot-password screen with
        // from=splash, not login, and tvFP is hidden there.
        launcher.launchFromLauncher()
        val forgot = launcher.next() as ForgotPasswordActivity
        assertEquals("splash", forgot.intent.getStringExtra("from"))
        assertEquals(View.GONE, forgot.findViewById<View>(R.id.tvFP).visibility)
        val change = resetPassword(forgot, "9876543211")
        assertEquals("splash", change.intent.getStringExtra("from"))
        setNewPassword(change, "mine1")
        // Setting the password leads back to login and clears firstLogIn, so a further start opens
        // login directly.
        assertTrue(launcher.next() is LogInActivity)
        assertFalse(PrefUtil(app).firstLogIn)

        launcher.launchFromLauncher()
        assertTrue(launcher.next() is LogInActivity)
    }

    @Test
    fun passwordLoginStoresEncryptedCredentialsAndOpensHome() {
        logIn(launcher.startLogin(), "9876543210", "secret")
        assertTrue(launcher.next() is SignifyHomeActivity)
        val creds = CacheUtils.getUserCreds()
        // Neither value is kept in plain text, but each decrypts back to what was typed.
        assertFalse(creds.userName == "9876543210" || creds.password == "secret")
        assertEquals("9876543210", crypt.decrypt(creds.userName))
        assertEquals("secret", crypt.decrypt(creds.password))
        assertEquals("password", creds.authType)
        assertTrue(PrefUtil(app).getIsLoggedIn())
        assertEquals("Ravi Kumar", CacheUtils.getSignifyUser().name)
        // the messaging token is asked for; offline none comes and the failure branch runs
        launcher.waitUntil { ShadowLog.getLogsForTag("token").any { "token failed" in it.msg } }
    }

    @Test
    fun loginScreenPromptsForAnUpdateOnlyWhenTheServerHasAnotherVersion() {
        launcher.startLogin()
        launcher.waitUntil { CacheUtils.getDbAppVersion() == 10 }
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && it is AlertDialog })

        // After the server's version is raised to 11, a fresh login screen shows the update prompt
        // and stores 11.
        launcher.backend.setAppVersion(11)
        launcher.startLogin()
        launcher.awaitDialog(app.getString(R.string.update))
        assertEquals(11, CacheUtils.getDbAppVersion())
    }

    @Test
    fun choosingALanguageRestartsTheLoginScreenInIt() {
        val login = launcher.startLogin()
        val spinner = login.findViewById<Spinner>(R.id.spPreferredLanguage)
        // Seven entries, one for each of the seven codes AppUtils.selectedLangPos looks up.
        assertEquals(7, spinner.count)
        // The touch comes before setSelection, so the choice of position 1, the code hi, arrives
        // as from a touched spinner.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        spinner.setSelection(1)
        // The screen finishes and relaunches itself, and the new one keeps position 1 and shows
        // the login button in Hindi.
        val again = launcher.next() as LogInActivity
        assertTrue(login.isFinishing)
        assertEquals(1, again.findViewById<Spinner>(R.id.spPreferredLanguage).selectedItemPosition)
        assertEquals("लॉग इन", again.findViewById<Button>(R.id.btnLogin).text.toString())
    }

    @Test
    fun otpLoginWithTheIssuedOtpOpensHome() {
        val login = launcher.startLogin()
        login.type(R.id.etLoginId, "9876543210")
        login.click(R.id.btnRequestOtp)
        // The continue button of the OTP-sent dialog opens the OTP screen, which gets the number
        // as the mobileNumber extra.
        launcher.awaitDialog("OTP sent").findViewById<Button>(R.id.btnContinue).performClick()
        val otp = launcher.next() as OtpLoginActivity
        assertEquals("9876543210", otp.intent.getStringExtra("mobileNumber"))

        val resend = otp.findViewById<Button>(R.id.btnResendOtp)
        assertFalse(resend.isEnabled)
        // Resend starts disabled and is enabled after 61 seconds of main-looper time have run the
        // countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        resend.performClick()
        launcher.waitUntil { launcher.latestToast()?.startsWith("OTP sent") == true }
        // Resending sends a new OTP and disables the button again.
        assertFalse(resend.isEnabled)

        otp.type(R.id.etOtp, launcher.backend.lastOtp("9876543210"))
        otp.click(R.id.btnSubmitOtp)
        assertTrue(launcher.next() is SignifyHomeActivity)
        // An OTP sign-in stores authType otp where a password sign-in stores password.
        assertEquals("otp", CacheUtils.getUserCreds().authType)
        assertTrue(PrefUtil(app).getIsLoggedIn())
    }

    @Test
    fun forgottenPasswordIsResetWithAnOtpAndThenSignsIn() {
        launcher.startLogin().click(R.id.tvForgotPassword)
        val forgot = launcher.next() as ForgotPasswordActivity
        assertEquals("login", forgot.intent.getStringExtra("from"))
        val change = resetPassword(forgot, "9876543210")
        // Reached from login, the old-password row is hidden, while the drawer route in the next
        // test shows it.
        assertEquals(View.GONE, change.findViewById<View>(R.id.lloldPass).visibility)
        setNewPassword(change, "fresh1")

        logIn(launcher.next(), "9876543210", "fresh1")
        assertTrue(launcher.next() is SignifyHomeActivity)
    }

    @Test
    fun signedInUserChangesThePasswordFromTheDrawer() {
        val change = launcher.openFromDrawer(launcher.startHome(), R.string.change_password)
        assertEquals(View.VISIBLE, change.findViewById<View>(R.id.lloldPass).visibility)
        change.type(R.id.etOldPass, "secret")
        change.type(R.id.etnewPassword, "newer1")
        change.type(R.id.etconfirmPassword, "newer1")
        change.click(R.id.btnConfirm)
        ok(launcher.awaitDialog("Password changed"))
        // OK on the confirmation dialog finishes the change screen.
        assertTrue(change.isFinishing)
        assertEquals("newer1", crypt.decrypt(CacheUtils.getUserCreds().password))
        // the next request authenticates with the new password
        assertEquals("1", RemoteDataSource().userDetails().blockingGet().errorCode)
    }

    @Test
    fun logoutClearsTheSessionAndTheNextStartOpensLogin() {
        val home = launcher.startHome()
        assertTrue(logOut(home) is LogInActivity)
        assertTrue(home.isFinishing)
        assertFalse(PrefUtil(app).getIsLoggedIn())
        // Logout empties the stored credentials and deletes the user record under
        // key_signify_user.
        assertNull(CacheUtils.getUserCreds().userName)
        assertNull(Paper.book().read<SignifyUser>("key_signify_user"))

        launcher.launchFromLauncher()
        assertTrue(launcher.next() is LogInActivity)
        // the server ended the session too
        launcher.signIn("9876543210", "secret")
        // signIn only stores credentials locally, so this call reaches the server, and its logout
        // field of 1 reflects the earlier logout.
        assertEquals("1", RemoteDataSource().userDetails().blockingGet().logout)
    }

    private fun logOut(home: Activity): Activity {
        // Lets home's first requests return before the drawer is used.
        launcher.settle()
        home.click(R.id.ivMenu)
        home.click(R.id.llLogout)
        // Logout asks for confirmation first, and confirming leads to the screen that is returned.
        ok(launcher.awaitDialog(app.getString(R.string.are_you_sure_want_to_logout)))
        return launcher.next()
    }

    /** The forgot-password screen: the number, then the OTP the backend sent; opens the new-password screen. */
    private fun resetPassword(forgot: Activity, mobile: String): Activity {
        forgot.type(R.id.etMobileNumberSignifyId, mobile)
        forgot.click(R.id.ll_otp_using_sms)
        ok(launcher.awaitDialog("OTP sent"))
        // Once the OTP is sent, the screen shows the enter-OTP message and the same field then
        // takes the OTP.
        assertEquals(app.getString(R.string.please_enter_otp), launcher.texts(forgot.findViewById(R.id.tvMsg)))
        forgot.type(R.id.etMobileNumberSignifyId, launcher.backend.lastOtp(mobile))
        forgot.click(R.id.btnconfirm)
        ok(launcher.awaitDialog("OTP verified"))
        val change = launcher.next() as ChangePasswordActivity
        // The number reaches the new-password screen as the mobile extra.
        assertEquals(mobile, change.intent.getStringExtra("mobile"))
        return change
    }

    private fun setNewPassword(change: Activity, password: String) {
        change.type(R.id.etnewPassword, password)
        change.type(R.id.etconfirmPassword, password)
        change.click(R.id.btnConfirm)
        // The Password set confirmation is closed with OK, which leaves the screen that follows to
        // the caller's next().
        ok(launcher.awaitDialog("Password set"))
    }
}
