/*
 * Simulates the two pickers the screens open: adding a photo to an image view and choosing a date.
 * Both are extensions on AppLauncher. Each taps the given view, acts on the dialog that tap shows,
 * and lets the looper settle so the screen handles the result before the caller checks it.
 */
package com.rensabex.saathi.coupon

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.rensabex.saathi.AppLauncher
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import javax.imageio.ImageIO

/**
 * The user taps a photo's image view and picks a small JPEG from the gallery, or (camera) takes
 * one with the device's camera app, which returns a thumbnail.
 */
fun AppLauncher.addPhoto(screen: Activity, imageId: Int, camera: Boolean = false) {
    // For the camera, the CAMERA permission is granted and a camera activity is registered for
    // ACTION_IMAGE_CAPTURE, so the capture intent resolves on the test device.
    if (camera) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                name = "Camera"
                applicationInfo = ApplicationInfo().apply { packageName = "camera" }
            }
        })
    }
    screen.findViewById<View>(imageId).performClick()
    // In the chooser, item 0 is the gallery and item 1 is the camera.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(if (camera) 1 else 0)
    // This is the intent the screen started for the chosen source; the result is delivered back
    // against this same intent.
    val request = shadowOf(app).nextStartedActivity
    val result = if (camera) {
        // The camera result carries a 16 by 16 bitmap in the data extra, the way a camera app
        // returns a thumbnail.
        Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888))
    } else {
        // nanoTime gives each photo its own file name, so photos added in one test don't overwrite
        // each other; the gallery result carries only the file's URI.
        val file = File(app.cacheDir, "photo${System.nanoTime()}.jpg")
        ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", file)
        Intent().setData(Uri.fromFile(file))
    }
    shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result)
    settle()
}

/** The user taps the view that opens the date picker, picks the date and confirms. */
fun AppLauncher.pickDate(screen: Activity, viewId: Int, date: LocalDate) {
    screen.findViewById<View>(viewId).performClick()
    val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
    // DatePicker months count from zero, so 14 March 1988 becomes updateDate(1988, 2, 14).
    picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    settle(100)
}
