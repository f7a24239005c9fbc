/*
 * Asks the user for the runtime permissions the app needs, and offers a single-permission check
 * that other classes use too. requestForAllMandatoryPermissions builds the list for the running
 * Android version, drops what is already granted through Permissions.isPermissionGranted, and
 * sends the rest in one request.
 */
package com.rensabex.saathi.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionUtils(private val activity: Activity) {

    /**
     * Asks at once for every permission the app needs that is not granted yet: camera, location,
     * the image storage of this Android version and, from Android 13, notifications.
     */
    fun requestForAllMandatoryPermissions() {
        val permissions = mutableListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions += Manifest.permission.READ_MEDIA_IMAGES
            permissions += Manifest.permission.POST_NOTIFICATIONS
        } else {
            permissions += Manifest.permission.READ_EXTERNAL_STORAGE
            // Write access is listed only below Android 10; from Android 10 up, read access alone
            // is asked.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) permissions += Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        val missing = permissions.filterNot { Permissions.isPermissionGranted(activity, it) }
        // When everything is granted, no request is sent and no dialog appears.
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
    }

    object Permissions {
        fun isPermissionGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /**
         * The answer comes back to the activity's onRequestPermissionsResult under this code.
         */
        private const val REQUEST_CODE = 100
    }
}
