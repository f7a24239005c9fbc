/*
 * Shows the cached user's points summary, opens the voucher, IOCL transaction and bank detail
 * screens, and lists redeemable products. initUI fills the four point counters straight from the
 * cached SignifyUser, attaches click handlers and asks the presenter for products. Each onResume
 * also asks the presenter for the user, and the contract's setUI(SignifyUser) callback overwrites
 * the same four counters. Products arrive through setProductList, which follows the same
 * grid-or-empty-message rule as the digital voucher screen.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemption

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.App
import com.rensabex.saathi.R
import com.rensabex.saathi.models.Product
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.ui.components.signifysaathi.ioclcard.IoclTransactionActivity
import com.rensabex.saathi.ui.components.signifysaathi.redeemProduct.RedeemProductActivity
import com.rensabex.saathi.ui.components.signifysaathi.updateBankDetails.UpdateBankDetailsActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Progress
import javax.inject.Inject

class RedemptionActivity :
    BaseActivity<RedemptionContract.View, RedemptionContract.Presenter>(),
    RedemptionContract.View {

    private lateinit var productAdapter: RedemptionProductListAdapter

    @Inject
    lateinit var redeemPointsPresenter: RedemptionPresenter

    private lateinit var progress: Progress

    /**
     * Returns the injected lateinit field, so injectDependencies must have run before this is
     * called.
     */
    override fun initPresenter(): RedemptionPresenter = redeemPointsPresenter

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_redemption

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun initUI() {
        // Must come before getProductList and getUser, because a showProgress callback uses this
        // lateinit.
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(findViewById(R.id.toolbar_main))
        findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar(
            "",
            getString(R.string.redemption), ""
        )
        // Handlers are attached before any data loads, so the navigation buttons work while the
        // product request is still pending.
        setClicks()

        setUI()

        redeemPointsPresenter.getProductList()
    }

    /**
     * This parameterless overload reads the cached user, so the counters have values before a
     * fresh user arrives. Each missing figure shows as "0"; for example, a null redeemedPoints
     * displays "0".
     */
    private fun setUI() {
        val user = CacheUtils.getSignifyUser()
        findViewById<TextView>(R.id.tvTotalPoints).text = user.pointsSummary.totalPointsEarned ?: "0"
        findViewById<TextView>(R.id.tvBalancePoints).text = user.pointsSummary.pointsBalance ?: "0"
        findViewById<TextView>(R.id.tvRedeemPoints).text = user.pointsSummary.redeemedPoints ?: "0"
        // The TDS hold figure is read from the user itself, not from pointsSummary.
        findViewById<TextView>(R.id.tvTdsHold).text = user.tdsHoldPoints ?: "0"
    }

    private fun setClicks() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Each of these buttons starts another screen with no extras, and this Activity stays on
        // the back stack beneath it.
        findViewById<LinearLayout>(R.id.btnDigitalGiftVoucher).setOnClickListener {
            val intent = Intent(this, DigitalGiftVoucherActivity::class.java)
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.btnTravelGiftVoucher).setOnClickListener {
            val intent = Intent(this, TravelGiftVoucherActivity::class.java)
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.btnIoclTransaction).setOnClickListener {
            startActivity(Intent(this, IoclTransactionActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.btnUpdateBankDetails).setOnClickListener {
            startActivity(Intent(this, UpdateBankDetailsActivity::class.java))
        }
    }

    /**
     * Runs on first display and again on every return from a child screen, so the user is
     * requested again each time the counters come back into view.
     */
    override fun onResume() {
        super.onResume()
        redeemPointsPresenter.getUser()
        // Logs the screen under the label "Redeem" together with this class's simple name.
        App.logScreenEvent("Redeem", this::class.java.simpleName)
    }

    override fun showErrorDialog(errorMsg: String) {
        // The dialog's callback calls finish, so an error reported here closes this screen.
        AppUtils.showErrorDialogWithFinish(layoutInflater, this, errorMsg) { finish() }
    }

    /**
     * Contract callback that writes the same four views as the private setUI, showing each null
     * field as "0".
     */
    override fun setUI(it: SignifyUser) {
        findViewById<TextView>(R.id.tvTotalPoints).text = it.pointsSummary.totalPointsEarned ?: "0"
        findViewById<TextView>(R.id.tvBalancePoints).text = it.pointsSummary.pointsBalance ?: "0"
        findViewById<TextView>(R.id.tvRedeemPoints).text = it.pointsSummary.redeemedPoints ?: "0"
        findViewById<TextView>(R.id.tvTdsHold).text = it.tdsHoldPoints ?: "0"
    }

    override fun setProductList(it: List<Product>?) {
        // Null and empty lists both show tvNoData and hide the grid.
        if (!it.isNullOrEmpty()) {
            productAdapter =
                RedemptionProductListAdapter { product: Product -> redeem(product) }
            findViewById<TextView>(R.id.tvNoData).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rcvProducts).visibility = View.VISIBLE

            val recyclerView = findViewById<RecyclerView>(R.id.rcvProducts)
            val layoutManager = GridLayoutManager(recyclerView.context, 2)
            recyclerView.layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.rcvProducts).adapter = productAdapter
            // Both adapter lists share one reference, and notifyDataSetChanged then redraws the
            // grid two items per row.
            productAdapter.mList = it
            productAdapter.tempList = it
            productAdapter.notifyDataSetChanged()
        } else {
            findViewById<TextView>(R.id.tvNoData).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rcvProducts).visibility = View.GONE
        }
    }

    private fun redeem(product: Product) {
        val intent = Intent(this, RedeemProductActivity::class.java)
        // Sends the product's code under the key "catid"; the receiving screen must read that same
        // key.
        intent.putExtra("catid", product.code)
        startActivity(intent)
    }
}
