/*
 * Shows the user's redemption transactions for a chosen date range and lets them search again with
 * new dates. The presenter calls initUI from onCreated, and initUI sets up the toolbar, adapter
 * and click handlers. It then fills both date fields with a default range and requests history for
 * that range straight away. Dates are held as dd-MM-yyyy text in tvFromDate and tvToDate and
 * passed through DateTimeUtils.getYYYYMMDDfromDDMMYYYY before reaching the presenter. Results come
 * back through setTransactions or showNoData, which switch between the list and the empty-state
 * text.
 */
package com.rensabex.saathi.ui.components.signifysaathi.redemptionHistory

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rensabex.saathi.R
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.models.TransactionHistory
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Progress
import com.rensabex.saathi.utils.widget.DateTimeUtils
import kotlinx.android.synthetic.main.activity_transactions.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 *  This activity shows  redemption History
 * @see com.rensabex.saathi.ui.base.BaseActivity
 * @see RedemptionHistoryContract.View
 */
class RedemptionHistoryActivity :
    BaseActivity<RedemptionHistoryContract.View, RedemptionHistoryContract.Presenter>(),
    RedemptionHistoryContract.View {

    /**
     * Created in initUI, so showProgress or stopProgress before initUI would throw for an
     * uninitialized lateinit.
     */
    private lateinit var progress: Progress


    /**
     * Filled by injectDependencies; initPresenter hands back this same instance, so injection has
     * to happen before initPresenter is used.
     */
    @Inject
    lateinit var redemptionHistoryPresenter: RedemptionHistoryPresenter

    private lateinit var redemptionHistoryAdapter: RedemptionHistoryActivityAdapter
    var user: SignifyUser = CacheUtils.getSignifyUser()
    private var redemptionHistory = emptyList<TransactionHistory>()

    override fun initPresenter(): RedemptionHistoryPresenter {
        return redemptionHistoryPresenter
    }

    override fun getLayoutResId(): Int = R.layout.activity_transactions

    override fun injectDependencies() = getApplicationComponent().inject(this)

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)

        setSupportActionBar(toolbar_main)
        customToolbar.updateToolbar("", getString(R.string.points_transfer_history), "")
        redemptionHistoryAdapter = RedemptionHistoryActivityAdapter()
        setClicks()
        // Must run before the request below, because the request reads its range from the two text
        // views this fills.
        setDefaultFromToDates()
        // The first load skips validateDates; the default range is always non-empty and ordered.
        redemptionHistoryPresenter.getRedemptionHistory(
            DateTimeUtils.getYYYYMMDDfromDDMMYYYY(tvFromDate.text.toString()),
            DateTimeUtils.getYYYYMMDDfromDDMMYYYY(tvToDate.text.toString())
        )

    }

    /**
     * Sets the range to run from the first of the current month to today; on the 17th, To is the
     * 17th and From is the 1st of the same month.
     */
    private fun setDefaultFromToDates() {
        val calendar = Calendar.getInstance()
        val dateFormat =
            SimpleDateFormat("dd-MM-yyyy", java.util.Locale.getDefault())
        tvToDate.text =
            dateFormat.format(calendar.time)
        // Only moves the calendar after To has been formatted, so the same Calendar can serve both
        // fields.
        calendar.set(Calendar.DATE, 1)

        tvFromDate.text = dateFormat.format(calendar.time)
    }

    /**
     * Runs on Search: rejects empty fields, then a From date later than To, and only then converts
     * both dates and asks the presenter for data.
     */
    private fun validateDates() {
        val fromDate = tvFromDate.text.toString()
        val toDate = tvToDate.text.toString()
        if (tvFromDate.text.toString().length == 0 || tvToDate.text.toString().length == 0
        ) {
            showToast(getString(R.string.please_select_dates))
            return
        }
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        val date1: Date = sdf.parse(fromDate)
        val date2: Date = sdf.parse(toDate)
        // Only a strictly later From is rejected, so From 10-06 with To 05-06 shows an error,
        // while equal dates pass.
        if (date1.time > date2.time) {
            showToast(getString(R.string.from_date_error))
            return
        }

        val fromDateStr = DateTimeUtils.getYYYYMMDDfromDDMMYYYY(fromDate)
        val toDateStr = DateTimeUtils.getYYYYMMDDfromDDMMYYYY(toDate)
        redemptionHistoryPresenter.getRedemptionHistory(fromDateStr, toDateStr)

    }

    private fun setClicks() {
        ivBack.setOnClickListener {
            onBackPressed()
        }

        // The from TextView is handed to AppUtils.getDatesForCodeHistory; validateDates later
        // reads whatever text that view holds.
        llFromDate.setOnClickListener {
            AppUtils.getDatesForCodeHistory(this, tvFromDate)
        }

        llToDate.setOnClickListener {
            AppUtils.getDatesForCodeHistory(this, tvToDate)
        }

        // Picking dates alone fetches nothing; a new request is made only from this button.
        btnSearch.setOnClickListener {
            validateDates()
        }
    }

    /**
     * setAdapterData also toggles these two views, so an empty result is shown the same way from
     * either path.
     */
    override fun showNoData() {
        rcvRedemptionHistory.visibility = View.GONE
        tvNoData.visibility = View.VISIBLE
    }

    /**
     * Called by the presenter when the use case returns a non-null list.
     */
    override fun setTransactions(list: List<TransactionHistory>) {
        this.redemptionHistory = list
        setAdapterData(list)
    }

    /**
     * The layout manager and adapter are set again on every result. Both adapter lists get the
     * same list, so the filter with an empty constraint gives back the full set.
     */
    private fun setAdapterData(pointTransactions: List<TransactionHistory>) {
        rcvRedemptionHistory.layoutManager =
            LinearLayoutManager(this)
        rcvRedemptionHistory.adapter = redemptionHistoryAdapter
        redemptionHistoryAdapter.mList = pointTransactions
        redemptionHistoryAdapter.tempList = pointTransactions

        if (pointTransactions.size == 0) {
            tvNoData.visibility = View.VISIBLE
            rcvRedemptionHistory.visibility = View.GONE
        } else {
            tvNoData.visibility = View.GONE
            rcvRedemptionHistory.visibility = View.VISIBLE
        }
        // Needed because the adapter's lists were replaced directly, which RecyclerView does not
        // detect.
        redemptionHistoryAdapter.notifyDataSetChanged()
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
}
