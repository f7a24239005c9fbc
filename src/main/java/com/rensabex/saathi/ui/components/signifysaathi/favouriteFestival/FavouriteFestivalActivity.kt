/*
 * Shows festivals in a two-column grid, tracks which ones the user ticks, and on submit joins the
 * ticked names into one comma-separated string that it hands to the presenter. The presenter calls
 * initUI, which builds the progress dialog and toolbar and then starts the load; the result comes
 * back through setAdapter. The adapter's click callback feeds addToFavList, which keeps
 * favouriteFestivalList in step with the checkboxes. The save result returns through showToast
 * with isRedirect true, which opens the home screen and closes this one.
 */
package com.rensabex.saathi.ui.components.signifysaathi.favouriteFestival

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.R
import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.ui.components.signifysaathi.home.SignifyHomeActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress
import javax.inject.Inject

class FavouriteFestivalActivity :
    BaseActivity<FavouriteFestivalContract.View, FavouriteFestivalContract.Presenter>(),
    FavouriteFestivalContract.View {

    /**
     * Created in initUI; showProgress and stopProgress depend on it, so calling either before
     * initUI throws for an uninitialised lateinit.
     */
    private lateinit var progress: Progress
    private var festivalList: ArrayList<Int>? = null
    private lateinit var adapter: FavouriteFestivalAdapter

    @Inject
    lateinit var favouriteFestivalPresenter: FavouriteFestivalPresenter

    /**
     * Names of ticked festivals in the order they were ticked; the submit button joins them.
     */
    private var favouriteFestivalList = ArrayList<String>()

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main))
        val customToolbar = findViewById<CustomToolbar>(R.id.customToolbar)
        customToolbar.updateToolbar("", getString(R.string.favourite_festival), "")
        // The load starts only after progress exists, because the presenter calls showProgress as
        // soon as it subscribes.
        favouriteFestivalPresenter.getFestivalList()
        setClicks()

    }

    // Keeps the selected festival names in sync with the checkbox state of each item
    private fun addToFavList( it: PdfData) {
        if (it.checked) {
            // Items with a null name are never recorded, so ticking them has no effect on the
            // saved string.
            it.name?.let { it1 -> favouriteFestivalList.add(it1) }
        } else {
           it.name?.let { it1 -> favouriteFestivalList.remove(it1) }
        }
    }

    override fun setAdapter(list: List<PdfData>) {
        val tvNoData = findViewById<TextView>(R.id.tvNoData)
        val rcvFestival = findViewById<RecyclerView>(R.id.rcvFestival)
        if (list.isNotEmpty()) {
            // A fresh adapter is built for each non-empty result, and its lambda routes every
            // checkbox click here.
            adapter = FavouriteFestivalAdapter {
                addToFavList(it)
            }
            tvNoData.visibility = View.GONE
            rcvFestival.visibility = View.VISIBLE
            rcvFestival.layoutManager = GridLayoutManager(rcvFestival.context,2)
            rcvFestival.adapter = adapter
            // Both fields receive the same list; the adapter uses mList for the item count and for
            // binding.
            adapter.mList = list
            adapter.tempList = list
            adapter.notifyDataSetChanged()
        } else {
            tvNoData.visibility = View.VISIBLE
            rcvFestival.visibility = View.GONE
        }
    }

    private fun setClicks() {

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<Button>(R.id.btnSubmit).setOnClickListener {

            // With one name "A", str becomes "A, " and then "A" after the cut below.
            var str = ""
            if (favouriteFestivalList.isNotEmpty()) {

                for (i in favouriteFestivalList) {
                    str += "$i, "
                }
                // Each name is appended with ", ", so "A, B, " loses its last two characters and
                // becomes "A, B".
                str = str.substring(0, str.length - 2).trim()
                println("str -----> $str")
                favouriteFestivalPresenter.saveFavouriteFestival(str)

            } else if (favouriteFestivalList.isEmpty()) {
                // isRedirect is false, so the screen stays open for another try.
                showToast("Please select favourite festival", false)
            }
        }
    }


    override fun onResume() {
        super.onResume()

    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.favourite_festival_layout
    }

    override fun initPresenter(): FavouriteFestivalPresenter {
        return favouriteFestivalPresenter
    }

    override fun showProgress() {
        progress.show()

    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String, isRedirect: Boolean) {
        AppUtils.showToast(this, toast)
        if (isRedirect) {
            // The extra's key and value are passed as they stand to the home screen.
            val intent = Intent(this, SignifyHomeActivity::class.java)
            intent.putExtra("false", "true")
            finish()
            // Request code -1 is negative, so no result is delivered back, and this activity has
            // already called finish.
            startActivityForResult(intent, -1, null)
        }

    }

    fun showResponse(it: Status) {
    }
}
