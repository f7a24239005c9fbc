package com.rensabex.saathi.ui.components.signifysaathi.deleteAccount

import com.rensabex.saathi.ui.base.BaseContract

/**
 * Pairs the delete-account screen's view callbacks with a presenter type that adds nothing to
 * BaseContract.Presenter.
 */
interface DeleteAccountContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showError()
    }

    interface Presenter: BaseContract.Presenter<View>
}
