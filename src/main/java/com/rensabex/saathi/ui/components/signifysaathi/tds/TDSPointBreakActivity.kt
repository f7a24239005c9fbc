/*
 * Shows TDS break-point rows for a year the user picks. On setup it asks the presenter for the
 * year list, then fills a spinner with a placeholder entry followed by each year's label. When a
 * real year is selected, that year's id goes back to the presenter. The presenter answers through
 * the view callbacks: either it hands over rows for the recycler list, or it calls noData, which
 * swaps the list for the empty-state text. The presenter also drives the progress dialog and the
 * toasts.
 */
package com.rensabex.saathi.ui.components.signifysaathi.tds

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.rensabex.saathi.R
import com.rensabex.saathi.extensions.setVisible
import com.rensabex.saathi.models.TDSCalculation
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress
import com.valbelix.signifysaathi.model.Years

import kotlinx.android.synthetic.main.activity_tdspoint_break.*

import javax.inject.Inject

/**
 * Define the TDS Break Point Activity class.
 */
class TDSPointBreakActivity : BaseActivity<TDSContract.View, TDSContract.Presenter>(),
    TDSContract.View {

    /**
     * Created once in initUI and reused, so each setAdapter call only replaces its rows.
     */
    private var tdsCalculationAdapter: TDSCalculationAdapter? = null
    private var yearListAdapter: ArrayAdapter<String>? = null
    /**
     * Spinner labels: index 0 is the placeholder, so label i belongs to yearListId[i - 1].
     */
    private var yearList = ArrayList<String>()
    /**
     * Assigned before the years request starts, because the request's subscription immediately
     * calls showProgress.
     */
    private lateinit var progress: Progress
    /**
     * Years entries in the same order as the spinner labels that follow the placeholder.
     */
    private var yearListId =ArrayList<Years>()

    @Inject
    lateinit var tdsPresenter: TDSPresenter

    /**
     * Define the init user interface.
     * */
    override fun initUI() {
        setSupportActionBar(toolbar_main)
        customToolsBar.updateToolbar(
            "",
            getString(R.string.tds_point_break),
            ""
        )
        progress = Progress(this@TDSPointBreakActivity, R.string.please_wait)

        tdsCalculationAdapter = TDSCalculationAdapter()

        // Results arrive later through setSpinnerAdapter or noData, not as a return value.
        tdsPresenter.getYears()
        spYears.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the "Select Year" placeholder entry
                if (position > 0) {
                    // Example: with labels [Select Year, A, B], choosing position 2 reads
                    // yearListId[1], the entry for B.
                    val yearId = yearListId[position - 1].id
                    tdsPresenter.getTdsCalculationList(yearId!!)
                }
            }

            // No action, so whatever list is currently shown stays as it is.
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
        ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

    }

    /**
     * Define the set spinner adapter.
     *
     * @param list
     * */
    override fun setSpinnerAdapter(list: List<Years>) {
        // The list is kept so a spinner position can be mapped back to its Years entry and id.
        yearListId = list as ArrayList<Years>
        // Labels are appended to the existing list with the placeholder first, which is why
        // positions are offset by one from yearListId.
        yearList.add("Select Year")

        for (year in list) {
            yearList.add(year.fyYear!!)
        }
        yearListAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            yearList
        )
        spYears.adapter = yearListAdapter
        yearListAdapter!!.notifyDataSetChanged()
    }


    /**
     * Define the set adapter.
     *
     * @param list
     * */
    override fun setAdapter(list: List<TDSCalculation>) {
        // Reverses any earlier noData call before rows are shown.
        tvNoData.setVisible(false)
        rcvTdsBreakPoints.setVisible(true)
        rcvTdsBreakPoints.adapter = tdsCalculationAdapter
        // The rows are copied into a mutable list, replacing any rows from a previously selected
        // year.
        tdsCalculationAdapter!!.mList = list.toMutableList()
        tdsCalculationAdapter!!.notifyDataSetChanged()
    }

    /**
     * Define no data.
     * */
    override fun noData() {
        // Called both when no years come back and when a selected year has no rows, so it also
        // hides rows left from an earlier year.
        tvNoData.setVisible(true)
        rcvTdsBreakPoints.setVisible(false)
    }

    /**
     * Define showing progress.
     * */
    override fun showProgress() {
        progress.show()
    }

    /**
     * Define stop progress.
     * */
    override fun stopProgress() {
        progress.dismiss()
    }

    /**
     * Define get activity.
     * */
    override fun getActivity(): Activity {
        return this
    }

    /**
     * Define initialize the Presenter.
     * */
    override fun initPresenter(): TDSContract.Presenter {
        return tdsPresenter
    }

    /**
     * Define dependency injection.
     * */
    override fun injectDependencies() {
        // tdsPresenter is lateinit, so injection must happen before initPresenter or initUI reads
        // it.
        applicationComponent.inject(this)
    }

    /**
     * Define getting show Toast.
     *
     * @param toast message string
     * */
    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    /**
     * Define the finish view.
     * */
    override fun finishView() {
        finish()
    }

    /**
     * Define the hide keyboard.
     * */
    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }

    /**
     * Define the layout res id.
     * */
    override fun getLayoutResId(): Int {
        return R.layout.activity_tdspoint_break
    }
}
