/*
 * Shows products as a two-column grid and lets the user filter them by category and search text.
 * initUI, called from the presenter's onCreated, sets up progress, toolbar and adapter, then asks
 * the presenter for categories. setCategory then fills the spinner and requests products for the
 * first category. The search button sends a Product carrying the chosen category and the typed
 * text to the presenter, whose results come back through setProductList and, when empty,
 * showNoData.
 */
package com.rensabex.saathi.ui.components.signifysaathi.saathiproductlist

import android.view.View
import android.widget.ArrayAdapter

import androidx.recyclerview.widget.GridLayoutManager

import com.rensabex.saathi.R
import com.rensabex.saathi.models.Product
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress

import kotlinx.android.synthetic.main.activity_product_catalogue.*

import javax.inject.Inject

/**
 * Displays the product list, filtered by category and search text
 */
class ProductListActivity : BaseActivity<ProductListContract.View, ProductListContract.Presenter>(),
    ProductListContract.View {


    private var mIsAnnouncement: Boolean = true

    lateinit var productAdapter: ProductListAdapter

    @Inject
    lateinit var productListPresenter: ProductListPresenter

    override fun getLayoutResId() = R.layout.activity_product_catalogue

    override fun initPresenter() = productListPresenter

    private lateinit var progress: Progress


    /**
     * Fills the lateinit productListPresenter that initPresenter returns, so reading it before
     * this runs would throw.
     */
    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(toolbar_main);
        productAdapter = ProductListAdapter(listener = {

        })
        customToolbar.updateToolbar(
            "",
            getString(R.string.saathi_product_list),
            ""
        )

        // Started last because its result reaches setCategory, which fires the first product
        // search.
        productListPresenter.getCategoryList()

        setClicks()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun setProductList(prodList: List<Product>) {
        // Hidden first because, for an empty list, the presenter calls showNoData after this and
        // the label ends up visible.
        tvNoData.visibility = View.GONE
        rcvAnnouncements.run {
            layoutManager = GridLayoutManager(context, 2)
            rcvAnnouncements.adapter = productAdapter
        }
        // Both lists get the same instance, and notifyDataSetChanged redraws every row since the
        // whole list is replaced.
        this.productAdapter.mList = prodList
        this.productAdapter.tempList = prodList
        this.productAdapter.notifyDataSetChanged()
    }

    private fun setClicks() {
        ivBack.setOnClickListener {
            onBackPressed()
        }

        btnSearch.setOnClickListener {
            val searchText = etSearchText.text.toString()
            // This is null before any category has loaded, so no search is sent until the spinner
            // has entries.
            if (spCategory.selectedItem == null) {
                showToast(getString(R.string.select_category))
                return@setOnClickListener
            }

            val product = Product()
            product.category = spCategory.selectedItem.toString()
            product.searchText = searchText

            productListPresenter.getProductList(product)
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

    override fun showNoData() {
        tvNoData.visibility = View.VISIBLE
    }

    override fun setCategory(it: List<String>) {

        // Get the default category and trigger search
        val product = Product()
        // The presenter only calls this with a non-empty list, so index 0 exists, and that first
        // entry is also the one the spinner selects by default.
        product.category = it[0]
        product.searchText = ""
        productListPresenter.getProductList(product)

        val dataAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, it)
        spCategory.adapter = dataAdapter

    }

}
