/*
 * Runs the splash screen: it hides the action bar and, 1500 ms later, asks the injected presenter
 * to pick the next screen. The presenter answers by calling one of the three navigate methods and
 * then finishView. Each navigate method starts its activity, and finishView closes the splash.
 * Injection through the application component must fill splashPresenter before initPresenter hands
 * it to the base class.
 */
package com.rensabex.saathi.ui.components.signifysaathi.splash

import android.content.Intent
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.forgotPassword.ForgotPasswordActivity
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInActivity
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class SplashActivity : BaseActivity<SplashContract.View, SplashContract.Presenter>(), SplashContract.View {

    @Inject
    lateinit var splashPresenter: SplashPresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash

    }

    override fun initPresenter(): SplashPresenter {
        return splashPresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun initUI() {
        supportActionBar!!.hide()

        // The task runs on the Timer's own thread after 1500 milliseconds, not on the main thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                splashPresenter.moveToSignInScreen()
            }
        }, 1500)
    }

    override fun navigateToSignInScreen() {
        val intent = Intent(this@SplashActivity, LogInActivity::class.java)
        startActivity(intent)
    }

    override fun navigateToHome() {
        val intent = Intent(this@SplashActivity, SignifyHomeActivity::class.java)
        startActivity(intent)
    }

    override fun navigateToChangePassword() {
        startActivity(Intent(this, ForgotPasswordActivity::class.java).apply {
            // The password screen is opened with the extra "from" set to "splash".
            putExtra("from", "splash")
        })
    }

    override fun finishView() {
        finish()
    }
}
