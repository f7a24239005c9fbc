/*
 * Screen that lists travel and gift vouchers in a two-column grid and opens the redeem screen for
 * a tapped voucher. The injected RedemptionPresenter serves as its presenter. The presenter's
 * onCreated calls initUI, which builds the progress dialog and toolbar and then requests the
 * voucher list. The result arrives in setTravelAdapter, which either fills a new adapter or shows
 * the no-data message.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemption

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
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

class TravelGiftVoucherActivity :
    BaseActivity<RedemptionContract.View, RedemptionContract.Presenter>(),
    RedemptionContract.View {

    @Inject
    lateinit var redeemPointsPresenter: RedemptionPresenter

    private lateinit var productAdapter: RedemptionProductListAdapter
    private lateinit var progress: Progress

    override fun initPresenter(): RedemptionPresenter {
        return this.redeemPointsPresenter
    }

    override fun injectDependencies() {
        this.getApplicationComponent().inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_travel_gift_voucher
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

    override fun initUI() {
        // progress must be created before getTravelVoucherList subscribes, since showProgress uses
        // this lateinit field and would throw if it were not yet set.
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main))
        findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar("", getString(R.string.travel_ngift_vouchers), "")
        redeemPointsPresenter.getTravelVoucherList()
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun setTravelAdapter(voucherList: List<Product>?) {
        val tvNoData = findViewById<TextView>(R.id.tvNoData)
        val rcvTravelVoucher = findViewById<RecyclerView>(R.id.rcvTravelVoucher)
        // Null and empty lists both take the no-data branch; otherwise a new adapter is built on
        // every call.
        if (!voucherList.isNullOrEmpty()) {
            productAdapter = RedemptionProductListAdapter { product ->
                redeem(product)
            }
            tvNoData.visibility = View.GONE
            rcvTravelVoucher.visibility = View.VISIBLE
            val gridLayout = GridLayoutManager(rcvTravelVoucher.context, 2)
            rcvTravelVoucher.layoutManager = gridLayout
            rcvTravelVoucher.adapter = productAdapter
            // The list is assigned after the adapter is attached, so notifyDataSetChanged is what
            // makes the grid draw the vouchers.
            productAdapter.mList = voucherList
            productAdapter.tempList = voucherList
            productAdapter.notifyDataSetChanged()
        } else {
            tvNoData.visibility = View.VISIBLE
            rcvTravelVoucher.visibility = View.GONE
        }
    }

    private fun redeem(product: Product) {
        val intent = Intent(this, RedeemProductActivity::class.java)
        // The product code is passed as catid, and fromWhichScreen tells RedeemProductActivity
        // which screen it came from.
        intent.putExtra("catid", product.code)
        intent.putExtra("fromWhichScreen", "fromTravelGiftVoucher")
        startActivity(intent)
    }
}
