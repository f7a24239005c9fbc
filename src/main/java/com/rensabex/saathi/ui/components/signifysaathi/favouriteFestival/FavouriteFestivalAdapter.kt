/*
 * Binds each PdfData to a grid cell that shows an image loaded with Glide and a checkbox. A click
 * copies the checkbox state into the item's checked field, then calls the listener, then swaps the
 * checkbox foreground to match. Items are read from mList, which the activity sets before it calls
 * notifyDataSetChanged.
 */
package com.rensabex.saathi.ui.components.signifysaathi.favouriteFestival

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rensabex.saathi.R
import com.rensabex.saathi.models.PdfData

class FavouriteFestivalAdapter(val listener: (PdfData) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mList: List<PdfData> = ArrayList()
    var tempList: List<PdfData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_festival, parent, false))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position], position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is recycled only into the same position and
     * never into another item's cell.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(imgData: PdfData, position: Int) {

            Glide.with(itemView.context).load(imgData.link).into(itemView.findViewById<ImageView>(R.id.ivImage))
            itemView.findViewById<CheckBox>(R.id.ivHoliCheckMark).setOnClickListener {
                // checked is written before the listener runs, so addToFavList sees the new state.
                imgData.checked = itemView.findViewById<CheckBox>(R.id.ivHoliCheckMark).isChecked
                listener(imgData)
                if (itemView.findViewById<CheckBox>(R.id.ivHoliCheckMark).isChecked) {
                    // The foreground is changed only in this click handler; binding an item does
                    // not set it.
                    itemView.findViewById<CheckBox>(R.id.ivHoliCheckMark).foreground = itemView.resources.getDrawable(R.drawable.check_box1)

                } else {
                    itemView.findViewById<CheckBox>(R.id.ivHoliCheckMark).foreground = itemView.resources.getDrawable(R.drawable.unselect)
                }
            }

        }
    }
}
