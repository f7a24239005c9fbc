/*
 * Shows a form prefilled from the cached user's contact, bank and Paytm details, and sends the
 * edited values to the presenter to be checked and saved. The presenter's onCreated calls initUI,
 * which sets up the toolbar, creates the progress indicator, fills the fields and wires the
 * clicks. On submit, the screen builds a new SignifyUser from the trimmed field text and passes it
 * to validateInfo. The presenter then answers through the toast, progress and dialog callbacks.
 */
package com.rensabex.saathi.ui.components.signifysaathi.updateBankDetails

import android.view.View

import com.rensabex.saathi.App
import com.rensabex.saathi.R
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Progress
import com.valbelix.signifysaathi.extensions.toast
import kotlinx.android.synthetic.main.activity_update_bank_details.*

import javax.inject.Inject

class UpdateBankDetailsActivity : BaseActivity<UpdateBankDetailsContract.View, UpdateBankDetailsContract.Presenter>(), UpdateBankDetailsContract.View, View.OnClickListener {

    /**
     * Created only in initUI, so calling showProgress or stopProgress before initUI has run
     * throws, because the property is lateinit.
     */
    private lateinit var progress: Progress
    @Inject
    lateinit var updateBankDetailsPresenter: UpdateBankDetailsPresenter

    override fun getLayoutResId() = R.layout.activity_update_bank_details

    /**
     * Returns the injected presenter, so injectDependencies must have run first or reading the
     * lateinit field throws.
     */
    override fun initPresenter() = updateBankDetailsPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun showToast(toast: String) {
        toast(toast)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showMsgDialog(message: String) {
        AppUtils.showErrorDialog(layoutInflater, this, message) {
        }
    }

    /**
     * Unlike showMsgDialog, this one closes the screen when the dialog callback runs; the
     * presenter uses it for a 200 response.
     */
    override fun showMsgDialogWithFinish(message: String) {
        AppUtils.showErrorDialogWithFinish(layoutInflater, this, message) {
            finish()
        }
    }

    override fun initUI() {
        setSupportActionBar(toolbar_main)
        customToolbar.updateToolbar("", getString(R.string.update_bank_details), "")
        progress = Progress(this, R.string.please_wait)
        setUi()
        onClicks()
    }

    override fun onResume() {
        super.onResume()
        App.logScreenEvent("Update Bank Details", this::class.java.simpleName)
    }

    private fun setUi() {
        // The values come from the cache, so the form shows the last cached state rather than
        // fresh server data.
        val signifyUser = CacheUtils.getSignifyUser()
        etMobileNo.setText(signifyUser.contactNo)
        etAccountHolderName.setText(signifyUser.bankDetail.bankAccHolderName)
        etAccNo.setText(signifyUser.bankDetail.bankAccNo)
        etIfscCode.setText(signifyUser.bankDetail.ifscCode)
        etBankName.setText(signifyUser.bankDetail.bankName)
        etBranchName.setText(signifyUser.bankDetail.branch)
        etPaytmNumber.setText(signifyUser.paytmContactNo)
    }

    private fun onClicks() {
        ivBack.setOnClickListener(this)
        btnSubmitBankDetails.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view, or any id other than these two, does nothing.
        when (v?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.btnSubmitBankDetails -> {
                getInput()
                AppUtils.hideKeyboard(this)
            }
        }
    }

    private fun getInput() {
        // Starts from a fresh object, so only the seven fields read from the form carry input.
        // Trimming makes an entry of only spaces count as empty during validation.
        var user = SignifyUser()
        user.bankDetail.bankAccHolderName = etAccountHolderName.text.toString().trim()
        user.bankDetail.bankAccNo = etAccNo.text.toString().trim()
        user.contactNo = etMobileNo.text.toString().trim()
        user.bankDetail.ifscCode = etIfscCode.text.toString().trim()
        user.bankDetail.bankName = etBankName.text.toString().trim()
        user.bankDetail.branch = etBranchName.text.toString().trim()
        user.paytmContactNo = etPaytmNumber.text.toString().trim()
        updateBankDetailsPresenter.validateInfo(user)
    }
}
