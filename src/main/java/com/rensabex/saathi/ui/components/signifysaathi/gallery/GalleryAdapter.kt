/*
 * Binds a list of Announcements to RecyclerView rows, where each row loads the item's vidUrl into
 * an image with Glide, and filters that list by text. It keeps two lists: tempList is the source a
 * filter searches, and mList is what rows are drawn from. ValueFilter builds a match list from
 * tempList, then publishResults swaps it into mList and redraws. GalleryActivity sets both lists
 * to the same list before any filtering.
 */
package com.rensabex.saathi.ui.components.signifysaathi.gallery

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.rensabex.saathi.R
import com.rensabex.saathi.models.Announcements
import java.util.Locale

class GalleryAdapter(val listener: (Announcements) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    Filterable {

    lateinit var mInteraction: ActivityInteraction
    var mList: List<Announcements> = ArrayList()
    var tempList : List<Announcements> = ArrayList()

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position; onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_announcements, parent, false)
        return ViewHolder(view)
    }


    interface ActivityInteraction {
        fun openWebView(vidUrl: String)
        fun openPDF(vidUrl: String)
        fun openAlertDialog(imageName:String)

    }



    /**
     * Counts mList, the filtered list, not tempList.
     */
    override fun getItemCount()=mList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Loads vidUrl with fitCenter scaling into the row's ivImage and returns the Glide view
         * target.
         */
        fun bindItems(announcement: Announcements, position: Int): ViewTarget<ImageView, Drawable> {
            return Glide.with(itemView.context).load(announcement.vidUrl).fitCenter()
                .into(itemView.findViewById(R.id.ivImage))
        }
    }



    override fun getFilter(): Filter {
        return ValueFilter()
    }


    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults? {
            val results = FilterResults()
            // An empty query returns the whole tempList; otherwise it is a case-insensitive
            // substring match on shortDesc over tempList, lowercased with English rules so the
            // result does not depend on the device locale.
            if (constraint.isNotEmpty()) {
                val filterList: MutableList<Announcements> = ArrayList()
                for (i in tempList.indices) {
                    if (tempList[i].shortDesc!!.toLowerCase(Locale.ENGLISH).contains(
                            (constraint.toString().toLowerCase(Locale.ENGLISH))
                        )
                    ) {
                        filterList.add(tempList[i])
                    }
                }
                // Example: with shortDesc values "Annual Meet" and "Team Photo", the query "MEET"
                // becomes "meet", matches only the first, and sets count to 1.
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = tempList.size
                results.values = tempList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // publishResults runs on the main thread; results with null values leave mList and the
            // display unchanged, and count is not read.
            results?.values?.let {
                mList = results.values as List<Announcements>
                notifyDataSetChanged()
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList.get(position), position)
    }
}
