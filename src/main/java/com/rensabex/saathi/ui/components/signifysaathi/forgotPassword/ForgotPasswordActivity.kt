/*
 * Runs password recovery in two stages on one form. The user first enters a mobile number to have
 * an OTP sent, and the same input field is then reused for the OTP. Taps go to
 * ForgotPasswordPresenter, which makes the network calls and reports back through showResponse and
 * showResponseverify. A sent OTP reshapes the form for OTP entry, and a verified OTP opens
 * ChangePasswordActivity with the mobile number. The "from" extra, read in initUI, decides whether
 * leaving the flow returns to SplashActivity or to the base login navigation.
 */
package com.rensabex.saathi.ui.components.signifysaathi.forgotPassword

import android.view.MenuItem
import android.view.View
import com.rensabex.saathi.R
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.changePassword.ChangePasswordActivity
import com.rensabex.saathi.ui.components.signifysaathi.splash.SplashActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Progress
import com.valbelix.signifysaathi.extensions.launchActivity
import com.valbelix.signifysaathi.extensions.toast
import kotlinx.android.synthetic.main.activity_forgot_password.*
import javax.inject.Inject

class ForgotPasswordActivity : BaseActivity<ForgotPasswordContract.View, ForgotPasswordContract.Presenter>(),
    ForgotPasswordContract.View {

    @Inject
    lateinit var forgotPasswordPresenter: ForgotPasswordPresenter
    /**
     * Assigned from the field on each tap of the SMS row, whatever the validation outcome, and
     * later passed to ChangePasswordActivity.
     */
    lateinit var mobile: String
    private lateinit var progress: Progress
    private var from = ""

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        // A missing extra becomes the string "null" through toString(), so from equals "splash"
        // only when that exact value was passed.
        from = intent.getStringExtra("from").toString()
        if (from == "splash") {
            tvFP.visibility = View.GONE
        }
        CacheUtils.clearUserDetails()
        setClicks()
    }

    override fun getLayoutResId(): Int = R.layout.activity_forgot_password
    override fun initPresenter(): ForgotPasswordPresenter = forgotPasswordPresenter
    override fun injectDependencies() {
        applicationComponent.inject(this@ForgotPasswordActivity)
    }

    override fun finishView() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // After a home tap, onBackPressed runs and the base handling still decides the returned
        // value.
        return super.onOptionsItemSelected(item)
    }

    private fun setClicks() {
        // Stage one: the presenter validates the number and, if it is valid, requests the OTP.
        ll_otp_using_sms.setOnClickListener {
            forgotPasswordPresenter.validateMobileNumber(etMobileNumberSignifyId.text.toString())
            mobile = etMobileNumberSignifyId.text.toString()
        }

        // Stage two: by now the field holds the OTP, which the presenter checks together with the
        // number it stored in stage one.
        btnconfirm.setOnClickListener {
            forgotPasswordPresenter.verifyMobile(etMobileNumberSignifyId.text.toString())
        }
    }

    override fun showToast(toast: String) {
        toast(toast)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showResponse(status: Status) {
        // Code 1 means the OTP was sent. The dialog callback then switches the form to OTP entry
        // by clearing the field, hiding the number controls and showing the confirm button. Any
        // other code leaves through navigateToLogin.
        when (status.code) {
            1 -> {
                AppUtils.showErrorDialog(layoutInflater, this, status.message!!) {
                    etMobileNumberSignifyId.setText("")
                    ivMob.visibility = View.GONE
                    ll_otp_using_sms.visibility = View.GONE
                    tvMsg.text = getString(R.string.please_enter_otp)
                    etMobileNumberSignifyId.hint = getString(R.string.enter_otp)
                    btnconfirm.visibility = View.VISIBLE
                }
            }
            else -> {
                AppUtils.showErrorDialog(layoutInflater, this, status.message!!) {
                    navigateToLogin()
                }
            }
        }
    }

    override fun navigateToLogin() {
        // Coming from splash, this screen closes and the splash screen is started again instead of
        // the base login navigation.
        if (from == "splash") {
            finish()
            launchActivity<SplashActivity> { }
        } else {
            super.navigateToLogin()
        }
    }

    override fun showResponseverify(status: Status) {
        when (status.code) {
            1 -> {
                AppUtils.showErrorDialog(layoutInflater, this, status.message!!) {
                    // Both branches finish this screen and pass the stored mobile; only the from
                    // extra differs.
                    if (from == "splash") {
                        finish()
                        launchActivity<ChangePasswordActivity> {
                            putExtra("from", "splash")
                            putExtra("mobile", mobile)
                        }
                    } else {
                        finish()
                        launchActivity<ChangePasswordActivity> {
                            putExtra("from", "forgotpass")
                            putExtra("mobile", mobile)
                        }
                    }
                }
            }
            else -> {
                AppUtils.showErrorDialog(layoutInflater, this, status.message!!) {
                    navigateToLogin()
                }
            }
        }
    }
}
