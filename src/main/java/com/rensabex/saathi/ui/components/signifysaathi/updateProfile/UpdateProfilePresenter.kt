/*
 * Drives the profile update screen: it fills the state and district spinners, loads the user's
 * profile and submits edits. Submission runs in a fixed order. updateUser validates the form, then
 * uploadPhotos sends any cached Aadhaar front, Aadhaar back and PAN images and writes the returned
 * URLs into the same SignifyUser. Only after that succeeds does updateUserDet send the user
 * through the registration use case. Each Rx request is added to disposables and shows progress on
 * subscribe, then stops it in doFinally.
 */
package com.rensabex.saathi.ui.components.signifysaathi.updateProfile

import android.content.Context
import android.os.AsyncTask
import com.rensabex.saathi.R
import com.rensabex.saathi.domain.AuthenticateUserCaseCase
import com.rensabex.saathi.domain.NewUserRegisterUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.ui.base.BasePresenter
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Constants
import com.rensabex.saathi.utils.FileUtils
import javax.inject.Inject

class UpdateProfilePresenter @Inject constructor(
    val context: Context,
    val authenticateUserCaseCase: AuthenticateUserCaseCase,
    val userRegisterUseCase: NewUserRegisterUseCase
) : BasePresenter<UpdateProfileContract.View>(), UpdateProfileContract.Presenter {
    override fun onCreated() {
        super.onCreated()
        view?.initUI()

    }

    /**
     * The checks run in order, and the first failure shows a toast without redirect and returns,
     * so only a user that passes them all reaches uploadPhotos. The WhatsApp number is optional: a
     * null or empty value skips the mobile check, while any other value must pass
     * AppUtils.isValidMobileNo.
     */
    override fun updateUser(signifyUser: SignifyUser) {

        if (!signifyUser.whatsAppNumber.isNullOrEmpty()) {
            if (!AppUtils.isValidMobileNo(signifyUser.whatsAppNumber!!)) {
                view?.showToast(context.getString(R.string.enter_valid_mobileNo), false)
                return
            }
        }

        // A stateId equal to "0" counts as no state chosen, and the district check below uses the
        // same rule.
        if (signifyUser.stateId.equals("0")) {
            view?.showToast(context.getString(R.string.please_select_state), false)
            return
        }

        if (signifyUser.districtId.equals("0")) {
            view?.showToast(context.getString(R.string.please_select_district), false)
            return
        }

        if (signifyUser.cityName.isNullOrEmpty()) {
            view?.showToast(context.getString(R.string.please_enter_city), false)
            return
        }

        if (signifyUser.workSpecialization.isNullOrEmpty()) {
            view?.showToast(context.getString(R.string.select_work_specialization), false)
            return
        }

        // A non-empty workSpecialization is still rejected if its text contains "Select"; for
        // example, "Select specialization" fails here.
        if (signifyUser.workSpecialization.toString().contains("Select")) {
            view?.showToast(context.getString(R.string.select_work_specialization), false)
            return
        }
        println("signifyUser -----> $signifyUser")
        uploadPhotos(signifyUser)
    }

    /**
     * An empty list leaves the spinner as it was, and a non-empty one goes to the view with type
     * 1. doFinally hides the progress after both success and error.
     */
    override fun getStates() {
        disposables?.add(
            userRegisterUseCase.getStates()
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({ it ->
                    if (it.isNotEmpty()) {
                        view?.setSpinner(it, 1)
                    }
                }, {
                    view?.showToast("" + context.getString(R.string.something_wrong), false)
                })
        )
    }

    // Uploads any cached document photos, then updates the user with the returned URLs
    private fun uploadPhotos(signifyUser: SignifyUser) {
        // onPreExecute and onPostExecute run on the main thread and doInBackground runs on a
        // worker thread, so the blocking uploads stay off the UI thread.
        object : AsyncTask<Void, Void, com.rensabex.saathi.models.Status>() {
            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }

            override fun doInBackground(vararg params: Void?): com.rensabex.saathi.models.Status {
                // Images are sent in the order Aadhaar front, Aadhaar back, PAN. A file that is
                // not cached is skipped and leaves its field unchanged. A null or empty URL
                // returns status 400 at once, so later images are not sent, while URLs set earlier
                // stay on signifyUser.
                if (CacheUtils.getFileUploader().getAadharFrontPhotoFile() != null) {
                    val url = FileUtils.sendImage(
                        CacheUtils.getFileUploader().getAadharFrontPhotoFile()!!,
                        Constants.AADHAR_FRONT,
                        ""
                    )
                    if (url.isNullOrEmpty()) {
                        return com.rensabex.saathi.models.Status(400, "Failed")
                    }
                    signifyUser.aadharPhotoFront = url
                }

                if (CacheUtils.getFileUploader().getAadharBackPhotoFile() != null) {
                    val url = FileUtils.sendImage(
                        CacheUtils.getFileUploader().getAadharBackPhotoFile()!!,
                        Constants.AADHAR_BACK,
                        ""
                    )
                    if (url.isNullOrEmpty()) {
                        return com.rensabex.saathi.models.Status(400, "Failed")
                    }
                    signifyUser.aadharPhotoBack = url
                }

                if (CacheUtils.getFileUploader().getPanPhotoFile() != null) {
                    val url = FileUtils.sendImage(
                        CacheUtils.getFileUploader().getPanPhotoFile()!!,
                        "PAN_CARD_FRONT",
                        ""
                    )
                    if (url.isNullOrEmpty()) {
                        return com.rensabex.saathi.models.Status(400, "Failed")
                    }
                    signifyUser.panPhoto = url
                }
                // With no cached files at all, this returns 200 straight away and the update still
                // runs.
                return com.rensabex.saathi.models.Status(200, "SUCCESS")
            }

            override fun onPostExecute(result: com.rensabex.saathi.models.Status) {
                // Progress is stopped here even on success, because updateUserDet shows it again
                // when its request subscribes.
                view?.stopProgress()
                if (result.code == 200) {
                    updateUserDet(signifyUser)
                } else {
                    view?.showToast(context.getString(R.string.file_upload_issue), false)
                }
            }
        }.execute()
    }

    private fun updateUserDet(
        signifyUser: SignifyUser
    ) {
        // Sends the user, now carrying any uploaded URLs, and passes the returned Status to
        // processResult; a stream error shows the generic failure toast.
        disposables?.add(
            userRegisterUseCase.updateNbcUser(signifyUser)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({ it ->
                    processResult(it)
                }, {
                    view?.showToast("" + context.getString(R.string.something_wrong), false)
                })
        )
    }

    /**
     * Code 200 shows the server message with isRedirect true, 400 shows it without redirect, and
     * any other code shows nothing.
     */
    private fun processResult(status: com.rensabex.saathi.models.Status?) {
        if (status == null) {
            view?.showToast(context.getString(R.string.problem_occurred), false)
            return
        }
        when (status.code) {
            200 -> {
                view?.showToast(status.message!!, true)

            }
            400 -> {
                view?.showToast(status.message!!, false)
            }
        }
    }

    /**
     * A non-null profile is saved through CacheUtils before the view is filled with it. An error
     * whose message contains "401" shows the invalid credentials text, and any other error shows
     * the generic one.
     */
    fun getUserProfile() {
        disposables?.add(
            authenticateUserCaseCase.getUserProfile()
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({ it ->
                    it?.let {
                        CacheUtils.saveProfile(it)
                        view?.setUi(it)
                    }
                }, {
                    when {
                        it.message?.contains("401") == true -> {
                            view?.showToast(context.getString(R.string.invalidCredentials), false)
                        }
                        else -> {
                            view?.showToast(context.getString(R.string.something_wrong), false)
                        }
                    }
                })
        )
    }

    /**
     * Follows the same flow as getStates, but the districts for stateId reach the view with type
     * 2.
     */
    fun getDistricts(stateId: Int) {
        disposables?.add(
            userRegisterUseCase.getDistricts(
                stateId
            )
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({ it ->
                    if (it.isNotEmpty()) {
                        view?.setSpinner(it, 2)
                    }
                }, {
                    view?.showToast("" + context.getString(R.string.something_wrong), false)
                })
        )
    }
}
