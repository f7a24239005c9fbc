/*
 * Adapts a list of PdfData to a Spinner. The closed view and each drop-down row both go through
 * nameView and differ only in the platform layout they inflate.
 */
package com.rensabex.saathi.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.rensabex.saathi.models.PdfData

/**
 * Spinner adapter over PdfData items, showing each item's name; the selected item is the PdfData.
 */
class CustomSpinner(private val context: Context, private val list: ArrayList<PdfData>) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): PdfData = list[position]

    /**
     * Ids are just positions, so an item's id changes when the list is reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        nameView(android.R.layout.simple_spinner_item, position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View =
        nameView(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent)

    private fun nameView(layout: Int, position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused as it is. The cast needs the inflated layout's root to be a
        // TextView, and a null name shows as blank text.
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        (view as TextView).text = list[position].name
        return view
    }
}
