/*
 * Lists TDSCalculation rows, showing earned, base and TDS-held points in one layout per row.
 * Callers fill or replace mList directly. The adapter never calls any notify method, so whoever
 * changes the list must.
 */
package com.rensabex.saathi.ui.components.signifysaathi.tds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.R
import com.rensabex.saathi.models.TDSCalculation

class TDSCalculationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mList : MutableList<TDSCalculation> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.tds_break_points_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns this ViewHolder.
        val viewHolder = holder as ViewHolder
        viewHolder.bindItems(mList[position])
    }

    /**
     * The position is used as the id, so ids follow positions and not items.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so a row is never recycled into another position. For
     * example, position 3 only reuses holders of type 3.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
       /**
        * The three text views are looked up again on every bind.
        */
       fun bindItems(tdsCalculation: TDSCalculation){
           itemView.findViewById<TextView>(R.id.tvEarnedPoints).text = tdsCalculation.earnedPoints
           itemView.findViewById<TextView>(R.id.tvBasePoints).text = tdsCalculation.basePoints
           itemView.findViewById<TextView>(R.id.tvTDSHold).text = tdsCalculation.tdsPoints
       }
    }



}
