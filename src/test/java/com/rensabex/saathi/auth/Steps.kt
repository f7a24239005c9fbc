/*
 * Extension functions that act as a user would on the sign-in and account screens. Clicks run the
 * main looper's pending work before returning, so a toast or dialog the click posts already exists
 * when the caller checks for it. The await helpers wait through the launcher's waitUntil until the
 * expected text is shown.
 */
package com.rensabex.saathi.auth

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.rensabex.saathi.AppLauncher
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A user's steps on the sign-in and account screens, shared by this area's tests.
 */
fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    // Runs the tasks queued on the main looper, so handlers posted by the click finish before the
    // caller checks the result.
    shadowOf(Looper.getMainLooper()).idle()
}

fun AppLauncher.startLogin(): LogInActivity {
    launchFromLauncher()
    return next() as LogInActivity
}

fun AppLauncher.startHome(mobile: String = "9876543210", password: String = "secret"): Activity {
    val home = home(mobile, password)
    // Returns only after the text "1540" appears among home's texts, so callers start from a
    // loaded home screen.
    waitUntil { "1540" in texts(home.window.decorView) }
    return home
}

fun logIn(login: Activity, mobile: String, password: String) {
    login.type(R.id.etLoginId, mobile)
    login.type(R.id.etPassword, password)
    login.click(R.id.btnLogin)
}

/** Waits for a dialog showing this text and returns it. */
fun AppLauncher.awaitDialog(text: String): Dialog {
    // Only the latest dialog is checked, and it must be showing, so an earlier dismissed dialog
    // with the same text cannot match.
    waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && text in latestDialogText() }
    return ShadowDialog.getLatestDialog()
}

fun AppLauncher.awaitToast(text: String) = waitUntil { latestToast() == text }

fun ok(dialog: Dialog) {
    // Platform and AppCompat alert dialogs are separate classes. The platform cast is tried first
    // and the AppCompat cast second; any other Dialog makes the second cast throw
    // ClassCastException.
    val button = (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
        ?: (dialog as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
    button.performClick()
    // Runs the work the button click queued before returning.
    shadowOf(Looper.getMainLooper()).idle()
}
