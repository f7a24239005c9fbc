/*
 * Tests the scan history screen, which lists the scans between a from date and a to date, reached
 * from home's drawer or started directly. rows renders every list item through the adapter to read
 * its text. The tests compare those rows and the date labels against dates counted from today. The
 * second test changes the range through the date pickers and search, checking both the
 * reversed-range toast and the empty-list state.
 */
package com.rensabex.saathi.coupon

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.AppLauncher
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.components.signifysaathi.scanHistory.ScanHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * C3: the scans of a date range, from the home drawer's scan history.
 */
@RunWith(RobolectricTestRunner::class)
class ScanHistoryTest {

    private val launcher = AppLauncher()
    /**
     * Taken once per test, so every expected date is computed from the same day.
     */
    private val today = LocalDate.now()

    @After
    fun tearDown() = launcher.stop()

    /** What each row of the list shows, one string per scan, whether scrolled into view or not. */
    private fun rows(history: ScanHistoryActivity): List<String> {
        val list = history.findViewById<RecyclerView>(R.id.rcvRedemptionHistory)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
        // Binds a fresh view holder for each position rather than reading the RecyclerView's
        // children, which exist only for rows laid out on screen.
        return (0 until adapter.itemCount).map { i ->
            launcher.texts(adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView)
        }
    }

    @Test
    fun thisMonthsScansFromTheDrawer() {
        val history = launcher.openFromDrawer(launcher.home(), R.string.scan_history) as ScanHistoryActivity
        launcher.waitUntil { rows(history).isNotEmpty() }
        val day = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        // The default range runs from the first of the current month to today, in dd-MM-yyyy form.
        assertEquals(day.format(today.withDayOfMonth(1)), history.findViewById<TextView>(R.id.tvFromDate).text.toString())
        assertEquals(day.format(today), history.findViewById<TextView>(R.id.tvToDate).text.toString())
        // The first line of each row is the scan's code.
        val scans = rows(history).map { it.lines().first() }
        assertTrue(scans.containsAll(listOf("SAATHI0901", "SAATHI0902")))
        // SAATHI0905 falls outside this month's range; the next test finds it once the range
        // starts 45 days back.
        assertFalse("SAATHI0905" in scans)
        assertTrue(rows(history).first { it.startsWith("SAATHI0902") }.contains("LED Batten 20W"))
    }

    @Test
    fun datePickersChangeTheRange() {
        launcher.signIn("9876543210", "secret")
        val history = launcher.start<ScanHistoryActivity>()
        val search = history.findViewById<View>(R.id.btnSearch)

        launcher.pickDate(history, R.id.llFromDate, today.minusDays(45))
        search.performClick()
        launcher.waitUntil { rows(history).any { it.startsWith("SAATHI0905") } }

        // A from date later than the to date is refused with a toast, and no search runs.
        launcher.pickDate(history, R.id.llFromDate, today)
        launcher.pickDate(history, R.id.llToDate, today.minusDays(1))
        search.performClick()
        assertEquals(history.getString(R.string.from_date_error), launcher.latestToast())

        // A one-day range 20 days back has no scans, so the list is hidden and the no-data text is
        // shown.
        launcher.pickDate(history, R.id.llFromDate, today.minusDays(20))
        launcher.pickDate(history, R.id.llToDate, today.minusDays(20))
        search.performClick()
        launcher.waitUntil { history.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE }
        assertEquals(View.GONE, history.findViewById<View>(R.id.rcvRedemptionHistory).visibility)
    }
}
