package com.rensabex.saathi.ui.components.signifysaathi.faq

import com.rensabex.saathi.ui.base.BaseContract

/**
 * Lists the view callbacks the FAQ presenter can use: progress, toast, message dialogs with or
 * without closing the screen, and finishing. The presenter contract adds nothing to the base one.
 */
interface FAQContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showHomePage()
        fun showToast(toast: String)
        fun showMsgDialog(message : String)
        fun showMsgDialogWithFinish(message : String)
    }
    interface Presenter : BaseContract.Presenter<View>
}
