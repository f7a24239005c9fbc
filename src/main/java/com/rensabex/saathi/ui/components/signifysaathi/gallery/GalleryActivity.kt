/*
 * Shows the gallery screen: it sets up a progress dialog, the toolbar and a back button, then asks
 * GalleryPresenter for images and hands any returned list to GalleryAdapter inside a RecyclerView.
 * The presenter drives the screen through the GalleryContract.View methods. It calls initUI from
 * its onCreated, and later calls showProgress, stopProgress, setAnnouncements, showNoData or
 * showToast.
 */
package com.rensabex.saathi.ui.components.signifysaathi.gallery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.R
import com.rensabex.saathi.models.Announcements
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress
import javax.inject.Inject

class GalleryActivity : BaseActivity<GalleryContract.View, GalleryContract.Presenter>() ,
    GalleryContract.View {
    lateinit var galleryAdapter: GalleryAdapter

    @Inject
    lateinit var galleryPresenter: GalleryPresenter

    private lateinit var progress: Progress
    private var mIsAnnouncement: Boolean = true

    override fun initUI() {
        // Created first because the presenter's request calls showProgress as soon as it
        // subscribes.
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main))

        findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar("",getString(R.string.gallery),"")

        setClicks()

        // The adapter must exist before getImages runs, since setAnnouncements reads this lateinit
        // field when the result arrives.
        galleryAdapter = GalleryAdapter(){

        }
        galleryPresenter.getImages()
    }

    private fun setClicks() {

        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressed() }
    }

    override fun initPresenter(): GalleryPresenter {
        return galleryPresenter
    }

    override fun showProgress() {
        progress.show()

    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this,toast)
    }

    override fun showNoData() {
        findViewById<TextView>(R.id.tvNoData).visibility = View.VISIBLE
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_gallery
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun setAnnouncements(announcements: List<Announcements>) {
        // The layout manager and adapter are attached on each call, and both adapter lists get the
        // same list, so a later filter starts from the full set.
        findViewById<RecyclerView>(R.id.rcvAnnouncements).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcvAnnouncements).adapter = galleryAdapter
        galleryAdapter.mList = announcements
        galleryAdapter.tempList = announcements
        galleryAdapter.notifyDataSetChanged()
    }



    override fun onResume() {
        super.onResume()
    }

}
