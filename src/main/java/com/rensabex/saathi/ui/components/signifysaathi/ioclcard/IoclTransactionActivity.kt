/*
 * Screen for redeeming a typed amount to the user's IOCL card number. It shows the card number and
 * balance from the cached SignifyUser and checks that an amount was entered. It then hands the
 * card number and amount to IoclTransactionPresenter, which reports back through the contract
 * methods for progress, toasts and the result. On success the cached user's points summary is
 * updated and saved, and the screen closes once the confirmation dialog's callback runs.
 */
package com.rensabex.saathi.ui.components.signifysaathi.ioclcard

import android.graphics.Bitmap
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.rensabex.saathi.R
import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.RedemptionResponse
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Progress

import javax.inject.Inject

class IoclTransactionActivity :
    BaseActivity<IoclTransactionContract.View, IoclTransactionContract.Presenter>(),
    IoclTransactionContract.View {


    /**
     * Read once when the activity is constructed. The confirm handler takes the card number from
     * this copy, while setUI and processRedemptionResponse read the cache again.
     */
    var user: SignifyUser = CacheUtils.getSignifyUser()
    var bitmap: Bitmap? = null

    @Inject
    lateinit var ioclPresenter: IoclTransactionPresenter

    /**
     * Assigned in initUI, so calling showProgress or stopProgress before initUI would hit an
     * uninitialized lateinit.
     */
    private lateinit var progress: Progress

    /**
     * Returns the injected instance, so this is only valid after injectDependencies has run.
     */
    override fun initPresenter(): IoclTransactionPresenter = ioclPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(findViewById(R.id.toolbar_main))
        val toolbar = findViewById<CustomToolbar>(R.id.customToolbar)
        toolbar.updateToolbar("", getString(R.string.iocl_transaction), "")
        setClicks()
        setUI(CacheUtils.getSignifyUser())
    }

    private fun setUI(user: SignifyUser) {
        // Label and value are joined with no separator, so any spacing must come from the string
        // resource; the balance line adds one space itself.
        findViewById<TextView>(R.id.tvIocl).text =
            getString(R.string.iocl_cardno) + user.ioclnum
        findViewById<TextView>(R.id.tvBalance).text =
            getString(R.string.available_balance) +
                    " " +
                    user.pointsSummary.pointsBalance
    }

    private fun setClicks() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // Only emptiness after trimming is checked; the text goes to the presenter as a
            // string, unparsed.
            var amount = findViewById<EditText>(R.id.etAmount).text.toString().trim()
            if (amount.isEmpty()) {
                showToast(getString(R.string.enter_amount_to_redeem))
                return@setOnClickListener
            }
            // A null card number is sent as an empty string rather than stopping the request.
            ioclPresenter.ioclTransfer(user.ioclnum.orEmpty(), amount)
        }

    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_iocl_transaction
    }

    /**
     * An errorCode of 0 means success. Any other value shows errorMsg in an error dialog and
     * leaves the cache and the screen unchanged.
     */
    override fun processRedemptionResponse(it: RedemptionResponse) {
        when (it.errorCode) {
            0 -> {
                val user = CacheUtils.getSignifyUser()
                val pointsSummary = user.pointsSummary
                // The totals from the response replace the cached ones; a null value in either
                // field throws here.
                pointsSummary.pointsBalance = it.balancePoints!!
                pointsSummary.redeemedPoints = it.redeemedPoints!!
                CacheUtils.saveSignifyUser(user)
                AppUtils.showDialogueWithTitleMessage(
                    layoutInflater, this,
                    getString(R.string.redemption_success),
                    getString(R.string.your_request_placed)
                ) {
                    // The screen closes only from the dialog's callback, after the confirmation
                    // has been shown.
                    finish()
                }
            }
            else -> {
                AppUtils.showErrorDialog(
                    layoutInflater,
                    this,
                    it.errorMsg!!
                ) {}
            }
        }
    }

    override fun setBalance(it: CouponResponse) {
        // The label is written inline here, unlike setUI, which takes it from a string resource.
        findViewById<TextView>(R.id.tvBalance).text = "Available Balance: " + it.points
    }

}
