/*
 * Shows RedemptionType items as cards, each with an image, a name and a check icon, with at most
 * one selected at a time. The chosen row is held in selectedItemIndex and mirrored into each
 * item's isSelected flag. A card tap updates both, redraws the whole list, then passes the tapped
 * item to listener.
 */
package com.rensabex.saathi.ui.components.signifysaathi.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rensabex.saathi.R
import com.valbelix.signifysaathi.model.RedemptionType

class PreferredAdapter(val listener: ((RedemptionType) -> Unit)) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from outside. Replacing it does not reset selectedItemIndex, which is a position in this
     * list.
     */
    var mList: List<RedemptionType> = emptyList()
    /**
     * -1 means no card is selected.
     */
    private var selectedItemIndex = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.prederred_item_layout, parent, false)

        return ViewHolder(view)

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

    override fun getItemViewType(position: Int): Int {
        // Every position reports its own view type, so a holder is only reused for the same
        // position.
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(item: RedemptionType, position: Int) {

            Glide.with(itemView.context).load(item.imageName).into(itemView.findViewById(R.id.ivPreferred))
            itemView.findViewById<TextView>(R.id.tvPreferredName).text = item.categoryName

            // The check icon is drawn from selectedItemIndex, not from item.isSelected.
            if (selectedItemIndex == position) {
                itemView.findViewById<ImageView>(R.id.ivChecked)
                    .setImageResource(R.drawable.selected_icon)
            } else {
                itemView.findViewById<ImageView>(R.id.ivChecked)
                    .setImageResource(R.drawable.unselected_icon)
            }

            itemView.findViewById<CardView>(R.id.cvPreferred).setOnClickListener {
                // Tapping the selected card again clears the selection. Tapping another card
                // clears the previous item's flag and selects the new one; getOrNull returns null
                // for -1, so nothing is cleared when nothing was selected. For example, with card
                // 2 selected, tapping card 4 leaves item 2 false, the index at 4 and item 4 true.
                if (selectedItemIndex == position) {
                    selectedItemIndex = -1;
                    item.isSelected = false
                } else {
                    mList.getOrNull(selectedItemIndex)?.isSelected = false
                    selectedItemIndex = position;
                    item.isSelected = true
                }

                // update the adapter and reset the states of previously checked radio button
                notifyDataSetChanged()
                listener.invoke(item)
            }
        }
    }
}
