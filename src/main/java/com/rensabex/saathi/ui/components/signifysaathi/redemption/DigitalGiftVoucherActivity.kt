/*
 * Shows the digital gift voucher catalogue as a two-column grid and opens the redeem screen for a
 * tapped product. initUI sets up the progress dialog and toolbar, then asks the injected presenter
 * for products. The products come back through setProductList, which either fills a fresh adapter
 * or shows the no-data message. A tap on a grid item reaches redeem through the adapter's lambda,
 * which forwards the product code as the "catid" extra.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemption

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.R
import com.rensabex.saathi.models.Product
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.ui.components.signifysaathi.redeemProduct.RedeemProductActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress
import javax.inject.Inject

class DigitalGiftVoucherActivity :
    BaseActivity<RedemptionContract.View, RedemptionContract.Presenter>(),
    RedemptionContract.View {

    private lateinit var productAdapter: RedemptionProductListAdapter

    @Inject
    lateinit var redeemPointsPresenter: RedemptionPresenter

    private lateinit var progress: Progress

    /**
     * Returns the injected lateinit field, so injectDependencies must have run first or this
     * access throws.
     */
    override fun initPresenter(): RedemptionPresenter = redeemPointsPresenter

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_digital_gift_voucher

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
        // Created here because it needs the Activity context; showProgress and stopProgress throw
        // if they are called before initUI.
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(findViewById(R.id.toolbar_main))
        findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar(
            "",
            getString(R.string.digital_ngift_vouchers), ""
        )
        // The request is made after progress exists, so a showProgress callback does not reach an
        // uninitialized lateinit.
        redeemPointsPresenter.getProductList()
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun setProductList(it: List<Product>?) {
        // Null and empty lists both take the else branch and show tvNoData instead of the grid.
        if (!it.isNullOrEmpty()) {
            // A new adapter is built for each non-empty result, and its click lambda routes taps
            // to this Activity's redeem.
            productAdapter =
                RedemptionProductListAdapter { product: Product -> redeem(product) }
            findViewById<TextView>(R.id.tvNoData).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rcvProducts).visibility = View.VISIBLE

            val recyclerView = findViewById<RecyclerView>(R.id.rcvProducts)
            val layoutManager = GridLayoutManager(recyclerView.context, 2)
            recyclerView.layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.rcvProducts).adapter = productAdapter
            // Both adapter lists get the same list reference; a 4-item result, for example, fills
            // two rows of the 2-column grid.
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
        // Sends the product's code under the key "catid", so the receiving screen must read that
        // same key.
        intent.putExtra("catid", product.code)
        startActivity(intent)
    }
}
