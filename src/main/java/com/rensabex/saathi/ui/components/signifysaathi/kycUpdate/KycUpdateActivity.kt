/*
 * Collects KYC details for either a PAN card or an Aadhaar card, shows the matching form section,
 * and passes validated input to the presenter. Each photo slot opens a gallery-or-camera chooser
 * whose request code comes back in onActivityResult. There the image is compressed, registered
 * with FileUtils, and shown as a file-name label plus a preview. Those labels also serve as the
 * record that a photo exists, because sendOTP and submit stop while a label is blank. On the
 * Aadhaar path the user first requests an OTP, and startTimer locks the OTP buttons for a minute.
 * The PAN path uploads directly.
 */
package com.rensabex.saathi.ui.components.signifysaathi.kycUpdate

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.rensabex.saathi.R
import com.rensabex.saathi.models.KYCRequest
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Constants
import com.rensabex.saathi.utils.FileUtils
import com.rensabex.saathi.utils.PermissionUtils
import com.rensabex.saathi.utils.Progress

import java.io.File
import java.util.Locale

import javax.inject.Inject

class KycUpdateActivity : BaseActivity<KycUpdateContract.View, KycUpdateContract.Presenter>(), KycUpdateContract.View {
    @Inject
    lateinit var kycUpdatePresenter: KycUpdatePresenter
    /**
     * sendOTP writes the Aadhaar photo labels onto this cached user, while submit builds its own
     * SignifyUser, so values stored here are not part of what submit uploads.
     */
    var user = CacheUtils.getSignifyUser()
    /**
     * These three values are request codes for startActivityForResult. onActivityResult matches on
     * them to decide which label and preview to update, so they must stay distinct from each other
     * and from the camera-permission request code 1.
     */
    private var aadharFront = 2
    private var aadharBack = 3
    private var panPhoto = 6
    var bitmap: Bitmap? = null
    /**
     * Read from the "showSkip" extra in initUI. It decides whether the skip card is shown when the
     * screen opens in PAN mode.
     */
    private var showSkip = false
    /**
     * Holds the "type" extra, which is empty when the extra is absent. Any value other than the
     * PAN constant selects the Aadhaar form, and showPAN can later overwrite it with "PAN".
     */
    private var kycType = ""

    private lateinit var progress: Progress
    private var timer: CountDownTimer? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_kyc_update
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initPresenter(): KycUpdatePresenter? {
        return kycUpdatePresenter
    }

