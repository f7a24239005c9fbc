package com.rensabex.saathi.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Locale

object AppUtils {

    @get:JvmName("encryptionHelper")
    val encryption = Encryption("saathi.user.creds")

    fun getEncryption(): Encryption = encryption

    /**
     * Spinner position of the stored language, in the order of the language spinner's entries.
     */
    val selectedLangPos: Int
        get() = listOf("en", "hi", "bn", "te", "ta", "kn", "ml").indexOf(CacheUtils.getSelectedLanguage())

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
    }

    /**
     * The inflater parameters of the dialogs below are unused: the dialogs are plain AlertDialogs.
     * Each callback runs when the dialog's OK button is pressed.
     */
    fun showErrorDialog(inflater: LayoutInflater, activity: Activity, message: String, onClose: () -> Unit) {
        showMessage(activity, null, message, true, onClose)
    }

    fun showErrorDialogRed(inflater: LayoutInflater, activity: Activity, message: String, onClose: () -> Unit) {
        val red = SpannableString(message)
        red.setSpan(ForegroundColorSpan(Color.RED), 0, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        showMessage(activity, null, red, true, onClose)
    }

    /**
     * Can only be closed with OK, whose callback usually finishes the screen.
     */
    fun showErrorDialogWithFinish(inflater: LayoutInflater, activity: Activity, message: String, onClose: () -> Unit) {
        showMessage(activity, null, message, false, onClose)
    }

    fun showDialogueWithTitleMessage(inflater: LayoutInflater, activity: Activity, title: String, message: String, onOk: () -> Unit) {
        showMessage(activity, title, message, false, onOk)
    }

    fun showOKDialogue(inflater: LayoutInflater, activity: Activity, message: String, onOk: () -> Unit) {
        showMessage(activity, null, message, false, onOk)
    }

    /**
     * Also has a cancel button, which closes the dialog without running onOk.
     */
    fun showOKDialogueClose(inflater: LayoutInflater, activity: Activity, message: String, onOk: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showMessage(activity: Activity, title: String?, message: CharSequence, cancelable: Boolean, onOk: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> onOk() }
            .show()
    }

    fun showImage(inflater: LayoutInflater, activity: Activity, url: String?) {
        val image = ImageView(activity)
        image.adjustViewBounds = true
        Glide.with(activity).load(url).into(image)
        AlertDialog.Builder(activity)
            .setView(image)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Asks to update, and opens the app's store page on OK.
     */
    fun redirectToPlayStore(activity: Activity, message: String) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val id = activity.packageName
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
                }
            }
            .show()
    }

    /**
     * Opens the link outside the app; a missing link does nothing.
     */
    fun redirectToURL(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun showPhoneDialer(context: Context, number: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    /**
     * Sets value, or default when value is null or empty.
     */
    fun checkNullAndSetText(textView: TextView, value: String?, default: String) {
        textView.text = if (value.isNullOrEmpty()) default else value
    }

    fun checkNullAndSetEditText(editText: EditText, value: String?, default: String) {
        editText.setText(if (value.isNullOrEmpty()) default else value)
    }

    /**
     * Date picker writing the picked date as dd-MM-yyyy into textView; a date of birth cannot be
     * in the future.
     */
    fun getDate(activity: Activity, textView: TextView, isDob: Boolean) {
        val today = Calendar.getInstance()
        val dialog = DatePickerDialog(activity, { _, year, month, day ->
            textView.text = String.format(Locale.ENGLISH, "%02d-%02d-%04d", day, month + 1, year)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        if (isDob) dialog.datePicker.maxDate = today.timeInMillis
        dialog.show()
    }

    /**
     * Date picker for the history filters, writing dd-MM-yyyy into textView; today at the latest.
     */
    fun getDatesForCodeHistory(activity: Activity, textView: TextView) = getDate(activity, textView, true)

    fun isValidMobileNo(mobileNo: String): Boolean = mobileNo.matches(Regex("[0-9]{10}"))

    fun isValidAadhar(aadharNo: String): Boolean = aadharNo.matches(Regex("[0-9]{12}"))

    fun isValidPan(panNo: String): Boolean = panNo.matches(Regex("[A-Z]{5}[0-9]{4}[A-Z]"))

    fun isValidIfsc(ifsc: String): Boolean = ifsc.matches(Regex("[A-Z]{4}0[A-Z0-9]{6}"))

    fun getDeviceId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Writes a camera thumbnail to the cache folder and returns its file Uri.
     */
    fun getImageUri(context: Context, bitmap: Bitmap): Uri? {
        val file = File(context.cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return Uri.fromFile(file)
    }
}
