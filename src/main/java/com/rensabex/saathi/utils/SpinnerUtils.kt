package com.rensabex.saathi.utils

import android.view.View
import android.widget.AdapterView

/**
 * A selection listener that ignores everything; callers override what they need.
 */
open class SpinnerUtils : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
