/*
 * Singleton (String) -> Unit callback; it ignores the item it receives.
 */
package com.rensabex.saathi.ui.components.signifysaathi.home

object SetBannersPagerCallback : Function1<String, Unit> {
    override fun invoke(item: String) {

    }
}
