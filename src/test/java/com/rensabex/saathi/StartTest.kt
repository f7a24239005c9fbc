/*
 * Starts the app from its launcher activity under Robolectric and checks where it leads. With
 * nothing stored it leads to the login screen, and with stored credentials to home.
 */
package com.rensabex.saathi

import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app started from its launcher, as a user starts it. Also the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val launcher = AppLauncher()

    @After
    fun tearDown() = launcher.stop()

    @Test
    fun newUserReachesTheLoginScreen() {
        launcher.launchFromLauncher()
        assertTrue(launcher.next() is LogInActivity)
    }

    @Test
    fun signedInUserReachesHomeWithPointsFromTheBackend() {
        launcher.signIn("9876543210", "secret")
        launcher.launchFromLauncher()
        val home = launcher.next()
        assertTrue(home is SignifyHomeActivity)
        // Home fills in only after the backend answers, so the main looper runs until 1540 shows
        // up in its texts.
        launcher.waitUntil { "1540" in launcher.texts(home.window.decorView) }
    }
}
