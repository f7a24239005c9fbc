/*
 * Routes the app after the splash. Once created it has the view build its UI, and
 * moveToSignInScreen reads stored flags to choose a screen before closing the splash.
 */
package com.rensabex.saathi.ui.components.signifysaathi.splash

import android.content.Context
import com.rensabex.saathi.ui.base.BasePresenter
import com.rensabex.saathi.utils.PrefUtil
import javax.inject.Inject

class SplashPresenter @Inject constructor(
    private val context: Context,
) : BasePresenter<SplashContract.View>(), SplashContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun moveToSignInScreen() {


        // Login is checked before firstLogIn, so a logged-in user goes home even if both flags are
        // true.
        if (PrefUtil(context).getIsLoggedIn()) {
            view?.navigateToHome()
        } else if (PrefUtil(context).firstLogIn) {
            view?.navigateToChangePassword()
        } else {
            view?.navigateToSignInScreen()
        }
        view?.finishView()
    }
}
