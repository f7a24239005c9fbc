/*
 * Shows customer care entries as RecyclerView rows, each with its header and value. Tapping a row
 * passes that entry's value to the listener the owner supplied. The owner sets mList and calls the
 * notify method itself; the adapter never changes the list.
 */
package com.rensabex.saathi.ui.components.signifysaathi.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.R
import com.rensabex.saathi.models.CustomerCare

class CustomerCareAdapter(var listener: (s: String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until the owner assigns a list.
     */
    var mList: List<CustomerCare> = emptyList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.customer_care_item_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds this inner ViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).bind(mList[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(customerCare: CustomerCare) {
            itemView.findViewById<TextView>(R.id.tvHeaderName).text = customerCare.header
            itemView.findViewById<TextView>(R.id.tvHeaderValue).text = customerCare.value

            itemView.findViewById<LinearLayout>(R.id.ll_customer_care).setOnClickListener {
                // A null value is sent as an empty string, so the listener never receives null.
                listener.invoke(customerCare.value ?: "")
            }
        }
    }
}
