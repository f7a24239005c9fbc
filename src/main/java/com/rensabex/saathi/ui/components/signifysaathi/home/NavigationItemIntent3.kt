/*
 * Singleton (Intent) -> Unit callback that tags the intent with a "from" extra set to "home".
 */
package com.rensabex.saathi.ui.components.signifysaathi.home

import android.content.Intent

object NavigationItemIntent3 : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("from", "home")
    }
}
