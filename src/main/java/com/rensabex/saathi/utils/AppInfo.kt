/*
 * Holds an app version label and device model, defaulting to this device.
 */
package com.rensabex.saathi.utils

import android.os.Build

data class AppInfo(
    val version: String = "7.3",
    val deviceModel: String = Build.MODEL
)
