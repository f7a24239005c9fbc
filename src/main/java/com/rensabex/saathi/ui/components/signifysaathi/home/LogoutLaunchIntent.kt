/*
 * Singleton (Intent) -> Unit callback; invoking it leaves the intent unchanged.
 */
package com.rensabex.saathi.ui.components.signifysaathi.home

import android.content.Intent

object LogoutLaunchIntent : Function1<Intent, Unit> {

    override fun invoke(intent: Intent) {

    }
}
