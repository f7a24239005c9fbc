package com.rensabex.saathi.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.remote.ApiService
import com.rensabex.saathi.remote.ServiceGenerator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

object FileUtils {

    private const val MAX_SIDE = 1280

    /**
     * Writes the image at uriString (content: or file:) as a JPEG of at most MAX_SIDE px a side to
     * the cache folder and returns its path, or null when it is no image.
     */
    fun compressImage(context: Context, uriString: String): String? {
        val uri = Uri.parse(uriString)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: return null
        val file = File(context.cacheDir, "UPLOAD_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file.absolutePath
    }

    /**
     * Keeps the file for the next upload in the slot of the screen's request code: 1 profile,
     * 2 Aadhaar front, 3 Aadhaar back, 6 PAN, 8 issue, 10 bill.
     */
    fun setToFileUploader(requestCode: Int, path: String) {
        val uploader = CacheUtils.getFileUploader()
        val file = File(path)
        when (requestCode) {
            1 -> uploader.setProfilePhotoFile(file)
            2 -> uploader.setAadharFrontPhotoFile(file)
            3 -> uploader.setAadharBackPhotoFile(file)
            6 -> uploader.setPanPhotoFile(file)
            8 -> uploader.setissuePhotoFile(file)
            10 -> uploader.setBillPhotoFile(file)
        }
        // getFileUploader gives a new, unkept uploader until one is set
        CacheUtils.setFileUploader(uploader)
    }

    /**
     * Uploads the photo with the stored credentials and returns the name the server stored it
     * under, or null when the upload fails. Blocks: call it off the main thread.
     */
    fun sendImage(file: File, type: String, extra: String): String? {
        val creds = CacheUtils.getUserCreds()
        val encryption = AppUtils.getEncryption()
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("image/jpeg".toMediaType()))
            .addFormDataPart("type", type)
            .addFormDataPart("extra", extra)
            .build()
        val request = Request.Builder().url(ApiService.getProdUrl() + "upload").post(body).build()
        return try {
            ServiceGenerator.createClient(encryption.decrypt(creds.userName), encryption.decrypt(creds.password))
                .newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return null
                    val status = Gson().fromJson(response.body!!.string(), Status::class.java)
                    if (status?.code == 200) status.message else null
                }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Shows the image at url full screen; a tap closes it.
     */
    fun zoomImage(activity: Activity, url: String) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(activity)
        image.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(image)
        Glide.with(activity).load(url).into(image)
        dialog.show()
    }
}
