/*
 * Lets the user set a new password in one of two modes, chosen by the "from" intent extra. In the
 * signed-in mode the user also enters the old password; in the forgot-password and splash modes a
 * mobile number is taken from the intent instead. initUI reads the mode once, hides the
 * old-password row when it is not needed, and wires the confirm button. The button validates the
 * fields and hands a ChangePassword model to the injected presenter, which reports back through
 * the View methods for progress, toasts and dialogs.
 */
package com.rensabex.saathi.ui.components.signifysaathi.changePassword

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.rensabex.saathi.R
import com.rensabex.saathi.models.ChangePassword
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress
import com.valbelix.signifysaathi.extensions.toast
import javax.inject.Inject

class ChangePasswordActivity :
    BaseActivity<ChangePasswordContract.View, ChangePasswordContract.Presenter>(),
    ChangePasswordContract.View, View.OnClickListener {
    /**
     * Filled by injectDependencies through the application component, and initPresenter returns
     * this same instance, so injection has to happen before the presenter is requested.
     */
    @Inject
    lateinit var mChangePasswordPresenter: ChangePasswordPresenter
    private lateinit var progress: Progress
    /**
     * Set only in the "forgotpass" and "splash" modes; being lateinit, reading it in any other
     * mode would throw, and verifyForForgotpwd only runs in those two modes.
     */
    private lateinit var mobile: String
    private lateinit var from: String

    override fun initPresenter(): ChangePasswordContract.Presenter {
        return mChangePasswordPresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun initUI() {

        setSupportActionBar(findViewById(R.id.toolbar_main))
        findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar("", getString(R.string.change_password), "")
        progress = Progress(this, R.string.please_wait)


            // A missing extra becomes the literal "null", which matches neither mode and so
            // selects the old-password flow.
            from = intent.getStringExtra("from") ?: "null"

            if (from == "forgotpass") {

                findViewById<LinearLayout>(R.id.lloldPass).visibility = View.GONE
                // Calling toString on a missing extra yields the text "null" rather than failing.
                mobile = intent.getStringExtra("mobile").toString()
            } else if (from == "splash") {
                findViewById<LinearLayout>(R.id.lloldPass).visibility = View.GONE
                mobile = intent.getStringExtra("mobile").toString()
            }


        onClick()

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_change_password

    }

    private fun onClick() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // The mode read once in initUI decides which validation runs on every click.
            if (from == "forgotpass" || from == "splash")
                verifyForForgotpwd()
            else
                verifyForChangepwd()
        }

    }

    /**
     * Checks stop at the first failure: each field non-empty, then all three at least 4
     * characters, then new equal to confirm. For example, old "abcd", new "12345" and confirm
     * "1234" pass the length check and fail the match.
     */
    private fun verifyForChangepwd() {
        val oldPass = findViewById<EditText>(R.id.etOldPass).text.toString().trim()
        val newPassword = findViewById<EditText>(R.id.etnewPassword).text.toString().trim()
        val confirmPassword = findViewById<EditText>(R.id.etconfirmPassword).text.toString().trim()

        if (oldPass.isEmpty()) {
            showToast(getString(R.string.enter_old_pass))
            return
        }

        if (newPassword.isEmpty()) {
            showToast(getString(R.string.enter_new_pass))
            return
        }

        if (confirmPassword.isEmpty()) {
            showToast(getString(R.string.confirm_new_pass))
            return
        } else if (oldPass.length < 4 || newPassword.length < 4 || confirmPassword.length < 4) {
            showToast(getString(R.string.password_lenth_4))
            return
        } else if (newPassword != confirmPassword) {
            showToast(getString(R.string.pass_not_matching))
            return
        } else {

            val changePassword = ChangePassword()
            changePassword.currentPassword = oldPass
            // confirmPassword is sent, which equals newPassword by this point.
            changePassword.newPassword = confirmPassword
            mChangePasswordPresenter.changePassword(changePassword)
        }


    }

    /**
     * Only emptiness and matching are checked here, with no minimum length, so matching
     * one-character passwords are sent.
     */
    private fun verifyForForgotpwd() {

        val newPassword = findViewById<EditText>(R.id.etnewPassword).text.toString().trim()
        val confirmPassword = findViewById<EditText>(R.id.etconfirmPassword).text.toString().trim()

        if (newPassword.isEmpty()) {
            showToast(getString(R.string.enter_new_pass))
            return
        }

        if (confirmPassword.isEmpty()) {
            showToast(getString(R.string.confirm_new_pass))
            return
        }
        else if (newPassword != confirmPassword) {
            showToast(getString(R.string.pass_not_matching))
            return
        } else {

            val changePassword = ChangePassword()
            changePassword.contactNo = mobile
            changePassword.newPassword =confirmPassword
            mChangePasswordPresenter.changeForgotPassword(changePassword)
        }


    }

    override fun onClick(p0: View?) {
        TODO("Not yet implemented")
    }

    override fun getFrom(): String {
        return from
    }

    /**
     * Closes this screen when the dialog is dismissed, and in the two mobile-number modes also
     * opens the login screen.
     */
    override fun showMsgDialogWithFinish(message: String) {

        AppUtils.showErrorDialogWithFinish(layoutInflater, this, message) {
            finish()
            if (from == "forgotpass" || from == "splash")
             // A negative request code means no result is delivered back, so this acts as a plain
             // start.
             startActivityForResult(Intent(this, LogInActivity::class.java).apply { }, -1, null)

        }
    }

    override fun showMsgDialog(message: String) {

        AppUtils.showErrorDialog(layoutInflater, this, message) {

        }

    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()

    }

    override fun showToast(toast: String) {
        toast(toast)
    }


    override fun showError() {
        toast(resources.getString(R.string.something_wrong))

    }
}
