/*
 * Shows a user profile in a read-only panel and lets the user edit it in a second panel. The
 * edited form is then checked and either handed to the presenter to save or drawn back into the
 * read-only panel as a preview. initUI asks the presenter for the states and the profile, and the
 * presenter answers through setSpinner and setUi, which fill stateList, districtList and
 * userprofile. setUi then requests the districts of the profile's state, and setUIEdit later
 * relies on both lists to preselect and lock the saved state and district. Photo taps open a
 * gallery-or-camera chooser whose request code is the photo type, and onActivityResult routes the
 * compressed image back by that code.
 */
package com.rensabex.saathi.ui.components.signifysaathi.updateProfile

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.rensabex.saathi.R
import com.rensabex.saathi.custom.CustomSpinner
import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.remote.ApiService
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.ui.components.signifysaathi.deleteAccount.DeleteAccountActivity
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.AppUtils.checkNullAndSetEditText
import com.rensabex.saathi.utils.AppUtils.checkNullAndSetText
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.FileUtils
import com.rensabex.saathi.utils.GPSTracker
import com.rensabex.saathi.utils.PermissionUtils
import com.rensabex.saathi.utils.Progress
import com.rensabex.saathi.utils.SpinnerUtils
import com.valbelix.signifysaathi.extensions.toast

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.activity_update_profile.*

import java.io.File
import java.util.ArrayList

import javax.inject.Inject

/**
 * Acts as the contract's View for the presenter and as a click listener, with state kept in fields
 * shared between the presenter callbacks and the edit form.
 */
class UpdateProfileActivity : BaseActivity<UpdateProfileContract.View, UpdateProfileContract.Presenter>(), UpdateProfileContract.View, View.OnClickListener {

