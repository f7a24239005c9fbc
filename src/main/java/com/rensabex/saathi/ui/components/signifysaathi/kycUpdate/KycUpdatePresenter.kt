/*
 * Drives the KYC update screen by running KycUseCase calls and photo uploads, then reporting each
 * outcome to the view. An OTP request stores the client id from a 200 response. uploadPhotos sends
 * either the PAN photo or both Aadhaar photos on a background task and, only if no upload fails,
 * calls submitKYC, which copies the stored id into the user before sending it. Each Rx call shows
 * progress on subscribe, hides it when the call ends either way, and is added to disposables;
 * errors whose message mentions 401 become the invalid OTP toast.
 */
package com.rensabex.saathi.ui.components.signifysaathi.kycUpdate

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask

import com.rensabex.saathi.R
import com.rensabex.saathi.domain.BankTransferUseCase
import com.rensabex.saathi.domain.KycUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.KYCRequest
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BasePresenter
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Constants
import com.rensabex.saathi.utils.FileUtils

import javax.inject.Inject

class KycUpdatePresenter @Inject constructor(
    private val context: Context,
    val kycUseCase: KycUseCase,
    val bankTransfer: BankTransferUseCase
) :
    BasePresenter<KycUpdateContract.View>(),
    KycUpdateContract.Presenter {
    /**
     * Stays empty until generateOTP gets a 200 response; submitKYC writes it into every user it
     * sends, so a submission made before a successful OTP request carries an empty id.
     */
    var aadharClientId = ""

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun generateOTP(request: KYCRequest) {
        disposables?.add(
            applySchedulers(kycUseCase.execute(request))
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    it?.let { result ->
                        view?.showDialogue(result.message!!)
                        // Only code 200 counts as an OTP sent here, unlike submitKYC, whose
                        // success code is 0; the message dialog is shown for any code.
                        if (result.code == 200) {
                            view?.startTimer()
                            aadharClientId = result.aadharClientId.toString()
                        }
                    }
                }, { error ->
                    if (error.message?.contains("401") == true) {
                        view?.showToast(context.getString(R.string.invalid_otp))
                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                })
        )
    }

    override fun uploadPhotos(signifyUser: SignifyUser) {
        // The uploads run on an AsyncTask. onPreExecute and onPostExecute run on the main thread,
        // so the view calls there happen on the UI thread, while doInBackground touches no view.
        object : AsyncTask<Void?, Void?, Status>() {
            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }

            override fun doInBackground(vararg params: Void?): com.rensabex.saathi.models.Status {
                // A null kycType compares unequal to PAN, so it takes the Aadhaar branch; a
                // missing cached file is skipped silently rather than failing.
                if (signifyUser.kycType.equals("PAN")) {
                    CacheUtils.getFileUploader()?.getPanPhotoFile()?.let {
                        val serverPath =
                            FileUtils.sendImage(
                                it, "PAN_CARD_FRONT",
                                ""
                            )
                        // An empty or null server path aborts with 400 and leaves the later photos
                        // unsent; paths already set on the user stay set.
                        if (serverPath.isNullOrEmpty()) {
                            return com.rensabex.saathi.models.Status(400, "Failed")
                        }
                        signifyUser.panPhoto = serverPath
                    }
                } else {
                    CacheUtils.getFileUploader()?.getAadharFrontPhotoFile()?.let {
                        val serverPath =
                            FileUtils.sendImage(
                                it, Constants.AADHAR_FRONT,
                                ""
                            )
                        if (serverPath.isNullOrEmpty()) {
                            return com.rensabex.saathi.models.Status(400, "Failed")
                        }
                        signifyUser.aadharPhotoFront = serverPath
                    }

                    // The back photo is sent only after the front one succeeded, since a failed
                    // front upload has already returned.
                    CacheUtils.getFileUploader()?.getAadharBackPhotoFile()?.let {
                        val serverPath =
                            FileUtils.sendImage(
                                it, Constants.AADHAR_BACK,
                                ""
                            )
                        if (serverPath.isNullOrEmpty()) {
                            return com.rensabex.saathi.models.Status(400, "Failed")
                        }
                        signifyUser.aadharPhotoBack = serverPath
                    }
                }

                // Also reached when no file was cached, so success does not mean that any photo
                // was sent.
                return com.rensabex.saathi.models.Status(200, "SUCCESS")


            }

            override fun onPostExecute(result: com.rensabex.saathi.models.Status) {
                view?.stopProgress()
                if (result.code == 200) {
                    // Submission is chained here so the user is sent with the server paths just
                    // set on it.
                    submitKYC(signifyUser)
                } else {
                    view?.showToast(context.getString(R.string.file_upload_issue))
                }
            }
        }.execute()
    }

    override fun getClientId(): String {
        return aadharClientId
    }

    override fun skipPan() {
        disposables?.add(
            applySchedulers(kycUseCase.skipPan())
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    // Any non-null result closes the screen; its status is not checked.
                    it?.let { status ->
                        view?.finish()
                    }
                }, { error ->
                    if (error.message?.contains("401") == true) {
                        view?.showToast(context.getString(R.string.invalid_otp))
                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                })
        )
    }

    override fun submitKYC(user: SignifyUser) {
        // Overwrites any id already on the user with the one from the last successful OTP request.
        user.aadharClientId = aadharClientId
        disposables?.add(
            applySchedulers(kycUseCase.submitKYC(user))
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    it?.let { status ->
                        if (status.code == 0) {
                            if (user.kycType.equals("PAN")) {
                                view?.showDialogueFinish(status.message!!)
                            } else {
                                view?.showPAN()
                            }
                        } else {
                            // On a non-zero code the server message is shown in a dialog and the
                            // screen stays open.
                            view?.showDialogue(status.message!!)
                        }
                    }
                }, { error ->
                    if (error.message?.contains("401") == true) {
                        view?.showToast(context.getString(R.string.invalid_otp))
                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                })
        )

    }
}
