/*
 * Binds each Notification to an item_notification row showing its message, creation date and read
 * state. A tap marks the item read in place, so the list the screen passed in changes too, then
 * redraws that row and hands the item to the listener.
 */
package com.rensabex.saathi.ui.components.signifysaathi.notification

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.R
import com.rensabex.saathi.models.Notification

/**
 * Unread notifications are shown in bold; a tap hands the notification to the listener.
 */
class NotificationAdapter(private val mList: List<Notification>, val listener: (Notification) -> Unit) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindItems(mList[position])

    override fun getItemCount() = mList.size

    /**
     * Inner so that the click handler can call the adapter's notifyItemChanged.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(notification: Notification) {
            val tvMessage = itemView.findViewById<TextView>(R.id.tvNotificationMessage)
            tvMessage.text = notification.message
            // Only read equal to "1" shows normal type; null or any other value shows bold.
            tvMessage.setTypeface(null, if (notification.read == "1") Typeface.NORMAL else Typeface.BOLD)
            itemView.findViewById<TextView>(R.id.tvNotificationDate).text = notification.dateCreated
            itemView.setOnClickListener {
                // Set before notifyItemChanged so that the rebind draws the row in normal type.
                notification.read = "1"
                notifyItemChanged(adapterPosition)
                listener(notification)
            }
        }
    }
}