    lateinit var gpsTracker: GPSTracker
    /**
     * Filled by applicationComponent.inject in injectDependencies, and returned by initPresenter,
     * so injection has to happen before the presenter is requested.
     */
    @Inject
    lateinit var updateProfilePresenter: UpdateProfilePresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_update_profile

    }

    /**
     * Holds the list last passed to setSpinner with type 1, and setUIEdit searches it by name to
     * select the profile's saved state.
     */
    private var stateList: ArrayList<PdfData> = ArrayList()
    /**
     * Holds the list last passed to setSpinner with type 2, which always starts with the id-0
     * placeholder, so a real district is at index 1 or later.
     */
    private var districtList: ArrayList<PdfData> = ArrayList()
    /**
     * Starts as an empty SignifyUser and is replaced on every setUi call, including the preview
     * path, where it receives the unsaved form values.
     */
    private var userprofile: SignifyUser = SignifyUser()
    private lateinit var progress: Progress
    /**
     * Request codes for startActivityForResult, which onActivityResult compares by value; they are
     * also the keys passed to FileUtils.setToFileUploader, so the three must stay distinct.
     */
    private var aadharFront = 2
    private var aadharBack = 3
    private var panPhoto = 6
    /**
     * Set true by setUIEdit when the profile already has that photo, after which tapping the image
     * zooms the server copy instead of opening the chooser; nothing here sets them back to false.
     */
    private var aadharFrontExist: Boolean = false
    private var aadharBackExist: Boolean = false
    private var panPhotoExist: Boolean = false
    private var preview: Boolean = false

    /**
     * While false, the state listener skips the district request and then sets it to true, so the
     * first selection event, such as the one a Spinner reports for its initial item, does not
     * reload districts; setUIEdit sets it back to false after selecting the saved state.
     */
    private var flag: Boolean = false

    override fun initPresenter(): UpdateProfileContract.Presenter {
        return updateProfilePresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)

    }

    override fun initUI() {
        setSupportActionBar(findViewById(R.id.toolbar_main))
        findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar(
            "",
            getString(R.string.profile),
            ""
        )
        progress = Progress(this, R.string.please_wait)
        // States are requested before the profile, so if the state list arrives first, userprofile
        // is still empty and setSpinner adds the "Select State*" placeholder.
        presenter?.getStates()
        setClickListeners()
        val adapter = ArrayAdapter(
            this,
            R.layout.custom_simple_spinner_item,
            resources.getStringArray(R.array.work_specialization)
        )
        // The adapter is set before the profile is requested, so setSelection in setUi and
        // setUIEdit has entries to choose from.
        spWork.adapter = adapter
        updateProfilePresenter.getUserProfile()
        CacheUtils.clearFileUploader()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Shows a dialog that cannot be cancelled with back; Enable opens the system location settings
     * screen and Cancel only closes the dialog.
     */
    fun enableGps() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.location_is_disabled))
            .setPositiveButton(
                getString(R.string.enable)
            ) { dialog: DialogInterface?, which: Int ->
                this@UpdateProfileActivity.startActivity(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                dialog.dismiss()
            }.setCancelable(false).show()
    }

    /**
     * Fills the read-only panel; the header name, mobile number and photo always come from
     * CacheUtils.getSignifyUser, not from user, so a preview leaves them unchanged.
     */
    @SuppressLint("CheckResult")
    override fun setUi(user: SignifyUser) {
        val signifyUser = CacheUtils.getSignifyUser()
        tv_name.text = signifyUser.name
        tv_mobile_no.text = signifyUser.contactNo
        Glide.with(this).load(ApiService.profileUrl + signifyUser.profilePhoto)
            .placeholder(R.drawable.no_image)
            .into(findViewById<CircleImageView>(R.id.ivProfile))

        userprofile = user
        checkNullAndSetText(tvIoclnum, userprofile.ioclnum, "")
        checkNullAndSetText(tvMobilenum, userprofile.contactNo, "")
        checkNullAndSetText(tvWhatsappnum, userprofile.whatsAppNumber, "")
        checkNullAndSetText(tvRegion, userprofile.region, "")
        checkNullAndSetText(tvCity, userprofile.cityName, "")
        checkNullAndSetText(tvAddress, userprofile.address, "")
        checkNullAndSetText(tvPincode, userprofile.pinCode, "")
        checkNullAndSetText(tvDistrict, userprofile.districtName, "")
        checkNullAndSetText(tvState, userprofile.stateName, "")
        checkNullAndSetText(tvPancard, userprofile.panNo, "")
        checkNullAndSetText(tvAadharnum, userprofile.aadharNo, "")
        checkNullAndSetText(tvDob, userprofile.dob, "")
        // The IOCL number and mobile number edit fields are disabled on every profile load and
        // nothing here enables them again.
        etIoclnumEdit.isEnabled = false
        etMobilenumEdit.isEnabled = false

        // stateId is a String, and toInt throws NumberFormatException when it is not numeric;
        // loading the districts here fills districtList before the user opens the edit panel.
        if (userprofile.stateId != null) {
            updateProfilePresenter.getDistricts(userprofile.stateId!!.toInt())
        }
        if(userprofile.workSpecialization != null) {
            // A literal "null" string is treated like a missing value; any other value is looked
            // up in the work_specialization array by exact text.
            if (userprofile.workSpecialization != "null") {
                spWork.setSelection(
                    resources.getStringArray(R.array.work_specialization).indexOf(
                        user.workSpecialization
                    )
                )
            }
        }
    }

    /**
     * Type 1 fills the state spinner and type 2 the district spinner; each uses a PdfData with id
     * 0 as its placeholder, and that id is what the state listener ignores and what getInputs
     * sends as "0".
     */
    override fun setSpinner(list: ArrayList<PdfData>?, type: Int) {
        val select = PdfData()
        select.id = 0
        when (type) {
            1 -> {
                var stateName = userprofile.stateName
                var stateId = userprofile.stateId
                // The placeholder is added only when the profile has no state. When it has one,
                // setUIEdit selects it in stateList by name.
                if (stateName.isNullOrEmpty() || stateId.isNullOrEmpty()) {
                    select.name = "Select State*"
                    // list!! throws if the presenter passes null.
                    list!!.add(0, select)
                }
                spState?.apply {
                    adapter = CustomSpinner(
                        this@UpdateProfileActivity,
                        list!!
                    )
                }
                if (list != null){
                    stateList = list
                }


            }


            2 -> {
                // Districts always get the placeholder, so every district list begins with "Select
                // District*".
                select.name = "Select District*"
                list!!.add(0, select)
                spDistrict?.apply {
                    adapter = CustomSpinner(
                        this@UpdateProfileActivity,
                        list
                    )
                }
                // Each call replaces the previous district list, so a new state's districts
                // overwrite the old ones.
                districtList = list
            }
        }

    }


    override fun showMsgDialogWithFinish(message: String) {
        AppUtils.showErrorDialogWithFinish(layoutInflater, this, message) {

            finish()
        }
    }

    private fun setClickListeners() {
        ivBack.setOnClickListener {
            onBackPressed()
        }
        // Requests districts only for a real state with a non-null, non-zero id; flag is set true
        // after every event whether or not a request was made.
        spState?.onItemSelectedListener = object : SpinnerUtils() {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val item = parent?.selectedItem as PdfData
                if (flag)
                    if (item.id != null && item.id != 0) {
                        item.id?.let {
                            updateProfilePresenter.getDistricts(
                                it
                            )
                        }
                    }
                flag = true

            }
        }

        // Save and preview run the same validation and differ only at the end of getInputs.
        btnSave.setOnClickListener {
            getInputs("save")
        }

        btnPreview.setOnClickListener {
            getInputs("preview")
        }

        // With a saved photo the tap shows the server copy; otherwise it opens the chooser with
        // panPhoto as the request code.
        ivPanPhoto.setOnClickListener {
            if (panPhotoExist)
                FileUtils.zoomImage(this, ApiService.panurl + userprofile.panPhoto);
            else
                selectOrCaptureImage(panPhoto)
        }

        ivAadharFront.setOnClickListener {
            if (aadharFrontExist)
                FileUtils.zoomImage(this, ApiService.aadharurl + userprofile.aadharPhotoFront);
            else
                selectOrCaptureImage(aadharFront)
        }

        ivAadharBack.setOnClickListener {
            if (aadharBackExist)
                FileUtils.zoomImage(this, ApiService.aadharurl + userprofile.aadharPhotoBack);
            else
                selectOrCaptureImage(aadharBack)
        }
        llDeleteAccount.setOnClickListener {
            val intent = Intent(this, DeleteAccountActivity::class.java)
            startActivity(intent)
        }
        iv_dob.setOnClickListener {
            AppUtils.getDate(this, tvDob, true)

        }
        // Switches to the edit panel and refills it from userprofile each time, which after a
        // preview holds the previewed form values.
        llEdit_profile.setOnClickListener {
            llProfile.visibility = View.GONE
            llEdit.visibility = View.VISIBLE
            setUIEdit()
        }

    }

    /**
     * Copies userprofile into the edit form and disables each field that already has a value, so
     * saved details cannot be changed here; the WhatsApp number is locked only when it also passes
     * isValidMobileNo.
     */
    private fun setUIEdit() {
        checkNullAndSetEditText(etIoclnumEdit, userprofile.ioclnum, "")
        checkNullAndSetEditText(etMobilenumEdit, userprofile.contactNo, "")
        checkNullAndSetEditText(etWhatsappnumEdit, userprofile.whatsAppNumber, "")
        if (!userprofile.whatsAppNumber.isNullOrEmpty()) {
            if (AppUtils.isValidMobileNo(userprofile.whatsAppNumber!!)) {
                etWhatsappnumEdit.isEnabled = false
            }
        }
        checkNullAndSetEditText(etRegionEdit, userprofile.region, "")
        if (!userprofile.region.isNullOrEmpty()) {
            etRegionEdit.isEnabled = false
        }
        checkNullAndSetEditText(etCityEdit, userprofile.cityName, "")
        if (!userprofile.cityName.isNullOrEmpty()) {
            etCityEdit.isEnabled = false
        }
        checkNullAndSetEditText(etAddressEdit, userprofile.address, "")
        if (!userprofile.address.isNullOrEmpty()) {
            etAddressEdit.isEnabled = false
        }
        checkNullAndSetEditText(etPincodeEdit, userprofile.pinCode, "")
        if (!userprofile.pinCode.isNullOrEmpty()) {
            etPincodeEdit.isEnabled = false
        }
        checkNullAndSetEditText(etPancardEdit, userprofile.panNo, "")
        if (!userprofile.panNo.isNullOrEmpty()) {
            etPancardEdit.isEnabled = false
        }
        if (!userprofile.panPhoto.isNullOrEmpty() && userprofile.panPhoto != "null") {
            tvPanPhoto.text = userprofile.panPhoto
            panPhotoExist = true
            Glide.with(this).load(ApiService.panurl + userprofile.panPhoto).into(ivPanPhoto)

        }

        println("intUserId -----> " + userprofile.intUserId)

        checkNullAndSetEditText(etAadharnumEdit, userprofile.aadharNo, "")
        if (!userprofile.aadharNo.isNullOrEmpty()) {
            etAadharnumEdit.isEnabled = false
        }
        checkNullAndSetText(tvDob,userprofile.dob, "")
        if (!userprofile.dob.isNullOrEmpty()) {
            iv_dob.isEnabled = false
        }
        checkNullAndSetEditText(etYearOfExperienceNumEdit,userprofile.yearOfExp, "")
        if (!userprofile.yearOfExp.isNullOrEmpty()) {
            etYearOfExperienceNumEdit.isEnabled = false
        }

        // Matches the state by name, not by id; if stateList has not arrived or holds no match,
        // the spinner keeps its current item and stays enabled.
        if (!userprofile.stateName.isNullOrEmpty()) {
            if (!userprofile.stateId.isNullOrEmpty()) {
                for (data in stateList) {
                    if (data.name == userprofile.stateName) {
                        spState.setSelection(stateList.indexOf(data))
                        spState.isEnabled = false
                        // Reset so the selection event caused by setSelection does not trigger
                        // another district request.
                        flag = false
                    }
                }
            }
        }

        // Matches the district by name in districtList, whose placeholder sits at index 0, so a
        // match always selects index 1 or later.
        if (!userprofile.districtName.isNullOrEmpty()) {
            if (!userprofile.districtId.isNullOrEmpty()) {
                for (data in districtList) {
                    if (data.name == userprofile.districtName) {
                        spDistrict.setSelection(districtList.indexOf(data))
                        spDistrict.isEnabled = false
                    }
                }
            }
        }

        if (userprofile.workSpecialization != null) {
            // Unlike setUi, this check compares with "null" ignoring case; when a value exists,
            // the work spinner is locked after selecting it.
            if (!userprofile.workSpecialization.equals("null",true)) {
                spWork.setSelection(
                    resources.getStringArray(R.array.work_specialization).indexOf(
                        userprofile.workSpecialization
                    )
                )
                spWork.isEnabled = false
            }
        }

        // The label receives the server file name, and getInputs reads photos from these labels,
        // so an existing photo counts as provided without a new capture.
        if (!userprofile.aadharPhotoFront.isNullOrEmpty() && userprofile.aadharPhotoFront != "null") {
            tvaadharFrontPhoto.text = userprofile.aadharPhotoFront
            aadharFrontExist = true
            tvaadharFrontPhoto.text = userprofile.aadharPhotoFront
            Glide.with(this).load(ApiService.aadharurl + userprofile.aadharPhotoFront).into(ivAadharFront)

        }
        if (!userprofile.aadharPhotoBack.isNullOrEmpty() && userprofile.aadharPhotoBack != "null") {
            tvaadharBackPhoto.text = userprofile.aadharPhotoBack
            aadharBackExist = true
            tvaadharBackPhoto.text = userprofile.aadharPhotoBack
            Glide.with(this).load(ApiService.aadharurl + userprofile.aadharPhotoBack).into(ivAadharBack)

        }

    }

    /**
     * Builds a fresh SignifyUser from the form and returns with a toast at the first failed check:
     * WhatsApp number (save only), PAN format if entered, aadhar presence and format, date of
     * birth, then front and back aadhar photos.
     */
    private fun getInputs(actionType: String) {
        val signifyUser =
            SignifyUser()
        if (actionType == "save"){
            if(etWhatsappnumEdit.text.toString().trim() != "" && !AppUtils.isValidMobileNo(etWhatsappnumEdit.text.toString().trim())) {
                showToast(getString(R.string.enter_valid_whatsappno), false)
                return
            }
        }
        signifyUser.ioclnum = etIoclnumEdit.text.toString().trim()
        signifyUser.contactNo = etMobilenumEdit.text.toString().trim()
        signifyUser.whatsAppNumber = etWhatsappnumEdit.text.toString().trim()
        signifyUser.region = etRegionEdit.text.toString().trim()
        signifyUser.cityName = etCityEdit.text.toString().trim()
        signifyUser.address = etAddressEdit.text.toString().trim()
        signifyUser.pinCode = etPincodeEdit.text.toString().trim()
        // A nullable Int id becomes the string "null" through toString, and the placeholder
        // becomes "0"; when nothing is selected, districtId is set to "0" and districtName is left
        // unset.
        if (spDistrict.selectedItem != null) {
            signifyUser.districtName =
                (spDistrict.selectedItem as PdfData).name
            signifyUser.districtId =
                (spDistrict.selectedItem as PdfData).id.toString()

        }else{
            signifyUser.districtId ="0"
        }

        if (spState.selectedItem != null) {
            signifyUser.stateName =
                (spState.selectedItem as PdfData).name
            signifyUser.stateId =
                (spState.selectedItem as PdfData).id.toString()
        }else{
            signifyUser.stateId ="0"
        }
        //validate PAN
        if (etPancardEdit.text.isNotEmpty()) {
            if (!AppUtils.isValidPan(etPancardEdit.text.toString().trim())) {
                showToast(getString(R.string.please_enter_valid_pan), false)
                return
            } else {
                signifyUser.panNo = etPancardEdit.text.toString().trim()
            }
        }

        // Reassigned after validation, so an empty PAN field is sent as an empty string rather
        // than left unset.
        signifyUser.panNo = etPancardEdit.text.toString().trim()
        // Takes the label text, which holds either the server file name set by setUIEdit or the
        // compressed file name set by onActivityResult.
        signifyUser.panPhoto = tvPanPhoto.text.toString().trim()

        // AADHAR
        if (etAadharnumEdit.text.isEmpty()) {
            showToast(getString(R.string.please_enter_aadhar), false)
            return
        } else if (!AppUtils.isValidAadhar(etAadharnumEdit.text.toString().trim())) {
            showToast(getString(R.string.please_enter_valid_aadhar), false)
            return
        } else {
            signifyUser.aadharNo = etAadharnumEdit.text.toString().trim()

            if(tvDob.text.toString().trim().isEmpty()){
                showToast(getString(R.string.please_enter_dob), false)
                return
            }
            signifyUser.dob = tvDob.text.toString().trim()
            // Years of experience are optional and stay unset when blank.
            if(etYearOfExperienceNumEdit.text.toString().trim().isNotEmpty())
                signifyUser.yearOfExp = etYearOfExperienceNumEdit.text.toString().trim()

            if (tvaadharFrontPhoto.text.toString().trim().isEmpty()) {
                showToast(getString(R.string.please_capture_aadharFront), false)
                return
            }
            signifyUser.aadharPhotoFront = tvaadharFrontPhoto.text.toString().trim()
            if (tvaadharBackPhoto.text.toString().trim().isEmpty()) {
                showToast(getString(R.string.please_capture_aadharBack), false)
                return
            }
            signifyUser.aadharPhotoBack = tvaadharBackPhoto.text.toString().trim()
            // Sends the chosen entry of the work_specialization array as text.
            signifyUser.workSpecialization = spWork.selectedItem.toString()


            // Preview shows the read-only panel filled with the unsaved values; setUi also makes
            // them the new userprofile, so reopening the edit panel shows what was previewed.
            if (actionType == "save") {
                updateProfilePresenter.updateUser(signifyUser)
            } else {
                llProfile.visibility = View.VISIBLE
                tv_edit.text = "OK"
                preview = true
                llEdit.visibility = View.GONE
                setUi(signifyUser)
            }


        }

    }

    override fun showMsgDialog(message: String) {
        AppUtils.showErrorDialog(layoutInflater, this, message) { }

    }

    /**
     * Closing this screen is the whole response to the presenter's request to go home.
     */
    override fun showHomePage() {
        finish()

    }

    /**
     * Item 0 opens the gallery and item 1 the camera; type is passed through unchanged as the
     * request code.
     */
    private fun selectOrCaptureImage(type: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_action))
        builder.setItems(
            arrayOf<String>(
                getString(R.string.select_from_gallery),
                getString(R.string.capture_from_camera)
            )
        ) { dialog, which ->
            when (which) {
                0 -> choosePhotoFromGallery(type)
                1 -> takePhotoFromCamera(type)
            }
        }
        builder.show()
    }

    /**
     * ACTION_PICK on external images returns the chosen image's content Uri in the result's data.
     */
    private fun choosePhotoFromGallery(type: Int) {
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(galleryIntent, type)
    }

    /**
     * Without camera permission it only requests it with request code 1 and does not reopen the
     * capture; the user must tap again after granting.
     */
    private fun takePhotoFromCamera(type: Int) {
        if (PermissionUtils.Permissions.isPermissionGranted(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // No EXTRA_OUTPUT is given, so the system camera returns only a thumbnail Bitmap
                // under the "data" extra, which onActivityResult converts to a Uri.
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (takePictureIntent.resolveActivity(packageManager) != null) {
                    startActivityForResult(takePictureIntent, type)
                }
            } else {
                // Below Android Q the square camera library's CameraActivity is used instead of
                // the system capture intent.
                val intent = Intent(this, CameraActivity::class.java)
                startActivityForResult(intent, type)
            }
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf<String>(
                    Manifest.permission.CAMERA
                ), 1
            )
        }
    }

    /**
     * Cancelled or failed results are ignored; the image source is resolved, compressed, and then
     * matched to one of the three photo slots by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        } else {
            val imagePath: String?
            CacheUtils.getFileUploader()
            // A result without a data Uri is taken to carry a Bitmap under "data", which
            // AppUtils.getImageUri turns into a Uri.
            val contentURI: Uri? = if (data!!.data == null)  {
                val imageBitmap = data.extras?.get("data") as Bitmap
                AppUtils.getImageUri(this, imageBitmap)
            }else data.data

            // If compression throws or returns null, the method ends without changing any label or
            // image.
            imagePath = try {
                FileUtils.compressImage(this, contentURI.toString())
            } catch (e: Exception) {
                return
            }
            if (imagePath == null) return
            val file = File(imagePath)

            // Each slot records the compressed path for upload and puts the file name on its
            // label, where getInputs reads it back; the image view shows the uncompressed
            // contentURI.
            if (requestCode == aadharFront) {
                FileUtils.setToFileUploader(requestCode, imagePath)
                checkNullAndSetText(tvaadharFrontPhoto, file.name,getString(R.string.file))

                Glide.with(this).load(contentURI).into(ivAadharFront)

            } else if (requestCode == aadharBack) {
                FileUtils.setToFileUploader(requestCode, imagePath)
                checkNullAndSetText(tvaadharBackPhoto, file.name,getString(R.string.file))
                Glide.with(this).load(contentURI).into(ivAadharBack)

            }else if (requestCode == panPhoto) {
                FileUtils.setToFileUploader(requestCode, imagePath)
                checkNullAndSetText(tvPanPhoto, file.name,getString(R.string.file))
                Glide.with(this).load(contentURI).into(ivPanPhoto)

            }
        }
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    /**
     * When isMoveToHomePage is true, this activity is finished (finish inside apply resolves to
     * the activity) and the home screen is started with the extra "false" set to "true".
     */
    override fun showToast(toastMessage: String, isMoveToHomePage: Boolean) {
        toast(toastMessage)
        if (isMoveToHomePage) {
            val pageIntent = Intent(this, SignifyHomeActivity::class.java)
                .apply {
                    putExtra("false", "true")
                    finish()
                }
            startActivity(pageIntent)
        }
    }

    override fun showError() {
        toast(resources.getString(R.string.something_wrong))
    }

    /**
     * Reacts only to the back icon's id; other views are ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.ivBack) {
            onBackPressed()
        }
    }
}
