/*
 * Declares the two sides of the KYC update screen: the presenter requests OTPs, uploads photos,
 * submits or skips PAN and keeps the client id, and the view shows progress, timers, toasts and
 * dialogs and moves between steps.
 */
package com.rensabex.saathi.ui.components.signifysaathi.kycUpdate

import com.rensabex.saathi.models.KYCRequest
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.ui.base.BaseContract

interface KycUpdateContract {
    interface Presenter : BaseContract.Presenter<KycUpdateContract.View> {
        fun generateOTP(request: KYCRequest)
        fun uploadPhotos(signifyUser: SignifyUser)
        fun getClientId(): String
        fun skipPan()
        fun submitKYC(user: SignifyUser)
    }

    interface View : BaseContract.View {
        fun initUI()
        fun startTimer()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun showDialogue(message: String)
        fun showPAN()
        fun finish()
        fun showDialogueFinish(message: String)
    }
}
