/*
 * Backs an ExpandableListView whose groups are the strings in titleList. Each group's children are
 * the list stored in dataList under that title string. Counts, items and views are all resolved
 * through the title at a position, so every title must be a key in dataList. Group rows pick a
 * header icon by comparing the title with string resources. Both row kinds reuse convertView when
 * the list supplies one.
 */
package com.rensabex.saathi.ui.components.signifysaathi.home

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.rensabex.saathi.R

class CustomExpandableListAdapter(
    private val context: Context,
    private val titleList: List<String>,
    private val dataList: HashMap<String, List<String>>
) : BaseExpandableListAdapter() {

    override fun getChild(listPosition: Int, expandedListPosition: Int): Any {
        // Resolves the position to its title, then looks up that title's child list. For example,
        // with titleList [A, B] and dataList[B] = [x, y], getChild(1, 1) returns y. A title with
        // no entry in dataList makes the !! throw a NullPointerException.
        return this.dataList[this.titleList[listPosition]]!![expandedListPosition]
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // The child id is only its index inside the group, so it is unique per group, not across
        // groups.
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int,
        expandedListPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var mConvertView = convertView
        val expandedListText = getChild(listPosition, expandedListPosition) as String
        // Only a null convertView inflates a new list_item. It is inflated without a parent
        // because the list attaches the returned row itself.
        if (mConvertView == null) {
            val layoutInflater = this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mConvertView = layoutInflater.inflate(R.layout.list_item, null)
        }
        val expandedListTextView = mConvertView!!
            .findViewById<TextView>(R.id.expandedListItem)
        expandedListTextView.text = expandedListText
        return mConvertView
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // Throws for the same reason as getChild when the title is not a key in dataList.
        return this.dataList[this.titleList[listPosition]]!!.size
    }

    override fun getGroup(listPosition: Int): Any {
        return titleList[listPosition]
    }

    override fun getGroupCount(): Int {
        return titleList.size
    }

    override fun getGroupId(listPosition: Int): Long {
        // The group id is its position, which hasStableIds below declares stable.
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var mConvertView = convertView
        val listTitle = getGroup(listPosition) as String
        if (mConvertView == null) {
            val layoutInflater = this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            mConvertView = layoutInflater.inflate(R.layout.list_group, null)
        }
        val listTitleTextView = mConvertView!!
            .findViewById<TextView>(R.id.listTitle)
        val imageView = mConvertView
            .findViewById<ImageView>(R.id.ivArrow)
        val ivHeader = mConvertView
            .findViewById<ImageView>(R.id.ivHeader)
        val listGroup = mConvertView
            .findViewById<LinearLayout>(R.id.listGroup)

        // Titles are compared with resource strings at bind time, so the match follows the current
        // locale's strings. A title that matches no branch keeps whatever icon, arrow visibility
        // and gravity the reused view already had, because nothing is reset before this chain.
        if (listTitle == context.resources.getString(R.string.home)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.ic_home2))
            // Home hides the expand arrow, and only the download catalogue branch sets it back to
            // VISIBLE. Other rows therefore show the arrow state of the view they were recycled
            // from.
            imageView.visibility = View.GONE
        } else if (listTitle == context.resources.getString(R.string.profile)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.ic_update_profile2))
        } else if (listTitle == context.resources.getString(R.string.scan_history)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.ic_scan_history))
        } else if (listTitle == context.resources.getString(R.string.change_password)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.ic_change_password))
            // Change password is the only row that aligns its group layout's content to the
            // bottom.
            listGroup.gravity = Gravity.BOTTOM
        } else if (listTitle == context.resources.getString(R.string.gallery)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.ic_gallery))
        } else if (listTitle == context.resources.getString(R.string.customer_support)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.ic_customer_support))
        } else if (listTitle == context.resources.getString(R.string.saathi_product_list)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.ic_saathi_product_list))
        }else if (listTitle == context.resources.getString(R.string.feedback)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.feedback))
        }else if (listTitle == context.resources.getString(R.string.favourite_festival)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.festival))
        }else if (listTitle == context.resources.getString(R.string.terms_and_condition)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.t_c))
        }else if (listTitle == context.resources.getString(R.string.faq)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.ic_faq))
        }else if (listTitle == context.resources.getString(R.string.schemes_and_offers)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.ic_schemes_and_offers))
        }else if (listTitle == context.resources.getString(R.string.tds)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.tds_icon))
        }else if (listTitle == context.resources.getString(R.string.download_catalogue)) {
            ivHeader.setImageDrawable(context.getDrawable(R.drawable.ic_download_catalogue))
            imageView.visibility = View.VISIBLE
        }

        // The title text is set for every group, whether or not it matched a branch above.
        listTitleTextView.text = listTitle
        return mConvertView
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }

    override fun areAllItemsEnabled(): Boolean {
        return true
    }
}
