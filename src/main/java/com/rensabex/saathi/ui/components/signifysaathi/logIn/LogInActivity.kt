/*
 * Runs the login screen: it checks the mobile number and password before passing them to the
 * injected presenter, and offers routes to OTP login and password reset. It also lets the user
 * switch the app language from a spinner, and it implements the view callbacks the presenter
 * drives, such as progress, toasts, the OTP dialog, home navigation, FCM token upload and the Play
 * Store redirect. initUI wires everything, so the presenter and progress fields must be set before
 * any callback uses them. A touch flag makes sure that only language picks made by the user store
 * a language and restart the screen.
 */
package com.rensabex.saathi.ui.components.signifysaathi.logIn

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.rensabex.saathi.R
import com.rensabex.saathi.extensions.setVisible
import com.rensabex.saathi.models.Notification
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.forgotPassword.ForgotPasswordActivity
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.ui.components.signifysaathi.otpLogin.OtpLoginActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.PermissionUtils
import com.rensabex.saathi.utils.Progress
import com.rensabex.saathi.utils.SpinnerUtils

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_login.*

class LogInActivity : BaseActivity<LogInContract.View, LogInContract.Presenter>(), LogInContract.View {

    // Filled by injectDependencies and returned from initPresenter; any access before injection
    // throws, as the property is lateinit.
    @Inject
    lateinit var logInPresenter: LogInPresenter

    // Assigned in initUI, so calling showProgress or stopProgress earlier would throw.
    private lateinit var progress: Progress
    // Mirrors whether tvCheckTerms is visible; each tap on llTerms flips both together.
    private var isTermsChecked = false
    // Set only by a real touch, so a selection callback caused by setSelection leaves the stored
    // language alone.
    private var userTouch = false

    override fun getLayoutResId() = R.layout.activity_login

