/*
 * Renders TransactionHistory rows in a RecyclerView, one item_redemption_history layout per row.
 * mList holds the rows on screen, and tempList holds the full list the activity supplied. The
 * Filter builds results from tempList and writes them back into mList. Each row's six text fields
 * are bound straight from the model.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemptionHistory

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.R
import com.rensabex.saathi.models.TransactionHistory
import kotlinx.android.synthetic.main.item_redemption_history.view.*

/**
 * Adapter for showing RedemptionHistory History
 *
 *
 * @see androidx.recyclerview.widget.RecyclerView.Adapter
 * @see Filterable
 * @see TransactionHistory
 */
class RedemptionHistoryActivityAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable{
    // The rows on screen; getItemCount and onBindViewHolder both read this.
    var mList: List<TransactionHistory> = ArrayList()
    // The source list the filter works from, so filtering never loses rows that mList no longer
    // holds.
    var tempList: List<TransactionHistory> = ArrayList()


    // A new ValueFilter is made on every call.
    override fun getFilter(): Filter = ValueFilter()

    // The cast holds because onCreateViewHolder always returns this inner ViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position],position)
    }

    // The ID is the row's position.
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }


    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_redemption_history, viewGroup, false)
        )
    }

    override fun getItemCount() = mList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bindItems(th: TransactionHistory,  position: Int) {
            // Values are shown exactly as the model holds them, with no formatting.
            itemView.run {
                tvDate.text = th.date
                tvprodName.text = th.itemName
                tvOrderid.text = th.orderId
                tvpoints.text = th.points
                tvmode.text = th.mode
                tvstatus.text = th.statusString
            }

        }
    }


    inner class ValueFilter : Filter() {
        /**
         * An empty constraint returns the whole tempList.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterResults = FilterResults()
            if (constraint.isNotEmpty()) {
                val filterList: MutableList<TransactionHistory> = ArrayList()
                for (i in tempList.indices) {
                }
                filterResults.count = filterList.size
                filterResults.values = filterList
            } else {
                // The values are the tempList object itself, so publishResults makes mList and
                // tempList the same list again.
                filterResults.count = tempList.size
                filterResults.values = tempList
            }
            return filterResults
        }

        /**
         * Null results leave mList and the screen unchanged. The cast is unchecked, so the results
         * must hold a list of TransactionHistory.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results?.values != null) {
                mList = results.values as List<TransactionHistory>
                notifyDataSetChanged()
            }
        }
    }

}
