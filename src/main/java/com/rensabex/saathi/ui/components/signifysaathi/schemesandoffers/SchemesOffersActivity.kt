/*
 * Screen that lists offers and shows a scheme banner, driven by SchemesOffersPresenter. The
 * presenter's onCreated calls initUI, which sets up the progress dialog, toolbar and adapter and
 * then starts both requests. The presenter calls back setAnnouncements with the offers and
 * setScheme with the banner data. Row taps come back through openPDF, which hands the link to
 * AppUtils.redirectToURL.
 */
package com.rensabex.saathi.ui.components.signifysaathi.schemesandoffers

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rensabex.saathi.R
import com.rensabex.saathi.models.Announcements
import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress
import javax.inject.Inject

class SchemesOffersActivity :
    BaseActivity<SchemesOffersContract.View,
            SchemesOffersContract.Presenter>(),
    SchemesAdapter.ActivityInteraction, SchemesOffersContract.View {

    @Inject
    lateinit var schemesOffersPresenter: SchemesOffersPresenter
    lateinit var announcementsAdapter: SchemesAdapter
    private lateinit var progress: Progress
    private var mIsAnnouncement = true


    override fun initUI() {
        // Has to exist before the requests start, because the presenter's doOnSubscribe calls
        // showProgress straight away.
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main))
        // The adapter is built empty here and gets its data and interaction later in
        // setAnnouncements.
        announcementsAdapter = SchemesAdapter {

        }
        findViewById<CustomToolbar>(R.id.customToolbar).apply { updateToolbar("",getString(R.string.schemes_and_offers),"") }

        // Both requests share the single progress dialog through showProgress and stopProgress.
        schemesOffersPresenter.getOffers()
        schemesOffersPresenter.getSchemes()
        setClicks()
    }

    private fun setClicks() {
        findViewById<ImageView>(R.id.ivBack).apply {
            setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun initPresenter(): SchemesOffersPresenter = schemesOffersPresenter

    override fun getLayoutResId(): Int = R.layout.activity_schemes_offers

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun showNoData() {
        findViewById<TextView>(R.id.tvNoData).visibility = View.VISIBLE
    }
    /**
     * Sets mList and tempList to the same list, so the filter starts from the full set.
     * mInteraction is wired before notifyDataSetChanged so the new rows can be clicked. The layout
     * manager and adapter are attached again on every call.
     */
    override fun setAnnouncements(announcements: MutableList<Announcements>) {
        findViewById<RecyclerView>(R.id.rcvAnnouncements).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcvAnnouncements).adapter = announcementsAdapter
        announcementsAdapter.mList = announcements
        announcementsAdapter.tempList = announcements
        announcementsAdapter.mInteraction = this
        announcementsAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Opens a dialog showing a progress bar. After 1000 ms it hides the bar, reveals the ImageView
     * and has Glide load the named image, with no_image shown until the load finishes.
     */
    override fun openAlertDialog(imageName: String) {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        val dialogView: View = layoutInflater.inflate(R.layout.view_image_layout, null)
        dialogBuilder.setView(dialogView)
        val alertDialog: androidx.appcompat.app.AlertDialog = dialogBuilder.create()
        val imageView = dialogView.findViewById<ImageView>(R.id.iv_feedback_image)
        val progressBar = dialogView.findViewById<LinearLayout>(R.id.progress_bar)
        // delayed for showing progressbar
        imageView.postDelayed({
            progressBar.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            Glide.with(this)
                .load("http://www.partner-portal.example/Images/$imageName")
                .placeholder(R.drawable.no_image)
                .into(imageView)

        }, 1000)
        alertDialog.show()


    }

    override fun openPDF(pdfURL: String) {
        AppUtils.redirectToURL(this,pdfURL)
    }

    override fun openWebView(vidUrl: String) {

    }

    /**
     * Shows the scheme's link image in a dialog with a transparent background. The back key closes
     * it, a touch outside does not, and tapping either the image or the close icon cancels it.
     */
    override fun setScheme(scheme: PdfData) {

        val dialogBuilder = AlertDialog.Builder(this)
        val layoutView: View = layoutInflater.inflate(R.layout.dilog_banner, null)
        dialogBuilder.setView(layoutView)
        val alertDialog = dialogBuilder.create()

        val colorDrawable = ColorDrawable(Color.TRANSPARENT)

        // Transparent background inset by 55 pixels on every side, which leaves a see-through
        // margin around the banner.
        val insetDrawable: InsetDrawable = InsetDrawable(colorDrawable, 55)
        alertDialog.window!!.setBackgroundDrawable(insetDrawable)
        alertDialog.setCancelable(true)
        alertDialog.setCanceledOnTouchOutside(false)


        val vp_home: ImageView = layoutView.findViewById(R.id.vp_home)
        val tvClose: ImageView = layoutView.findViewById(R.id.tvClose)

            Glide.with(this).load(scheme.link)
                    .fitCenter()
                    .dontTransform()
                    .into(vp_home)

        // The listeners are attached after show(). Both call cancel, so any cancel listener would
        // still fire.
        alertDialog.show()
        tvClose.setOnClickListener {
            alertDialog.cancel()
        }
        vp_home.setOnClickListener {
            alertDialog.cancel()
        }
    }

}