    override fun initPresenter(): LogInContract.Presenter {
        return logInPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        supportActionBar!!.hide()
        progress = Progress(this, R.string.please_wait)
        // Failures from the permission request are swallowed, so screen setup carries on
        // regardless.
        try {
            PermissionUtils(this).requestForAllMandatoryPermissions()
        } catch (e: Exception) { }

        logInPresenter.getAppVersion()

        // applying listener for listening click events
        setClicks()

        Log.d("TextLength","Text length in Tamil: " + tvprivacy.text.length)

        // Restores the saved position; userTouch is still false here, so the callback this
        // triggers changes nothing.
        spPreferredLanguage.setSelection(AppUtils.selectedLangPos)

        spPreferredLanguage.setOnTouchListener { v, event ->
            userTouch = true
            // Returning false leaves the touch unconsumed, so the spinner still opens its
            // dropdown.
            false
        }
        spPreferredLanguage.onItemSelectedListener = object : SpinnerUtils() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                // Example: the user touches the spinner and picks position 2, so the flag resets,
                // "bn" is stored, the send flag is set, and the screen restarts. A position
                // outside 0 to 6 stores no code but still sets the flag and restarts.
                if (userTouch) {
                    userTouch = false
                    when (position) {
                        0 -> CacheUtils.setSelectedLanguage("en")
                        1 -> CacheUtils.setSelectedLanguage("hi")
                        2 -> CacheUtils.setSelectedLanguage("bn")
                        3 -> CacheUtils.setSelectedLanguage("te")
                        4 -> CacheUtils.setSelectedLanguage("ta")
                        5 -> CacheUtils.setSelectedLanguage("kn")
                        6 -> CacheUtils.setSelectedLanguage("ml")
                    }
                    CacheUtils.setSendSelectedLang(true)
                    refreshCurrentActivity()
                }
            }
        }
    }

    // Finishing and then relaunching with the same intent rebuilds the screen from scratch,
    // keeping the original extras.
    private fun refreshCurrentActivity() {
        finish()
        startActivity(intent)
    }

    private fun setClicks() {
        tvForgotPassword.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            intent.putExtra("from", "login")
            startActivity(intent)
        }

        llTerms.setOnClickListener {
            if (isTermsChecked) {
                tvCheckTerms.visibility = View.INVISIBLE
                isTermsChecked = false
            } else if(!isTermsChecked) {
                tvCheckTerms.visibility = View.VISIBLE
                isTermsChecked = true
            }
        }

        btnRequestOtp.setOnClickListener {
            // The login id is sent exactly as typed, with none of the checks the login button
            // applies.
            logInPresenter.requestOtp(etLoginId.text.toString())
        }

        btnLogin.setOnClickListener {
                val loginId: String = etLoginId.text.toString()
                val password: String = etPassword.text.toString()
                // Checks run in order, and the first failure shows its toast and stops. For
                // example, a valid number with password "abc" fails the length test (3 < 4), so
                // doLogin is never called.
                if (loginId.isEmpty()) {
                    showToast(getString(R.string.please_enter_username))
                } else if (!AppUtils.isValidMobileNo(loginId)) {
                    showToast(getString(R.string.please_enter_valid_mobile_no))
                } else if (password.isEmpty()) {
                    showToast(getString(R.string.please_enter_password))
                } else if (password.length < 4) {
                    showToast(getString(R.string.please_enter_valid_password))
                } else {
                    logInPresenter.doLogin(loginId, password)
                }
        }
    }

    /**
     * Show Otp Dialog
     */
    override fun showDialog(status: Status) {

        val alertDialog: AlertDialog
        val view: View
        val builder: AlertDialog.Builder
        builder = AlertDialog.Builder(this)
        view = layoutInflater.inflate(R.layout.otp_dialog_layout, null)
        builder.setView(view)
        alertDialog = builder.create()
        // The dialog cannot be dismissed by back or an outside tap; only ivClose closes it.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)

        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // Wraps the transparent background with a 55 px inset on every side, leaving space around
        // the inflated layout.
        val insetDrawable = InsetDrawable(colorDrawable, 55)
        alertDialog.window!!.setBackgroundDrawable(insetDrawable)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val ivClose = view.findViewById<ImageView>(R.id.ivCloseDialog)
        val tvMessage = view.findViewById<TextView>(R.id.tvMessageForLogin)
        val btnContinue = view.findViewById<Button>(R.id.btnContinue)

        // Continue is shown only when status.code is 1; for any other code the user sees just the
        // message and the close icon.
        btnContinue.setVisible(status.code == 1)
        tvMessage.text = status.message

        ivClose.setOnClickListener { alertDialog.dismiss() }

        // Opens OTP login with the number currently in the field; the dialog itself is not
        // dismissed here.
        btnContinue.setOnClickListener {
            val intent = Intent(this, OtpLoginActivity::class.java)
            intent.putExtra("mobileNumber", etLoginId.text.toString())
            startActivity(intent)
        }

        alertDialog.show()
    }

    override fun showProgress() = progress.show()

    override fun getActivity(): Activity = this@LogInActivity

    override fun stopProgress() = progress.dismiss()

    override fun showToast(toast: String) = AppUtils.showToast(this@LogInActivity, toast)

    override fun finishView() = finish()

    override fun hideKeyboard() = AppUtils.hideKeyboard(this)

    // startActivity returns Unit, and apply then finishes this screen so that back does not return
    // to login.
    override fun navigateToHome() = startActivity(Intent(this, SignifyHomeActivity::class.java).putExtra("false", "login")).apply { finish() }

    override fun getToken() {
        Log.d("LoginActivity", "From LoginActivity getToken() invoked...")
        // Get current registration token
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("token", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }
            val token = task.result
            val notification = Notification()
            notification.token = token!!
            Log.d("LoginActivity", "From line 114 token received")
            logInPresenter.saveToken(notification)
        })
    }

    override fun showRedirectPlayStore() {
        val dbAppVersion = CacheUtils.getDbAppVersion()
        // A redirect happens only when a cached version exists and differs from 10; a null value
        // does nothing.
        if(dbAppVersion!=null && dbAppVersion!=10){
            AppUtils.redirectToPlayStore(this@LogInActivity, getString(R.string.update))
        }
    }

}
