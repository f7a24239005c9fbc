/*
 * Open no-op query listener whose callbacks both return false, which lets SearchView run its
 * default handling, so subclasses override only what they need.
 */
package com.rensabex.saathi.utils

import androidx.appcompat.widget.SearchView

open class SearchViewUtil : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

}
