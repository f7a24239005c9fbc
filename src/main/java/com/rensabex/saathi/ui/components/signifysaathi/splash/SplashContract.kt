/*
 * Declares the calls between the splash screen and its presenter: UI setup, three destinations,
 * closing, and one routing request.
 */
package com.rensabex.saathi.ui.components.signifysaathi.splash

import com.rensabex.saathi.ui.base.BaseContract

interface SplashContract {

    interface View : BaseContract.View {
        fun initUI()
        fun navigateToSignInScreen()
        fun navigateToHome()
        fun navigateToChangePassword()
        fun finishView()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun moveToSignInScreen()
    }
}
