/*
 * A Toolbar that inflates its own title and subtitle layout into itself, which updateToolbar then
 * fills in.
 */
package com.rensabex.saathi.ui.components.signifysaathi.common

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.rensabex.saathi.R
import com.rensabex.saathi.extensions.setVisible

/**
 * The screens' toolbar: a title, and a subtitle shown only when there is one.
 */
class CustomToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    init {
        inflate(context, R.layout.custom_toolbar, this)
    }

    fun updateToolbar(screenName: String, title: String, subTitle: String) {
        findViewById<TextView>(R.id.toolbar_title).text = title
        val subTitleView = findViewById<TextView>(R.id.toolbar_sub_title)
        subTitleView.text = subTitle
        // An empty subtitle is set to GONE, so it takes no room and the title stands alone.
        subTitleView.setVisible(subTitle.isNotEmpty())
    }
}
