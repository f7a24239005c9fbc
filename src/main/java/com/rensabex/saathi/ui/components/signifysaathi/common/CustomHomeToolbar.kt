/*
 * A toolbar that inflates its own layout into itself and lets a screen set either a title or a
 * subtitle, then shows the title view on the home screen.
 */
package com.rensabex.saathi.ui.components.signifysaathi.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.rensabex.saathi.R
import com.rensabex.saathi.extensions.setVisible

/**
 * A null context throws here, before the layout is inflated.
 */
class CustomHomeToolbar(context: Context?, attrs: AttributeSet?) : Toolbar(context!!, attrs) {

    init {
        inflate(context, R.layout.custom_home_toolbar, this)
    }

    /**
     * A non-empty title sets only the title and leaves the subtitle as it was; otherwise the
     * subtitle is shown with its text, or hidden when empty. For example, ("HOME", "", "Orders")
     * shows the subtitle "Orders" and then makes the title visible.
     */
    fun updateToolbar(screenName: String, title: String, subTitle: String) {
        if (title.isNotEmpty()) {
            findViewById<TextView>(R.id.toolbar_title).text = title
        } else {
            if (subTitle.isNotEmpty()) {
                findViewById<TextView>(R.id.toolbar_sub_title).setVisible(true)
                findViewById<TextView>(R.id.toolbar_sub_title).text = subTitle
            } else {
                findViewById<TextView>(R.id.toolbar_sub_title).visibility = View.GONE
            }
        }
        if (screenName == "HOME") {
            showViews(findViewById(R.id.toolbar_title))
        }
    }

    private fun hideViews(vararg views: View) {
        for (view in views) {
            view.setVisible(false)
        }
    }

    private fun showViews(vararg views: View) {
        for (view in views) {
            view.setVisible(true)
        }
    }
}
