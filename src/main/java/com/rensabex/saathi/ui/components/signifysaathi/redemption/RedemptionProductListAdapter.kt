/*
 * Shows products as RecyclerView rows, each with the product's category as text and its image
 * loaded by Glide. A tapped product is reported to the listener passed in. The owner assigns mList
 * and then calls notifyDataSetChanged, because the row count and every bind read mList.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemption

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.ViewTarget
import com.rensabex.saathi.R
import com.rensabex.saathi.models.Product

class RedemptionProductListAdapter(val listener: (Product) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mList: List<Product> = ArrayList()
    var tempList: List<Product> = ArrayList()


    // Gets the number of products in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for
     * that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_redemption, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position])
        holder.itemView.setOnClickListener {
            // The position is the one captured at bind time, and mList is read at click time, so
            // the listener gets whatever product is at that index when the row is tapped.
            listener.invoke(mList[position])
        }
    }

    // Holds the views for adding it to image and text
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(product: Product): ViewTarget<ImageView, Drawable> {
            return with(itemView) {
                findViewById<TextView>(R.id.tvName).text = product.category

                // Both memory and disk caches are skipped, so every bind loads the image from
                // product.image again.
                Glide.with(itemView)
                    .load(product.image)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(findViewById<ImageView>(R.id.ivImage))
            }
        }
    }
}
