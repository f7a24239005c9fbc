/*
 * Shows TransactionHistory records as RecyclerView rows, each with a section that expands and
 * collapses. mList is what the rows show, and tempList is the full list that the filter reads
 * from; the activity sets both and then calls notifyDataSetChanged. ValueFilter returns tempList
 * for an empty constraint, and publishResults swaps its result into mList and redraws.
 */
package com.rensabex.saathi.ui.components.signifysaathi.scanHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.saathi.R
import com.rensabex.saathi.extensions.setVisible
import com.rensabex.saathi.models.TransactionHistory

import kotlinx.android.synthetic.main.item_scan_history.view.*

import java.util.ArrayList

class ScanHistoryActivityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Drives getItemCount and onBindViewHolder.
     */
    var mList: List<TransactionHistory> = ArrayList()
    /**
     * Source list for ValueFilter; it is never shown directly.
     */
    var tempList: List<TransactionHistory> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_scan_history, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getFilter(): Filter? {
        return ValueFilter()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position])
    }

    /**
     * Ids are the row positions, so an id follows the position rather than the record.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ValueFilter : Filter() {
        /**
         * An empty constraint gives back all of tempList, with the count set to its size.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults? {
            val results = FilterResults()
            return if (constraint.isNotEmpty()) {
                val filterZone = java.util.ArrayList<TransactionHistory>()
                // No match criteria: a non-empty constraint always yields an empty result
                for (name in tempList) {
                }
                results.count = filterZone.size
                results.values = filterZone
                results
            } else {
                results.count = tempList.size
                results.values = tempList
                results
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Null values make publishResults return early, which leaves mList unchanged and skips
            // the redraw.
            mList = if (results?.values != null) {
                results.values as List<TransactionHistory>
            } else {
                return
            }
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(data: TransactionHistory) {
            itemView.apply {
                tvscanNo.text = data.scanNo
                tvDate.text = data.date
                tvitem.text = data.itemName
                tvPoints.text = data.points
                // A null base point or TDS hold is shown as "0".
                tvBasePoints.text = data.basePoint?: "0"
                tvTdsHold.text = data.tdsHold?: "0"
                tvPoints.text = data.points
                tvPoints.text = data.points
                // A status of 0 clears the status image; any other status leaves the image as it
                // is.
                if (data.status == 0){
                    ivStatus.setImageResource(0)
                }

                // Each tap flips the expandable section between visible and hidden, and each bind
                // replaces the row's earlier listener.
                ivDownArrow.setOnClickListener {
                    val isVisible = llShowBasedOnArrowClick.visibility == View.VISIBLE
                    llShowBasedOnArrowClick.setVisible(!isVisible)
                }
            }
        }
    }

}
