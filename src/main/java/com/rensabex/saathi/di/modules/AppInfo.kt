/*
 * Holds the app version, build flavor and device model; the model defaults to the running device's
 * Build.MODEL.
 */
package com.rensabex.saathi.di.modules

import android.os.Build

data class AppInfo(
        val version: String = "",
        val flavor: String = "",
        val deviceModel: String = Build.MODEL
)
