/*
 * Runs the coupon-scanning screen and the "raise ticket" form that shares its layout. A scan
 * starts QRCodeScannerActivity; onActivityResult strips whitespace from the returned code and
 * hands it to the presenter. The overrides of AddCouponContract.View are callbacks that show
 * results: location filling, the coupon response dialog, the bumper-offer dialog, scratch cards,
 * banners and the issue-upload result. The issue path swaps panels, loads the issue types into the
 * spinner, and collects two photos keyed by the issuePhoto and billPhoto request codes. It then
 * validates the form and uploads a CouponIssue. The cached Signify user from CacheUtils is shared
 * state: points are written into it, and its scanFlag gates a one-time first-scan banner.
 */
package com.rensabex.saathi.ui.components.signifysaathi.addcoupon

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.rensabex.saathi.App
import com.rensabex.saathi.R
import com.rensabex.saathi.custom.QRCodeScannerActivity
import com.rensabex.saathi.extensions.setVisible
import com.rensabex.saathi.models.Address
import com.rensabex.saathi.models.BumperOffer
import com.rensabex.saathi.models.CouponData
import com.rensabex.saathi.models.CouponIssue
import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.scratchCard.ScratchCard
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.ui.components.signifysaathi.kycUpdate.KycUpdateActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Constants
import com.rensabex.saathi.utils.FileUtils
import com.rensabex.saathi.utils.GPSTracker
import com.rensabex.saathi.utils.PermissionUtils
import com.rensabex.saathi.utils.Progress
import com.rensabex.saathi.utils.widget.ScanCompleted
import io.paperdb.Paper
import java.io.File
import javax.inject.Inject

/**
 * Acts both as the contract's View for the injected presenter and as a ScanCompleted listener.
 */
