/*
 * Dashboard presenter that Dagger builds with no dependencies; once created, it asks the view, if
 * one is attached, to set up its UI.
 */
package com.rensabex.saathi.ui.components.dashboard

import com.rensabex.saathi.ui.base.BasePresenter
import javax.inject.Inject

class DashboardPresenter // Constructor
@Inject internal constructor() : BasePresenter<DashboardContract.View?>(), DashboardContract.Presenter {

    public override fun onCreated() {
        super.onCreated()
        view?.initUI()

    }

}
