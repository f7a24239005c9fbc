/*
 * Checks bank-detail form input and, when every check passes, submits it through the registration
 * use case. validateInfo tests the fields in a fixed order and stops at the first failure with a
 * toast, so the user sees one message at a time. The submit shows progress on subscribe and clears
 * it in doFinally. processResult then turns the returned status into a toast or a dialog.
 */
package com.rensabex.saathi.ui.components.signifysaathi.updateBankDetails

import android.content.Context

import com.rensabex.saathi.R
import com.rensabex.saathi.domain.NewUserRegisterUseCase
import com.rensabex.saathi.extensions.applySchedulers
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BasePresenter
import com.rensabex.saathi.utils.AppUtils

import javax.inject.Inject

class UpdateBankDetailsPresenter @Inject constructor(
    val context: Context,
    val userRegisterUseCase: NewUserRegisterUseCase

): BasePresenter<UpdateBankDetailsContract.View>(),
    UpdateBankDetailsContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // Starts the screen's setup once the presenter is created; the view's progress indicator
        // exists only after this call.
        getView()?.initUI()
    }

    override fun validateInfo(signifyUser: SignifyUser) {
        val bankDetail = signifyUser.bankDetail


        // The two nots cancel out, so this fires when the number is null or empty. That guarantees
        // the !! on the next branch sees a non-null value.
        if (signifyUser.contactNo.isNullOrEmpty().not().not()) {
            getView()?.showToast(context.getString(R.string.please_enter_mobile_no))
        } else if (AppUtils.isValidMobileNo(signifyUser.contactNo!!).not()) {
            getView()?.showToast(context.getString(R.string.please_enter_valid_mobile_no))
        } else if (bankDetail.bankAccHolderName.isNullOrEmpty()) {
            getView()?.showToast(context.getString(R.string.enter_account_holder_name))
        } else if (bankDetail.bankAccNo.isNullOrEmpty()) {
            getView()?.showToast(context.getString(R.string.enter_account_no))
        } else if (bankDetail.ifscCode.isNullOrEmpty()) {
            getView()?.showToast(context.getString(R.string.enter_ifsc_code))
        } else if (AppUtils.isValidIfsc(bankDetail.ifscCode!!).not()) {
            getView()?.showToast(context.getString(R.string.enter_valid_ifsc_code))
        } else if (bankDetail.bankName.isNullOrEmpty()) {
            getView()?.showToast(context.getString(R.string.enter_bank_name))
        } else if (bankDetail.branch.isNullOrEmpty()) {
            getView()?.showToast(context.getString(R.string.enter_branch_name))
        } else if (signifyUser.paytmContactNo.isNullOrEmpty()) {
            getView()?.showToast(context.getString(R.string.enter_paytm_contact_no))
        } else if (AppUtils.isValidMobileNo(signifyUser.paytmContactNo!!).not()) {
            getView()?.showToast(context.getString(R.string.enter_valid_paytm_contact_no))
        } else {
            updateBankDetails(signifyUser)
        }
    }

    private fun updateBankDetails(signifyUser: SignifyUser) {
        // Because of disposables?.add, the chain is never built or subscribed when disposables is
        // null. doFinally hides the progress after success, error or disposal.
        disposables?.add(userRegisterUseCase.updateBankDetails(signifyUser)
            .applySchedulers()
            .doOnSubscribe { getView()?.showProgress() }
            .doFinally { getView()?.stopProgress() }
            .subscribe({ processResult(it) }, {
                // Any error in the chain ends here with a generic message, and doFinally still
                // stops the progress.
                getView()?.showToast(context.getString(R.string.something_wrong))
            }))
    }

    private fun processResult(it: Status?) {
        if (it == null) {
            getView()?.showToast(context.getString(R.string.problem_occurred))
        } else {
            // Code 200 shows the message and then closes the screen, and code 400 shows it and
            // keeps the form open. Any other code shows nothing.
            when (it.code) {
                400 -> getView()?.showMsgDialog(it.message!!)
                200 -> getView()?.showMsgDialogWithFinish(it.message!!)
            }
        }
    }

}