class AddCouponActivity :
    BaseActivity<AddCouponContract.View, AddCouponContract.Presenter>(),
    AddCouponContract.View, ScanCompleted {

    /**
     * Filled by injectDependencies through applicationComponent. initPresenter returns this field,
     * so injection has to happen first, or the lateinit read throws.
     */
    @Inject
    lateinit var addCouponPresenter: AddCouponPresenter

    /**
     * Request code for the issue photo. It travels from selectOrCaptureImage into the gallery or
     * camera intent and comes back in onActivityResult. It must differ from billPhoto and
     * barCodeActivityRequest.
     */
    private var issuePhoto = 8
    /**
     * Request code for the bill photo, also passed to FileUtils.setToFileUploader as the slot for
     * the compressed file.
     */
    private var billPhoto = 10
    /**
     * Created in initUI, so showProgress or stopProgress before initUI would hit an uninitialised
     * lateinit.
     */
    private lateinit var progress: Progress
    private lateinit var gpsTracker: GPSTracker
    override fun getLayoutResId() = R.layout.activity_add_coupon

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(findViewById(R.id.toolbar_main))
        findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar(
            "",
            getString(R.string.scan_coupon),
            ""
        )
        setClicks()
    }

    /**
     * Fills the passed CouponData with coordinates and a cleaned address, then asks the presenter
     * for the bumper offer. The enable-location dialog does not block, so the coordinates are read
     * straight after it is shown.
     */
    override fun fetchLocation(couponData: CouponData) {
        couponData.let {
            gpsTracker = GPSTracker(App.context!!)
            if (!gpsTracker.canGetLocation()) {
                requestLocationService()
            }
            gpsTracker = GPSTracker(App.context!!)
            val latitude = gpsTracker.getLatitude()
            val longitude = gpsTracker.getLongitude()
            val addresses: Address? = gpsTracker.getAddress(
                this,
                latitude,
                longitude
            )
            // Strips literal "null" pieces that the joined address may contain. For example, "12
            // MG Road, null, Pune" becomes "12 MG Road, , Pune".
            var address = addresses?.getJoinAddress()
            address = if (!address.isNullOrEmpty() && address.contains("null")) {
                address.replace("null", "")
            } else {
                address
            }
            it.joinAddress = address
            it.latitude = latitude.toString()
            it.longitude = longitude.toString()
            // If any of the three fields is empty or the text "null", a toast asks for a rescan
            // and the presenter is not called. Otherwise the enriched data goes to
            // fetchBumperOffer.
            if (it.longitude.isNullOrEmpty() ||
                it.joinAddress.isNullOrEmpty() ||
                it.latitude.isNullOrEmpty() ||
                it.longitude.equals("null", ignoreCase = true) ||
                it.joinAddress.equals("null", ignoreCase = true) ||
                it.latitude.equals("null", ignoreCase = true)
            ) {
                showToast("Unable to fetch the location, Please scan again to fetch Geo Location")
            } else {
                addCouponPresenter.fetchBumperOffer(it)
            }
        }
    }

    /**
     * Offers to open the system location settings. The dialog cannot be dismissed by back or an
     * outside tap, only by a button.
     */
    private fun requestLocationService() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.location_is_disabled))
            .setPositiveButton(getString(R.string.enable)) { _, _ ->
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Every lookup uses a safe call, so a view missing from the layout simply gets no listener.
     * Both the scan row and the QR frame start the same scanner.
     */
    private fun setClicks() {
        findViewById<ImageView>(R.id.ivBack)?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        findViewById<LinearLayout>(R.id.llscan_code)?.setOnClickListener {
            openBarcodeScanner()
        }
        findViewById<FrameLayout>(R.id.frQrcode)?.setOnClickListener {
            openBarcodeScanner()
        }
        findViewById<ImageView>(R.id.iv_issue)?.setOnClickListener {
            selectOrCaptureImage(issuePhoto)
        }
        findViewById<ImageView>(R.id.iv_Bill)?.setOnClickListener {
            selectOrCaptureImage(billPhoto)
        }
        // Switches from the scan panel to the issue panel, retitles the toolbar and asks the
        // presenter for issue types; the list comes back through setIssueSpinner.
        findViewById<LinearLayout>(R.id.btnIssue)?.setOnClickListener {
            findViewById<LinearLayout>(R.id.llIssue).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llscan).visibility = View.GONE
            findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar(
                "",
                getString(R.string.raise_ticket),
                ""
            )
            addCouponPresenter.fetchIssue()
        }
        // The checks run in order, and the first failure shows its toast and stops submission. The
        // photo TextViews are only filled in onActivityResult, so empty text there means no photo
        // was attached yet.
        findViewById<LinearLayout>(R.id.btnSubmit)?.setOnClickListener {
            AppUtils.hideKeyboard(this)
            if (findViewById<Spinner>(R.id.spIssue).selectedItem == null) {
                showToast(getString(R.string.select_issue_type))
                return@setOnClickListener
            } else if (findViewById<TextView>(R.id.tvIssuePhoto).text.toString().isEmpty()) {
                showToast(getString(R.string.upload_issue_type))
                return@setOnClickListener
            } else if (findViewById<TextView>(R.id.tvBillPhoto).text.toString().isEmpty()) {
                showToast(getString(R.string.upload_bill_photo))
                return@setOnClickListener
            } else if (findViewById<EditText>(R.id.etBillNo).text.toString().isEmpty()) {
                showToast(getString(R.string.enter_billno))
                return@setOnClickListener
            } else if (findViewById<EditText>(R.id.etprodcode).text.toString().isEmpty()) {
                showToast(getString(R.string.enter_12cno))
                return@setOnClickListener
            } else if (findViewById<EditText>(R.id.etQuantity).text.isEmpty()) {
                showToast(getString(R.string.enter_quantity))
                return@setOnClickListener
            }
            // The photo fields carry only the compressed file names shown in the TextViews. The
            // files themselves were registered earlier with FileUtils.setToFileUploader under
            // their request codes.
            val couponIssue = CouponIssue()
            couponIssue.issueType = findViewById<Spinner>(R.id.spIssue).selectedItem.toString()
            couponIssue.issuePhoto = findViewById<TextView>(R.id.tvIssuePhoto).text.toString()
            couponIssue.billPhoto = findViewById<TextView>(R.id.tvBillPhoto).text.toString()
            couponIssue.billNo = findViewById<EditText>(R.id.etBillNo).text.toString()
            couponIssue.quantity = findViewById<EditText>(R.id.etQuantity).text.toString()
            couponIssue.prodCode = findViewById<EditText>(R.id.etprodcode).text.toString()
            addCouponPresenter.uploadIssue(couponIssue)
        }
    }

    /**
     * Item 0 opens the gallery and item 1 the camera. The request code is passed through
     * unchanged, so the result lands in the right photo slot.
     */
    @SuppressLint("IntentReset")
    private fun selectOrCaptureImage(requestCode: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_action))
        val items = arrayOf<CharSequence>(getString(R.string.select_from_gallery), getString(R.string.capture_from_camera))
        builder.setItems(items) { _, which ->
            when (which) {
                0 -> {
                    choosePhotoFromGallery(requestCode)
                }
                1 -> {
                    takePhotoFromCamera(requestCode)
                }
            }
        }
        builder.show()
    }

    /**
     * Below Android Q (API 29) it uses the square camera library's CameraActivity. From Q on it
     * uses the system capture intent, but only if some app can handle it; otherwise nothing
     * happens. Without permission it only requests CAMERA, so the user has to choose the action
     * again after granting.
     */
    private fun takePhotoFromCamera(requestCode: Int) {
        if (PermissionUtils.Permissions.isPermissionGranted(this, Manifest.permission.CAMERA)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val intent = Intent(this, CameraActivity::class.java)
                startActivityForResult(intent, requestCode)
            } else {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (takePictureIntent.resolveActivity(packageManager) != null) {
                    startActivityForResult(takePictureIntent, requestCode)
                }
            }
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    /**
     * ACTION_PICK on external images returns a content Uri in data.data, which onActivityResult
     * compresses.
     */
    private fun choosePhotoFromGallery(requestCode: Int) {
        val pickPhoto = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(pickPhoto, requestCode)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    /**
     * Starts AddCouponActivity2 and leaves the progress dialog showing.
     */
    override fun redirectToFragment() {
        showProgress()
        startActivity(Intent(this, AddCouponActivity2::class.java))
    }

    override fun showToast(toast: String) = AppUtils.showToast(this, toast)
    /**
     * An errorCode of 0 shows the success dialog; any other code shows the red error dialog. Both
     * branches lead to fetchBumperOffer once the dialog is closed, cancelled or acknowledged.
     */
    override fun showCouponResponse(errorMsg: String, couponResponse: CouponResponse, couponData: CouponData) {
        if (couponResponse.errorCode == 0) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            val view =
                layoutInflater.inflate(R.layout.dialog_coupon_message, null)

            builder.setView(view)
            val dialog = builder.create()
            // A transparent background inset by 55 pixels lets the inflated layout draw its own
            // card with a margin around it.
            dialog.window!!.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 55))
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val ivClose = view.findViewById<ImageView>(R.id.ivClose)
            val tvErrorMsg = view.findViewById<TextView>(R.id.tvErrorMsg)
            tvErrorMsg.text = errorMsg

            val signifyUser = CacheUtils.getSignifyUser()
            // Overwrites the cached totalPointsEarned with this response's basePoints instead of
            // adding to it.
            signifyUser.pointsSummary.totalPointsEarned = couponResponse.basePoints
            CacheUtils.saveSignifyUser(signifyUser)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
            dialog.setOnCancelListener {
                fetchBumperOffer(couponData)
                dialog.dismiss()
            }
            ivClose.setOnClickListener {
                fetchBumperOffer(couponData)
                dialog.dismiss()
            }
            val signifyUser1 = CacheUtils.getSignifyUser()
            // A scanFlag below 1 marks the first scan. The flag is set to 1 and saved before
            // requesting the banner, so later scans skip it. The !! throws if the cached flag is
            // null.
            if (signifyUser1.scanFlag!! < 1) {
                signifyUser1.scanFlag = 1
                CacheUtils.saveSignifyUser(signifyUser1)
                addCouponPresenter.getFirstScanBanner()
            }
        } else {
            AppUtils.showErrorDialogRed(layoutInflater, this, errorMsg) {
                fetchBumperOffer(couponData)
            }
        }
    }

    /**
     * The custom dialog appears only when errorMessage has text. In the else branch the message is
     * null or empty: null shows nothing, and an empty string shows the red dialog with no text.
     * The beep plays in both branches when enabled.
     */
    override fun showBumperOfferResponse(bumperOffer: BumperOffer) {
        if (!bumperOffer.errorMessage.isNullOrEmpty()) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this)
            val view = layoutInflater.inflate(R.layout.dialog_coupon_response_message, null)

            builder.setView(view)
            val dialog = builder.create()
            dialog.window!!.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 55))
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val ivClose = view.findViewById<ImageView>(R.id.ivClose)
            val tvErrorMsg = view.findViewById<TextView>(R.id.tvErrorMsg)
            val tvPercentage = view.findViewById<TextView>(R.id.tvPercentage)

            val tvActivated = view.findViewById<TextView>(R.id.tvActivated)
            val tvSchemeMsg = view.findViewById<TextView>(R.id.tvSchemeMsg)
            val ivCoupon = view.findViewById<ImageView>(R.id.ivCoupon)
            tvErrorMsg.text = bumperOffer.errorMessage

            val signifyUser = CacheUtils.getSignifyUser()

            CacheUtils.saveSignifyUser(signifyUser)
            // The coupon image is shown only when errorStatus is the string "0".
            ivCoupon.setVisible(bumperOffer.errorStatus == "0")

            tvActivated.text = bumperOffer.warrantyMessage
            // The progress bar is built only for an active scheme: message present, schemeFlag "0"
            // and scanCount still below schemeCount.
            if (!bumperOffer.schemeMessage.isNullOrEmpty() && bumperOffer.schemeFlag == "0" && (bumperOffer.scanCount < bumperOffer.schemeCount)) {
                val progressContainer = view.findViewById<LinearLayout>(R.id.progressContainer)
                progressContainer.removeAllViews()

                // Worked example: scanCount 7 and schemeCount 10 give 0.7, so 3 of 5 segments are
                // filled (3.5 truncated) and the text reads "70% Complete". A non-positive
                // schemeCount gives 0.
                val schemeProgress = bumperOffer.schemeCount.let {
                    if (it > 0) {
                        bumperOffer.scanCount.toFloat() / it
                    } else {
                        0f
                    }
                }

                val numSegments = 5
                val completedSegments = (schemeProgress * numSegments).toInt()
                val percentageValue = (schemeProgress * 100).toInt()

                // Each segment has weight 1 so they share the width equally. Each is 8dp tall with
                // an 8dp gap after it except the last, and is white when completed and gray
                // otherwise.
                for (i in 0 until numSegments) {
                    val segment = View(this)
                    val layoutParams = LinearLayout.LayoutParams(
                        0,
                        dpToPx(8),
                        1.0f
                    )
                    if (i != numSegments - 1) {
                        layoutParams.marginEnd = dpToPx(8)
                    }

                    segment.layoutParams = layoutParams
                    segment.setBackgroundColor(
                        if (i < completedSegments) Color.WHITE else Color.GRAY
                    )
                    progressContainer.addView(segment)
                }

                tvPercentage.text = "$percentageValue% Complete"
                tvSchemeMsg.text = bumperOffer.schemeMessage

                tvPercentage.visibility = View.VISIBLE
                tvSchemeMsg.visibility = View.VISIBLE
            } else {
                // A schemeFlag of "1" marks the scheme as complete: the coupon image switches to
                // the completed icon, and the close button later opens the scratch card.
                if (bumperOffer.schemeFlag == "1") {
                    ivCoupon.setImageDrawable(resources.getDrawable(R.drawable.ic_complete))
                }
            }

            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
            dialog.setOnCancelListener {
                dialog.dismiss()
            }
            // Only the close button leads to the scratch card. Cancelling by back or an outside
            // tap just dismisses the dialog.
            ivClose.setOnClickListener {
                dialog.dismiss()
                if (bumperOffer.schemeFlag == "1") {
                    bumperOffer.schemeMessage?.let { it1 -> showScratchCard(it1) }
                }
            }

            val signifyUser1 = CacheUtils.getSignifyUser()
            if (signifyUser1.scanFlag!! < 1) {
                signifyUser1.scanFlag = 1
                CacheUtils.saveSignifyUser(signifyUser1)
                addCouponPresenter.getFirstScanBanner()
            }
            // The beep plays only when the cached beepSound setting is on.
            if (CacheUtils.beepSound) {
                // Play A sound
                playBeepSound()
            }
        } else {
            bumperOffer.errorMessage?.let { it1 ->
                AppUtils.showErrorDialogRed(layoutInflater, this, it1) {
                }
            }
            if (CacheUtils.beepSound) {
                // Play A sound
                playBeepSound()
            }
        }
    }

    /**
     * Uses the system display density rather than this activity's resources. For example, 8dp at
     * density 2.75 gives 22px, since the fraction is truncated.
     */
    fun dpToPx(dp: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (dp * displayMetrics.density).toInt()
    }

    override fun fetchBumperOffer(couponData: CouponData) {
        addCouponPresenter.fetchBumperOffer(couponData)
    }

    override fun showPopUpForSpinWheels() {
        super.showPopUpForSpinWheels()
    }

    override fun fetchSpinWheelReward() {
        addCouponPresenter.fetchSpinWheelReward()
    }

    override fun fetchScratchFlagReward(intTransId: String) {
        addCouponPresenter.fetchScratchFlagReward(intTransId)
    }

    /**
     * Reads the "reward" entry from Paper's default book, falling back to "Better Luck Next Time"
     * when it is absent.
     */
    override fun showNormalScratchCard() {
        val reward = Paper.book().read("reward", "Better Luck Next Time") as String
        showBonusScratchCard(reward)
    }

    /**
     * A null message does nothing. Otherwise, pressing OK opens KycUpdateActivity for the PAN type
     * with skipping disabled.
     */
    override fun navigatePanUpdate(errorMessage: String?) {
        errorMessage?.let { it ->
            AppUtils.showOKDialogueClose(layoutInflater, this, it) {
                val intent = Intent(this, KycUpdateActivity::class.java)
                intent.putExtra("type", Constants.PAN)
                intent.putExtra("showSkip", false)
                startActivity(intent)
            }
        }
    }

    /**
     * The dialog cannot be dismissed at first. Once the scratch listener reports more than 0.3 of
     * the card visible, the overlay is hidden and back or an outside tap may close it.
     */
    fun showScratchCard(msg: String) {
        val builder = AlertDialog.Builder(this)
        val view =
            layoutInflater.inflate(R.layout.dilog_scratch_card, null)

        builder.setView(view)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                55
            )
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val ivScratchCard = view.findViewById<ScratchCard>(R.id.ivScratchCard)
        ivScratchCard.visibility = View.VISIBLE
        val tvPointsMsg = view.findViewById<TextView>(R.id.tvPointsMsg)

        tvPointsMsg.text = msg
        view.findViewById<TextView>(R.id.tvCouponPoints).visibility = View.GONE
        // Once enough of the card is scratched, reveal it and allow dismissing the dialog
        ivScratchCard.setOnScratchListener { _, visiblePercent ->
            if (visiblePercent > 0.3) {
                ivScratchCard.visibility = View.GONE
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
            }
        }
        dialog.setOnCancelListener {
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
    /**
     * Same scratch-card dialog as showScratchCard, but the reward text is reflowed before display.
     */
    override fun showBonusScratchCard(reward: String) {
        println("Scratch Card =====> popup dialog")
        val builder = AlertDialog.Builder(this)
        val view =
            layoutInflater.inflate(R.layout.dilog_scratch_card, null)

        builder.setView(view)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                55
            )
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val ivScratchCard = view.findViewById<ScratchCard>(R.id.ivScratchCard)
        ivScratchCard.visibility = View.VISIBLE
        val tvPointsMsg = view.findViewById<TextView>(R.id.tvPointsMsg)
        reward.let { it ->
            val it1 = it.split(" ")
            println("it1 ==> $it1")
            // Start a new line every three words
            var txt = ""
            // A newline goes before every third word, starting with the first. For example, "You
            // won 50 points today" becomes "\nYou won 50\npoints today", including the leading
            // newline.
            for (i in it1.indices) {
                txt += if (i % 3 == 0) {
                    "\n" + it1[i]
                } else {
                    " " + it1[i]
                }
            }
            println("it1 =====> $txt")
            tvPointsMsg.text = txt
            view.findViewById<TextView>(R.id.tvCouponPoints).visibility = View.GONE
            ivScratchCard.setOnScratchListener { _, visiblePercent ->
                if (visiblePercent > 0.3) {
                    ivScratchCard.visibility = View.GONE
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                }
            }
        }

        dialog.setOnCancelListener {
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * With an empty list the spinner has no selected item, which the submit check reports as a
     * missing issue type.
     */
    override fun setIssueSpinner(list: List<String>) {
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list)
        findViewById<Spinner>(R.id.spIssue).adapter = adapter
    }

    /**
     * A code of 0 shows a dialog that, on close, opens SignifyHomeActivity (with the extra key
     * "false" set to "true") and finishes this screen. Other codes show the red dialog only. A
     * null message throws on the !!.
     */
    override fun showResponse(status: Status) {
        if (status.code == 0) {
            AppUtils.showErrorDialogWithFinish(layoutInflater, this, status.message!!) {
                val intent = Intent(this, SignifyHomeActivity::class.java)
                intent.putExtra("false", "true")
                startActivity(intent)
                finish()
            }
        } else {
            AppUtils.showErrorDialogRed(layoutInflater, this, status.message!!) {
            }
        }
    }

    /**
     * The banner image is shown only when the status and its entityUid are both present and
     * entityUid is not empty.
     */
    override fun showBanner(status: Status?) {
        status?.let { stat ->
            stat.entityUid?.let {
                if (it.isNotEmpty()) {
                    AppUtils.showImage(layoutInflater, this, status.entityUid)
                }
            }
        }
    }

    override fun initPresenter(): AddCouponPresenter {
        return addCouponPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    /**
     * Request code that tells onActivityResult a result came from the QR scanner rather than from
     * a photo picker.
     */
    private val barCodeActivityRequest: Int = 1208
    private fun openBarcodeScanner() {
        val intent = Intent(this, QRCodeScannerActivity::class.java)
        startActivityForResult(intent, barCodeActivityRequest)
    }

    /**
     * Non-OK results return at once, before super is called. Any OK result that is not from the
     * scanner is treated as a photo: data must be non-null, and a missing Uri falls back to the
     * "data" bitmap extra.
     */
    @SuppressLint("IntentReset")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == barCodeActivityRequest && resultCode == RESULT_OK && data != null) {
            var code: String? = data.getStringExtra("extra_scanned_code")
            if (!code.isNullOrEmpty()) {
                // Trims the code, then removes inner spaces and newlines. For example, " AB 12\n34
                // " becomes "AB1234" before it goes to processCoupon.
                code = code.toString().trim()
                println("code1 -----> $code")
                code = code.replace(" ", "")
                code = code.replace("\n", "")
                addCouponPresenter.processCoupon(code)
            } else {
                showToast(getString(R.string.invalid_qrcode))
            }
        } else {
            var imgUri: Uri? = data!!.data
            if (imgUri == null) {
                val bitmapImg = data.extras!!["data"] as Bitmap
                imgUri = AppUtils.getImageUri(this, bitmapImg)
            }
            var file: String? = null
            // A compression failure is swallowed and leaves file null, so the method returns
            // without updating any photo slot.
            try {
                file = FileUtils.compressImage(this, imgUri.toString())
            } catch (e: Exception) {
            }

            if (file == null) {
                return
            }
            val imgFile = File(file)
            // Only the two photo request codes update the form. Each one registers the compressed
            // file, shows its name and previews the original Uri with Glide.
            if (requestCode == issuePhoto) {
                FileUtils.setToFileUploader(requestCode, file)
                findViewById<TextView>(R.id.tvIssuePhoto).text = imgFile.name
                Glide.with(this)
                    .load(imgUri)
                    .into(findViewById<ImageView>(R.id.iv_issue))
            } else if (requestCode == billPhoto) {
                FileUtils.setToFileUploader(requestCode, file)
                findViewById<TextView>(R.id.tvBillPhoto).text = imgFile.name
                Glide.with(this)
                    .load(imgUri)
                    .into(findViewById<ImageView>(R.id.iv_Bill))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only echoes the scanned code as a toast; coupon processing goes through onActivityResult
     * instead.
     */
    override fun onScanCompleted(code: String) {
        showToast(code)
    }

    /**
     * Creates a fresh player on every call. It raises the music stream to maximum volume without
     * restoring it, then plays the raw beep resource.
     */
    private fun playBeepSound() {
        val mMediaPlayer = MediaPlayer()
        try {
            if (mMediaPlayer.isPlaying) {
                mMediaPlayer.stop()
                mMediaPlayer.release()
            }
            val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audio.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                0
            )

            val afd = resources.openRawResourceFd(R.raw.beep)
            mMediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()

            mMediaPlayer.prepare()
            mMediaPlayer.setVolume(1f, 1f)
            mMediaPlayer.start()

            // Stop and release the MediaPlayer after 1 second
            Handler().postDelayed({
                if (mMediaPlayer.isPlaying) {
                    mMediaPlayer.stop()
                }
                mMediaPlayer.release()
            }, 1000) // 1000 milliseconds = 1 second
        } catch (e: Exception) {
            e.printStackTrace()
            mMediaPlayer.release()
        }
    }
}
