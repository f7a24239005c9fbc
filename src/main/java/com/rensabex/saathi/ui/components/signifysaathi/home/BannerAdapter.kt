/*
 * Fills a ViewPager with one page per string in adrotater, treating each string as an image URL
 * that Glide loads into an inflated item layout. Tapping a page passes that page's string to
 * listener. Pages are created and attached in instantiateItem and removed in destroyItem. The
 * returned View itself is the key that isViewFromObject compares against.
 */
package com.rensabex.saathi.ui.components.signifysaathi.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.rensabex.saathi.R

class BannerAdapter(private val context: Context, private val adrotater: List<String>, val listener: ((String) -> Unit)) :
    PagerAdapter() {

    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return adrotater.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = layoutInflater.inflate(R.layout.item_first_images, container, false)
        val imageView: ImageView = itemView.findViewById(R.id.ivFirstImage)

        itemView.setOnClickListener { listener.invoke(adrotater[position]) }

        var url = adrotater[position]
        // An empty string skips the Glide load, so the layout's own image stays. Otherwise
        // no_image shows until loading finishes, and both the source and transformed images are
        // cached on disk.
        if (url.isNotEmpty()) {
            Glide.with(context).load(url).placeholder(R.drawable.no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(
                    imageView
                )
        }
        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

}