    /**
     * Progress must be built here before the presenter calls showProgress or stopProgress, since
     * that field is lateinit.
     */
    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        kycType = intent?.getStringExtra("type") ?: ""
        showSkip = intent?.getBooleanExtra("showSkip", false) ?: false
        // Only the section for the chosen type is made visible here. The layout is expected to
        // start with both sections hidden. The skip card appears only for PAN when showSkip is
        // true.
        if (kycType.equals(Constants.PAN)) {
            findViewById<LinearLayout>(R.id.llPan).visibility = View.VISIBLE
            if (showSkip) {
                findViewById<CardView>(R.id.cdPan).visibility = View.VISIBLE
            }
        } else {
            findViewById<LinearLayout>(R.id.llAadhar).visibility = View.VISIBLE
        }
        setSupportActionBar(findViewById(R.id.toolbar_main))
        val customToolbar = findViewById<CustomToolbar>(R.id.customToolbar)
        customToolbar.updateToolbar("", getString(R.string.kyc), "")
        // Resend stays disabled until a countdown started by startTimer finishes.
        findViewById<Button>(R.id.btnResendOtp).isEnabled = false
        findViewById<Button>(R.id.btnResendOtp).isClickable = false
        setClicks()
    }
    private fun setClicks() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.ivPanPhoto).setOnClickListener {
            // Each image view passes its own request code through the chooser, so the result lands
            // in the matching slot.
            selectOrCaptureImage(panPhoto)
        }
        findViewById<ImageView>(R.id.ivAadharFront).setOnClickListener {
            selectOrCaptureImage(aadharFront)
        }
        findViewById<ImageView>(R.id.ivAadharBack).setOnClickListener {
            selectOrCaptureImage(aadharBack)
        }
        // Resend and Request both run the same validation and OTP request.
        findViewById<Button>(R.id.btnResendOtp).setOnClickListener {
            sendOTP()
        }
        findViewById<Button>(R.id.btnRequestOTP).setOnClickListener {
            sendOTP()
        }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            submit()
        }
        findViewById<Button>(R.id.btnSkip).setOnClickListener {
            presenter?.skipPan()
        }
    }
    /**
     * Checks the Aadhaar number and that both photo labels are non-empty before asking the
     * presenter for an OTP. Each failed check shows a toast and returns without calling the
     * presenter.
     */
    private fun sendOTP() {
        val aadharno = findViewById<EditText>(R.id.etAadharNo).getText().toString()
        if (aadharno.length == 0) {
            showToast(getString(R.string.please_enter_aadhar))
            return
        }
        if (!AppUtils.isValidAadhar(aadharno)) {
            showToast(getString(R.string.please_enter_valid_aadhar))
            return
        }
        val aadharPhotoFront = findViewById<TextView>(R.id.tvaadharFrontPhoto).text.toString().trim()
        if (aadharPhotoFront.length <= 0) {
            showToast(getString(R.string.please_capture_aadharFront))
            return
        }
        user.aadharPhotoFront = aadharPhotoFront
        val aadharPhotoBack = findViewById<TextView>(R.id.tvaadharBackPhoto).text.toString().trim()
        if (aadharPhotoBack.length <= 0) {
            showToast(getString(R.string.please_capture_aadharBack))
            return
        }
        user.aadharPhotoBack = aadharPhotoBack
        val kycRequest = KYCRequest()
        kycRequest.aadhar = aadharno
        presenter?.generateOTP(kycRequest)
    }
    /**
     * Validates the active form and calls presenter.uploadPhotos with a fresh SignifyUser. PAN
     * errors appear in dismissible dialogs and Aadhaar errors in toasts. On the Aadhaar path every
     * field is checked again, so edits made after requesting the OTP are caught before upload.
     */
    private fun submit() {
        val user = SignifyUser()
        // Compares against the literal "PAN", the same value that showPAN assigns.
        if (kycType.equals("PAN")) {
            val panNo = findViewById<EditText>(R.id.etPAN).getText().toString()
            if (panNo.length == 0) {
                AppUtils.showOKDialogueClose(layoutInflater, this, getString(R.string.please_enter_pan)) {
                }
                return
            }
            if (!AppUtils.isValidPan(panNo)) {
                AppUtils.showOKDialogueClose(layoutInflater, this, getString(R.string.please_enter_valid_pan)) {
                }
                return
            }
            user.panNo = panNo

            if (findViewById<TextView>(R.id.tvPanPhoto).text.toString().trim().length == 0) {
                AppUtils.showOKDialogueClose(layoutInflater, this, getString(R.string.please_capture_pan_photo)) {
                }
                return
            }
            user.kycType = kycType
            presenter?.uploadPhotos(user)
        } else {
            val aadharno = findViewById<EditText>(R.id.etAadharNo).getText().toString()
            if (aadharno.length == 0) {
                showToast(getString(R.string.please_enter_aadhar))
                return
            }
            if (!AppUtils.isValidAadhar(aadharno)) {
                showToast(getString(R.string.please_enter_valid_aadhar))
                return
            }
            user.aadharNo = aadharno
            val aadharPhotoFront = findViewById<TextView>(R.id.tvaadharFrontPhoto).text.toString().trim()
            if (aadharPhotoFront.length <= 0) {
                showToast(getString(R.string.please_capture_aadharFront))
                return
            }
            user.aadharPhotoFront = aadharPhotoFront
            val tvaadharBackPhoto = findViewById<TextView>(R.id.tvaadharBackPhoto).text.toString().trim()
            if (tvaadharBackPhoto.length <= 0) {
                showToast(getString(R.string.please_capture_aadharBack))
                return
            }
            user.aadharPhotoBack = tvaadharBackPhoto
            if (findViewById<EditText>(R.id.etOtp).getText().length == 0) {
                showToast(getString(R.string.please_enter_otp))
                return
            }
            user.otp = findViewById<EditText>(R.id.etOtp).getText().toString()
            user.kycType = kycType
            // Only a non-null, empty client id blocks the upload. A null id from a missing
            // presenter falls through to the upload call, which is then also skipped.
            val clientId = presenter?.getClientId()
            if (clientId != null && clientId.length == 0) {
                showToast("Aadhar OTP not generated properly")
                return
            }
            presenter?.uploadPhotos(user)
        }
    }

    /**
     * Index 0 of the chooser list opens the gallery and index 1 opens the camera. The order of the
     * two strings in the array must match these branches.
     */
    private fun selectOrCaptureImage(code: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_action))
        builder.setItems(arrayOf(getString(R.string.select_from_gallery), getString(R.string.capture_from_camera))) { dialog, which ->
            when (which) {
                0 -> choosePhotoFromGallery(code)
                1 -> takePhotoFromCamera(code)
            }
        }
        builder.show()
    }

    private fun choosePhotoFromGallery(code: Int) {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, code)
    }

    /**
     * On Android Q and above the system capture intent is used, but only if an app resolves it;
     * otherwise nothing happens. Older versions use the square camera activity. Without camera
     * permission the capture is not started in this call; only the permission request is made.
     */
    private fun takePhotoFromCamera(code: Int) {
        if (PermissionUtils.Permissions.isPermissionGranted(this, Manifest.permission.CAMERA)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (takePictureIntent.resolveActivity(this.packageManager) != null) {
                    this.startActivityForResult(takePictureIntent, code)
                }
            } else startActivityForResult(Intent(this, CameraActivity::class.java), code)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick or capture leaves any previously chosen photo for that slot
        // untouched.
        if (resultCode != RESULT_OK) return

        // Either a picked image arrives as a content uri, or a camera result without a uri carries
        // a bitmap that is turned into a uri. Both cases then go through the same compression
        // step.
        val uploadedFile: File?
        var imageUri: Uri?
        CacheUtils.getFileUploader()
        imageUri = data!!.data
        if (imageUri == null) {
            // Camera results without a content uri carry the thumbnail bitmap in the extras
            val extras = data.extras
            val bitmap = extras?.get("data") as Bitmap
            imageUri = AppUtils.getImageUri(this, bitmap)
        }
        var filePath: String? = null
        try {
            // Any exception from compression is swallowed here and treated as a null path below.
            filePath = FileUtils.compressImage(this, imageUri.toString())
        } catch (ig: Exception) {}

        // If compression throws or returns null, the photo label and preview keep their earlier
        // values and the user is told.
        if (filePath == null) {
            showToast(getString(R.string.something_wrong))
            return
        }
        uploadedFile = File(filePath)
        // The request code selects the slot, the label and the preview. A code that matches no
        // slot leaves every view unchanged. The label gets the compressed file's name, which is
        // the value sendOTP and submit later read as the photo reference.
        if (requestCode == aadharFront) {
            FileUtils.setToFileUploader(requestCode, filePath)
            AppUtils.checkNullAndSetText(findViewById<TextView>(R.id.tvaadharFrontPhoto), uploadedFile.name, getString(R.string.file))
            Glide.with(this).load(imageUri).into(findViewById<ImageView>(R.id.ivAadharFront))
        } else if (requestCode == aadharBack) {
            FileUtils.setToFileUploader(requestCode, filePath)
            AppUtils.checkNullAndSetText(findViewById<TextView>(R.id.tvaadharBackPhoto), uploadedFile.name, getString(R.string.file))
            Glide.with(this).load(imageUri).into(findViewById<ImageView>(R.id.ivAadharBack))
        } else if (requestCode == panPhoto) {
            FileUtils.setToFileUploader(requestCode, filePath)
            AppUtils.checkNullAndSetText(findViewById<TextView>(R.id.tvPanPhoto), uploadedFile.name, getString(R.string.file))
            Glide.with(this).load(imageUri).into(findViewById<ImageView>(R.id.ivPanPhoto))
        }
    }

    override fun onDestroy() {
        // Cancelling stops the countdown from updating views after the activity is gone.
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Disables both OTP buttons and dims Resend, then counts down 60 seconds in one-second ticks.
     * When the countdown finishes, only Resend is re-enabled, so further requests go through
     * Resend.
     */
    override fun startTimer() {
        findViewById<Button>(R.id.btnRequestOTP).isEnabled = false
        findViewById<Button>(R.id.btnRequestOTP).isClickable = false
        findViewById<Button>(R.id.btnResendOtp).isEnabled = false
        findViewById<Button>(R.id.btnResendOtp).isClickable = false
        findViewById<Button>(R.id.btnResendOtp).alpha = 0.4f

        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 45300 ms left gives 45 seconds, shown as "45". Nine seconds left is
                // zero-padded to "09". English locale keeps the digits ASCII.
                val seconds = millisUntilFinished / 1000
                findViewById<TextView>(R.id.tvTimer).text = getString(R.string.otp_not_received_resend_otp) + " " + String.format(Locale.ENGLISH, "%02d", seconds % 60) + " " + getString(R.string.seconds)
            }
            override fun onFinish() {
                findViewById<TextView>(R.id.tvTimer).text = getString(R.string.otp_not_received_resend_otp_in)
                findViewById<Button>(R.id.btnResendOtp).isEnabled = true
                findViewById<Button>(R.id.btnResendOtp).isClickable = true
                findViewById<Button>(R.id.btnResendOtp).alpha = 1f
            }
        }.start()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun showDialogue(message: String) =
            AppUtils.showOKDialogue(layoutInflater, this, message) {

            }

    /**
     * The activity closes only after the user dismisses this dialog.
     */
    override fun showDialogueFinish(message: String) =
            AppUtils.showOKDialogue(layoutInflater, this, message) {
                finish()
            }

    override fun finish() {
        super.finish()
    }

    /**
     * Switches an Aadhaar screen to the PAN form. The skip card is shown here regardless of
     * showSkip, and later submits take the PAN branch.
     */
    override fun showPAN() {
        kycType = "PAN"
        findViewById<LinearLayout>(R.id.llPan).visibility = View.VISIBLE
        findViewById<CardView>(R.id.cdPan).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llAadhar).visibility = View.GONE
    }
    override fun showProgress() {
        progress.show()
    }
    override fun stopProgress() {
        progress.dismiss()
    }

}
