/*
 * Handles the OTP verification screen. It reads the mobile number from the launching intent and
 * starts a 60-second countdown that keeps the resend button disabled. Submit and resend taps are
 * forwarded to the injected presenter, which calls back through the contract methods for progress,
 * toasts, token fetch and navigation. getToken asks Firebase Messaging for the device registration
 * token and passes it to the presenter wrapped in a Notification. initPresenter reads a lateinit
 * field, so injectDependencies must have run before it.
 */
package com.rensabex.saathi.ui.components.signifysaathi.otpLogin

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.rensabex.saathi.R
import com.rensabex.saathi.models.Notification
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress
import java.util.Locale
import javax.inject.Inject

class OtpLoginActivity : BaseActivity<OtpLoginContract.View, OtpLoginContract.Presenter>(), OtpLoginContract.View {

    @Inject
    lateinit var otpLoginPresenter: OtpLoginPresenter

    /**
     * Stays empty when the intent lacks the extra. In that case resend is skipped, but submit
     * still sends the empty value.
     */
    private var mobileNumber: String = ""

    private lateinit var progress: Progress
    /**
     * Kept so that onDestroy can cancel the countdown. Otherwise it would keep ticking and
     * updating views after the activity is gone.
     */
    private var timer: CountDownTimer? = null

    override fun getLayoutResId(): Int = R.layout.activity_otp_login

    override fun initPresenter(): OtpLoginContract.Presenter = otpLoginPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {

        progress = Progress(this, R.string.please_wait)

        mobileNumber = intent?.getStringExtra("mobileNumber") ?: ""

        startTimer()

        findViewById<Button>(R.id.btnSubmitOtp).setOnClickListener {
            otpLoginPresenter.verifiedOtp(findViewById<EditText>(R.id.etOtp).text.toString(), mobileNumber)
        }

        findViewById<Button>(R.id.btnResendOtp).setOnClickListener {
            // Clears any previously typed code before a new OTP is requested.
            findViewById<EditText>(R.id.etOtp).setText("")

            if(mobileNumber.isNotEmpty())
                otpLoginPresenter.requestOtp(mobileNumber)

        }
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Disables and dims the resend button, then counts down 60 seconds in one-second ticks.
     */
    override fun startTimer() {
        findViewById<Button>(R.id.btnResendOtp).isEnabled = false
        findViewById<Button>(R.id.btnResendOtp).isClickable = false
        findViewById<Button>(R.id.btnResendOtp).alpha = 0.4f

        timer = object : CountDownTimer( 60000L, 1000 ) {

            override fun onTick(millisUntilFinished: Long) {
                // For example, 45,300 ms remaining gives 45, which is shown as "45". Values under
                // ten get a leading zero, such as "07".
                val timeInSeconds = millisUntilFinished / 1000
                val strDate = "${getString(R.string.otp_not_received_resend_otp)}" +
                        " ${String.format(Locale.ENGLISH, "%02d", timeInSeconds % 60)}" +
                        " ${getString(R.string.seconds)}"

                findViewById<TextView>(R.id.tvTimer).text = strDate
            }

            // When the countdown ends, the resend button becomes enabled and fully opaque again.
            override fun onFinish() {
                findViewById<TextView>(R.id.tvTimer).text = getString(R.string.otp_not_received_resend_otp_in)
                findViewById<Button>(R.id.btnResendOtp).isEnabled = true
                findViewById<Button>(R.id.btnResendOtp).isClickable = true
                findViewById<Button>(R.id.btnResendOtp).alpha = 1.0f
            }
        }.start()
    }

    override fun getToken() {
        Log.d("LoginActivity", "From LoginActivity getToken() invoked...")
        FirebaseMessaging.getInstance().token.addOnCompleteListener( object : OnCompleteListener<String> {
            override fun onComplete(task: Task<String>) {
                // On failure the error is logged and nothing is passed to the presenter.
                if (!task.isSuccessful) {
                    Log.w("token", "Fetching FCM registration token failed", task.exception)
                    return
                }
                val token = task.result
                val notification = Notification()
                notification.token = token!!
                Log.d("LoginActivity", "From line 114 token is : $token")
                otpLoginPresenter.saveToken(notification)

            }
        })
    }

    override fun showProgress() {
        progress.show()
    }

    override fun getActivity(): Activity? {
        return this
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun finishView() {
        finish()
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }

    /**
     * Finishing after the launch keeps Back from returning to OTP entry.
     */
    override fun navigateToHome() {
        val intent = Intent(this, SignifyHomeActivity::class.java)
        intent.putExtra("false", "login")
        startActivity(intent)
        finish()
    }

}
