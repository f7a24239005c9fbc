/*
 * Shows a list of transaction history records for a date range. The presenter's onCreated calls
 * initUI, which builds the progress dialog, toolbar and adapter, wires the clicks, fills in a
 * default range and requests history at once. Both dates are kept as dd-MM-yyyy text in tvFromDate
 * and tvToDate and are converted by DateTimeUtils before they reach the presenter. The presenter
 * then calls back showProgress, stopProgress and either setTransactions or showToast, and
 * setTransactions hands the list to the adapter and switches between the list and the no-data
 * message.
 */
package com.rensabex.saathi.ui.components.signifysaathi.scanHistory

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.rensabex.saathi.R
import com.rensabex.saathi.models.TransactionHistory
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.Progress
import com.rensabex.saathi.utils.widget.DateTimeUtils

import kotlinx.android.synthetic.main.activity_transactions.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class ScanHistoryActivity : BaseActivity<ScanHistoryActivityContract.View, ScanHistoryActivityContract.Presenter>(),
    ScanHistoryActivityContract.View {
    /**
     * Created in initUI, so showProgress and stopProgress only work after initUI has run.
     */
    private lateinit var progress: Progress

    @Inject
    lateinit var scanHistoryActivityPresenter: ScanHistoryActivityPresenter
    private lateinit var scanHistoryAdapter: ScanHistoryActivityAdapter
    /**
     * Holds the last list passed to setTransactions.
     */
    private var scanHistory: List<TransactionHistory> = emptyList()
    override fun initPresenter(): ScanHistoryActivityPresenter {
        return scanHistoryActivityPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    /**
     * Fills the range from the first of the current month to today, so if today is the 17th the
     * range shows the 1st to the 17th of the same month and year.
     */
    private fun setDefaultFromToDates() {
        tvToDate.text =
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
        val c = Calendar.getInstance()
        // Only the day changes, so month and year stay those of today.
        c[Calendar.DAY_OF_MONTH] = 1
        tvFromDate.text =
            SimpleDateFormat(
                "dd-MM-yyyy",
                Locale.getDefault()
            ).format(c.time)
    }

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        setSupportActionBar(toolbar_main)
        customToolbar.updateToolbar("", getString(R.string.transaction_history), "")
        scanHistoryAdapter = ScanHistoryActivityAdapter()
        setClicks()
        setDefaultFromToDates()

        // The first load uses the default range directly and does not go through validateDates.
        scanHistoryActivityPresenter.getScanHistory(
            DateTimeUtils.getYYYYMMDDfromDDMMYYYY(tvFromDate.text.toString()),
            DateTimeUtils.getYYYYMMDDfromDDMMYYYY(tvToDate.text.toString())
        )
    }

    private fun setClicks() {
        ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        llFromDate.setOnClickListener {
            AppUtils.getDatesForCodeHistory(this, tvFromDate)
        }
        llToDate.setOnClickListener {
            AppUtils.getDatesForCodeHistory(this, tvToDate)
        }
        btnSearch.setOnClickListener {
            validateDates()
        }
    }

    /**
     * Rejects empty fields, then rejects a from date later than the to date; equal dates pass
     * because the comparison is strict, so the 5th to the 5th loads one day.
     */
    private fun validateDates() {
        val fromDate = tvFromDate.text.toString()
        val tillDate = tvToDate.text.toString()
        if (tvFromDate.text.toString().isEmpty() || tvToDate.text.toString().isEmpty()) {
            showToast(getString(R.string.please_select_dates))
        } else {
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            val strDate = sdf.parse(fromDate)
            val endDate = sdf.parse(tillDate)
            // If either parse returns null, the let chain gives null, which is not true, so the
            // request is still sent.
            if (strDate?.let { endDate?.let { it1 ->
                    it.time > it1.time
                } } == true){
                showToast(getString(R.string.from_date_error))
            }
            else{
                val fromDateStr = DateTimeUtils.getYYYYMMDDfromDDMMYYYY(fromDate)
                val toDateStr = DateTimeUtils.getYYYYMMDDfromDDMMYYYY(tillDate)
                scanHistoryActivityPresenter.getScanHistory(fromDateStr, toDateStr)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_transactions
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    /**
     * Hides the list and shows the no-data message without touching the adapter.
     */
    override fun showNoData() {
        rcvRedemptionHistory.visibility = View.GONE
        tvNoData.visibility = View.VISIBLE
    }

    override fun setTransactions(list: List<TransactionHistory>) {
        scanHistory = list
        setAdapterData(list)
    }

    /**
     * Sets the layout manager and adapter on every call, then sets both mList and tempList so that
     * an empty filter constraint later restores this same list.
     */
    private fun setAdapterData(scanHistory: List<TransactionHistory>) {
        rcvRedemptionHistory.layoutManager =
            LinearLayoutManager(this)
        rcvRedemptionHistory.adapter = scanHistoryAdapter
        scanHistoryAdapter.mList = scanHistory
        scanHistoryAdapter.tempList = scanHistory
        // An empty list shows the no-data message instead of an empty RecyclerView.
        if (scanHistory.isEmpty()) {
            tvNoData.visibility = View.VISIBLE
            rcvRedemptionHistory.visibility = View.GONE
        } else {
            tvNoData.visibility = View.GONE
            rcvRedemptionHistory.visibility = View.VISIBLE
        }
        scanHistoryAdapter.notifyDataSetChanged()
    }
}
