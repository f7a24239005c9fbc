/*
 * Coupon-scanning screen that shows AddCouponFragment2 in a container layout and leaves most
 * AddCouponContract.View callbacks at their empty defaults. Dagger fills the presenter field, and
 * initPresenter hands that field to the base class. In initUI the screen creates a progress
 * dialog, makes the toolbar the action bar, sets the custom toolbar's title and adds the fragment.
 */
package com.rensabex.saathi.ui.components.signifysaathi.addcoupon

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.utils.Progress
import javax.inject.Inject

class AddCouponActivity2 : BaseActivity<AddCouponContract.View, AddCouponContract.Presenter>(),
    AddCouponContract.View {
    @Inject
    lateinit var addCouponPresenter: AddCouponPresenter
    private var progress: Progress? = null

    //TODO Please change the request codes
    private var issuePhoto = 8
    private var billPhoto = 10
    private val barCodeActivityRequest = 1208
    override fun getLayoutResId(): Int {
        return R.layout.layout_container
    }

    /**
     * This returns the Dagger-injected field, so it only works after injectDependencies has run;
     * before that, the lateinit access throws.
     */
    override fun initPresenter(): AddCouponPresenter {
        return addCouponPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_main)
        setSupportActionBar(toolbar)
        val customToolbar = findViewById<CustomToolbar>(R.id.customToolbar)
        customToolbar?.updateToolbar("", getString(R.string.scan_coupon), "")
        println("AddCouponActivity2 visited!!")
        // The fragment receives this activity as its host through the child getter.
        AddCouponFragment2.start(
            supportFragmentManager,
            R.id.container,
            child
        )

    }

    private val child: Activity
        private get() {
            return this
        }

    /**
     * AddCouponActivity is started before this screen finishes, so back always leads there rather
     * than to whatever was below in the stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this@AddCouponActivity2,
            AddCouponActivity::class.java))
        finish()
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()

    }

}
