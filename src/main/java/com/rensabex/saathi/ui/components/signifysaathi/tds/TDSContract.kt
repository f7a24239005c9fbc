/*
 * Pairs the TDS screens with their presenter. The presenter adds nothing to the base contract.
 * setSpinnerAdapter, setAdapter and noData have empty defaults, so screens without a spinner or
 * list can skip them.
 */
package com.rensabex.saathi.ui.components.signifysaathi.tds

import android.app.Activity
import com.rensabex.saathi.models.TDSCalculation
import com.rensabex.saathi.ui.base.BaseContract
import com.valbelix.signifysaathi.model.Years

interface TDSContract {
    interface Presenter : BaseContract.Presenter<View>
    interface View : BaseContract.View {
        fun showProgress()
        fun getActivity(): Activity
        fun stopProgress()
        fun showToast(toast: String)
        fun initUI()
        fun finishView()
        fun hideKeyboard()
        fun setSpinnerAdapter(list: List<Years>){}
        fun setAdapter(list: List<TDSCalculation>){}
        fun noData(){}
    }
}
