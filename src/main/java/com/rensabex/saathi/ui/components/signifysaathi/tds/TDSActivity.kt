/*
 * A menu screen for TDS that opens one of two follow-up screens, each from its own button. It
 * shares its contract and presenter type with TDS194RActivity. It builds no data of its own, and
 * the view methods just pass work to Progress, AppUtils or finish. progress is lateinit and is set
 * in initUI.
 */
package com.rensabex.saathi.ui.components.signifysaathi.tds

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress
import javax.inject.Inject

class TDSActivity : BaseActivity<TDSContract.View, TDSContract.Presenter>(), TDSContract.View {

    @Inject
    lateinit var tdsPresenter: TDSPresenter
    private lateinit var progress: Progress
    override fun initPresenter(): TDSContract.Presenter {
        return tdsPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main))
        findViewById<CustomToolbar>(R.id.customToolsBar).updateToolbar(
            "",
            getString(R.string.tds),
            ""
        )
        // Progress is created here, so showProgress and stopProgress throw if they are called
        // before initUI.
        progress = Progress(this, R.string.please_wait)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
        // Each button starts its screen with a plain explicit intent that carries no extras. This
        // activity stays on the back stack.
        findViewById<Button>(R.id.btnTdsPointsBreak).setOnClickListener {
            val mIntent = Intent(this, TDSPointBreakActivity::class.java)
            startActivity(mIntent)
        }
        // This opens the screen that shows the fixed TDS PDF.
        findViewById<Button>(R.id.btnTdsR).setOnClickListener {
            val mIntent = Intent(this, TDS194RActivity::class.java)
            startActivity(mIntent)
        }

    }

    override fun getLayoutResId(): Int = R.layout.activity_tds

    override fun showProgress() {
        progress.show()
    }

    override fun getActivity() = this

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun finishView() {
        finish()
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }
}
