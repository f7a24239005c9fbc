/*
 * Runs the point-redemption screen: it reads an amount the user types, pairs it with the "catid"
 * intent extra in a Voucher, and passes it to RedeemProductPresenter. The "fromWhichScreen" extra
 * picks the call: travel-gift redemption or ordinary voucher redemption. The presenter then calls
 * back into this activity through the contract methods. It shows and hides progress, shows toasts,
 * and shows one of two dialogs: a result dialog that can update the cached points balance, or a
 * KYC dialog that can open KycUpdateActivity.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redeemProduct

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.rensabex.saathi.R
import com.rensabex.saathi.models.RedemptionResponse
import com.rensabex.saathi.models.Voucher
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.ui.components.signifysaathi.kycUpdate.KycUpdateActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Constants
import com.rensabex.saathi.utils.Progress

import javax.inject.Inject

/**
 * Activity to redeem the points
 */
class RedeemProductActivity : BaseActivity<RedeemProductContract.View, RedeemProductContract.Presenter>(),
        RedeemProductContract.View {

    /**
     * Created in initUI, which has to run before the presenter's first showProgress or
     * stopProgress call.
     */
    private lateinit var progress: Progress
    /**
     * Sent to the server as the voucher code, unchanged.
     */
    private var catid = ""
    /**
     * Only the exact value "fromTravelGiftVoucher" routes the confirm button to the travel-gift
     * call; null or any other value takes the ordinary redeem path.
     */
    private var whichScreen: String? = ""

    @Inject
    lateinit var voucherPresenter:RedeemProductPresenter

    /**
     * Returns the Dagger-injected presenter, so injectDependencies must already have run, or
     * reading the lateinit property throws.
     */
    override fun initPresenter(): RedeemProductPresenter {
        return voucherPresenter
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_iocl_transaction
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    /**
     * Called from RedeemProductPresenter.onCreated, so the views it wires up exist only after the
     * presenter is created.
     */
    override fun initUI() {
        progress = Progress(this,R.string.please_wait)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main))
        findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar("", getString(R.string.redeem_product),"")
        val intent: Intent? = getIntent()
        whichScreen = intent?.getStringExtra("fromWhichScreen")

        // The layout is shared with another screen, and its lliocl card does not apply to product
        // redemption.
        findViewById<CardView>(R.id.lliocl).visibility = View.GONE
        catid = getIntent().getStringExtra("catid").toString()
        val signifyUser = CacheUtils.getSignifyUser()
        // Shows the balance cached locally, not one fetched from the server; showCouponResponse
        // refreshes this cache after a successful redemption.
        findViewById<TextView>(R.id.tvBalance).text = getString(R.string.available_balance) + " " + signifyUser?.pointsSummary?.pointsBalance
        setClicks()
    }

    private fun setClicks() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        findViewById<Button>(R.id.btnConfirm).setOnClickListener {
            if(whichScreen == "fromTravelGiftVoucher")
            {
                val points = findViewById<EditText>(R.id.etAmount).getText().toString().trim()
                CacheUtils.getSignifyUser()
                // Only a blank entry is rejected here; any other text, for example "0" or letters,
                // is sent as typed.
                if (points.length == 0) {
                    showToast(getString(R.string.enter_amount_to_redeem))
                    return@setOnClickListener
                }
                val voucher = Voucher()
                voucher.points = points
                voucher.code = catid
                voucherPresenter.redeemForTravelGift(voucher)
            }
            else{
                val points = findViewById<EditText>(R.id.etAmount).getText().toString().trim()
                CacheUtils.getSignifyUser()
                if (points.length == 0) {
                    showToast(getString(R.string.enter_amount_to_redeem))
                    return@setOnClickListener
                }
                val voucher = Voucher()
                voucher.points = points
                voucher.code = catid
                voucherPresenter.redeem(voucher)
            }

        }
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this,toast)
    }

    /**
     * Builds and shows a dialog with the server message. Error code 1 swaps the icon to a warning.
     * Error code 0 writes the returned balancePoints into the cached user so later screens see the
     * new balance.
     */
    override fun showCouponResponse(
        errorMsg: String,
        it: RedemptionResponse
    ) {
        val dialog: AlertDialog
        val builder = AlertDialog.Builder(this@RedeemProductActivity)
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_coupon_message, null)
        builder.setView(dialogView)
        dialog =  builder.create()
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        // A transparent background inset on every side lets the dialog's own layout show through
        // with a margin around it.
        val insetDrawable = InsetDrawable(colorDrawable, 55)
        dialog.window!!.setBackgroundDrawable(insetDrawable)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val ivClose = dialogView.findViewById<ImageView>(R.id.ivClose)
        val tvErrorMsg = dialogView.findViewById<TextView>(R.id.tvErrorMsg)
        tvErrorMsg.text = errorMsg
        // Null or any code other than 0 or 1 only shows the message, and the cache is left as it
        // was.
        if (it.errorCode != null && it.errorCode == 1) {
            ivClose.setImageResource(R.drawable.warning)
        } else if (it.errorCode != null && it.errorCode == 0) {
            val user = CacheUtils.getSignifyUser()
            user?.pointsSummary?.pointsBalance = it.balancePoints
            CacheUtils.saveSignifyUser(user)
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        // Cancelling by back or an outside tap only closes the dialog and keeps the activity open.
        dialog.setOnCancelListener {
        }
        // Closing with the icon ends the activity as well, returning to the previous screen.
        ivClose.setOnClickListener {
            dialog.dismiss()
            finish()
        }
    }

    /**
     * Shown when the presenter gets error code 12 or 14. OK opens KYC update for the matching
     * document, and the close icon only dismisses the dialog.
     */
    override fun showKYCupdate(it: RedemptionResponse) {

        val dialog: AlertDialog
        val builder = AlertDialog.Builder(this@RedeemProductActivity)
        val dialogView: View = layoutInflater.inflate(R.layout.dialogue_kyc_screen, null)
        builder.setView(dialogView)
        dialog =  builder.create()
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        val insetDrawable = InsetDrawable(colorDrawable, 55)
        dialog.window!!.setBackgroundDrawable(insetDrawable)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val btnClose = dialogView.findViewById<ImageView>(R.id.btnClose)
        val btnOk  = dialogView.findViewById<Button>(R.id.btnOk)
        val tvMessage = dialogView.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = it.errorMsg
        val errorCode = it.errorCode
        btnOk.setOnClickListener {
            dialog.dismiss()
            // For code 12 the Aadhaar KYC screen opens and this activity finishes. For code 14 the
            // PAN screen opens but this activity stays on the back stack, so returning comes back
            // here.
            if (errorCode != null && errorCode == 12) {
                val intent = Intent(this, KycUpdateActivity::class.java)
                intent.putExtra("type", Constants.AADHAR)
                intent.putExtra("showSkip", true);
                startActivity(intent)
                finish()
            }
            else if (errorCode != null && errorCode == 14) {
                val intent = Intent(this, KycUpdateActivity::class.java)
                intent.putExtra("type", Constants.PAN)
                intent.putExtra("showSkip", true);
                startActivity(intent)
            }


        }

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        dialog.setOnCancelListener {
        }
        btnClose.setOnClickListener {
            dialog.dismiss()

        }


    }

}
