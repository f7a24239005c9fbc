/*
 * Binds Product rows into item_product views, showing name, code, points and category. Rows come
 * from mList, which the activity replaces as a whole before calling notifyDataSetChanged. tempList
 * receives the same list at that time.
 */
package com.rensabex.saathi.ui.components.signifysaathi.saathiproductlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.saathi.R
import com.rensabex.saathi.models.Product

import kotlinx.android.synthetic.main.item_product.view.*

/**
This is adapter class for Product list to search
 */
class ProductListAdapter(
    val listener: (Product) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {


    var mList: List<Product> = ArrayList()
    var tempList: List<Product> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemLayoutView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product, parent, false)
        return ViewHolder(itemLayoutView)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    // Ids follow the position, not the product, so row 3 has id 3 whatever product it shows.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Each position is its own view type, for example row 5 has type 5, so a holder is only
    // recycled for the same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    // The cast holds because onCreateViewHolder only creates this inner ViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position], position)


    }

    override fun getFilter(): Filter {
        TODO("Not yet implemented")
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(
            product: Product,
            position: Int
        ) {
            itemView.run {

                tvprodName.text = product.name
                tvcode.text = product.code
                tvpoints.text = product.points
                tvcategory.text = product.category

            }
        }
    }
}
