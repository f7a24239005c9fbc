/*
 * The dashboard screen built on BaseActivity. It injects itself, hands BaseActivity the injected
 * presenter, and carries out the progress, toast and finish requests that arrive through its view
 * methods.
 */
package com.rensabex.saathi.ui.components.dashboard

import android.app.Activity
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress
import javax.inject.Inject

class DashboardActivity : BaseActivity<DashboardContract.View, DashboardContract.Presenter>(),
    DashboardContract.View {

    @Inject
    lateinit var dashboardPresenter: DashboardPresenter

    private lateinit var progress: Progress

    override fun getLayoutResId() = R.layout.activity_dashboard

    /**
     * Returns the injected field, so injectDependencies must have run first, which
     * BaseActivity.onCreate ensures.
     */
    override fun initPresenter(): DashboardContract.Presenter = dashboardPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        // showProgress and stopProgress read this lateinit field and throw if initUI has not run.
        progress = Progress(this, R.string.please_wait)
    }

    override fun getActivity(): Activity = this

    override fun showProgress() = progress.show()

    override fun stopProgress() = progress.dismiss()

    override fun finishView() = finish()

    override fun showToast(toast: String) = AppUtils.showToast(this, toast)
}
