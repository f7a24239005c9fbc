/*
 * Shows a list of Announcements, one row each with its shortDesc, and a tap on a row passes that
 * item's vidUrl to the ActivityInteraction's openPDF. The adapter keeps two lists. tempList is the
 * full set. mList is what the rows show. ValueFilter searches tempList and then swaps the matches
 * into mList. The owner has to assign mList, tempList and mInteraction before rows are bound or
 * clicked.
 */
package com.rensabex.saathi.ui.components.signifysaathi.schemesandoffers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.R
import com.rensabex.saathi.models.Announcements
import java.util.Locale

class SchemesAdapter(val listener: (Announcements) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        Filterable {

    /**
     * Callbacks that the hosting screen implements so rows can ask it to open content.
     */
    interface ActivityInteraction {
        fun openPDF(vidUrl: String)
        fun openAlertDialog(imageName: String)
        fun openWebView(vidUrl: String)
    }

    /**
     * Rows on screen; getItemCount and onBindViewHolder read this list, and publishResults
     * replaces it.
     */
    var mList: List<Announcements> = arrayListOf()
    /**
     * Unfiltered source. Each search starts from it, so widening a query brings back rows that an
     * earlier, narrower query dropped.
     */
    var tempList: List<Announcements> = arrayListOf()
    /**
     * Must be set before any row is tapped, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mInteraction: ActivityInteraction

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pdf, parent, false))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getFilter(): Filter {
        return ValueFilter()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position], position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looks the views up again on every bind and replaces the click listener, so a reused
         * holder never keeps the previous item's URL.
         */
        fun bindItems(announcement: Announcements, position: Int) {
            itemView.findViewById<TextView>(R.id.tvPdfName).text = announcement.shortDesc
            itemView.findViewById<LinearLayout>(R.id.ll_offeritem).setOnClickListener {
                mInteraction.openPDF(announcement.vidUrl!!)
            }
        }
    }

    inner class ValueFilter : Filter() {
        /**
         * Filter runs this off the main thread. Matching is a case-insensitive substring test:
         * "gold" matches a shortDesc of "Diwali GOLD Offer". An empty constraint returns the
         * tempList instance itself.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterResults = FilterResults()
            if (constraint.isNotEmpty()) {
                val filterList = ArrayList<Announcements>()
                for (announcements: Announcements in tempList) {
                    if (announcements.shortDesc!!.lowercase(Locale.ENGLISH)
                                    .contains(constraint.toString().lowercase(Locale.ENGLISH))
                    ) {
                        filterList.add(announcements)
                    }
                }
                filterResults.count = filterList.size
                filterResults.values = filterList
            } else {
                filterResults.count = tempList.size
                filterResults.values = tempList
            }
            return filterResults
        }

        /**
         * Runs on the main thread, swaps in the matched list and redraws every row.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null) {
                results.values?.let {
                    mList = it as List<Announcements>
                    notifyDataSetChanged()
                }
            }
        }
    }

}
