/*
 * Robolectric tests reach the TDS menu through the home drawer and follow both of its buttons. The
 * break-up screen lists a prompt and three financial years, each starting in April. Picking a year
 * reloads its rows from the fake backend, whose seeded scans put 150 held points in one year and
 * none in the oldest. The 194R button opens a web view, and the test checks the document address
 * the page loaded.
 */
package com.rensabex.saathi.redemption

import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.AppLauncher
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDS194RActivity
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDSActivity
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDSPointBreakActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/**
 * The TDS menu from the home drawer, the points break-up per financial year and the 194R PDF
 * (R8-R10).
 */
@RunWith(RobolectricTestRunner::class)
class TdsTest {

    /**
     * A fresh launcher per test, stopped after each one.
     */
    private val launcher = AppLauncher()

    @After
    fun tearDown() = launcher.stop()

    /**
     * Signs in, lets home settle, then opens the drawer entry whose label is the tds string.
     */
    private fun openTdsMenu(): TDSActivity {
        val home = launcher.home()
        launcher.settle()
        return launcher.openFromDrawer(home, R.string.tds) as TDSActivity
    }

    @Test
    fun tdsMenuOpensTheBreakUpWithTheYearsRowsAndThe194RPdf() {
        val menu = openTdsMenu()
        menu.findViewById<View>(R.id.btnTdsPointsBreak).performClick()
        val breakUp = launcher.next() as TDSPointBreakActivity
        val years = breakUp.findViewById<Spinner>(R.id.spYears)
        // A year counts from April, so 2025-03-10 maps to 2024 and 2025-04-01 maps to 2025.
        val fyOf = { d: LocalDate -> if (d.monthValue >= 4) d.year else d.year - 1 }
        val fy = fyOf(LocalDate.now())
        // Position 0 is the prompt, followed by the current year and then two earlier ones. For fy
        // 2024 the labels read "2024-25", "2023-24" and "2022-23".
        assertEquals(listOf("Select Year", "$fy-${(fy + 1) % 100}", "${fy - 1}-${fy % 100}", "${fy - 2}-${(fy - 1) % 100}"),
            (0 until years.count).map { years.getItemAtPosition(it) })

        // The seeded scans are 0 to 40 days old, and one of 365 days with 150 points held for TDS,
        // so the oldest year listed never has scans.
        val held = 1 + fy - fyOf(LocalDate.now().minusDays(365))
        // held is the position of the year holding the 365-day-old scan. Today 2025-06-15 gives fy
        // 2025, and 2024-06-15 gives 2024, so held = 1 + 2025 − 2024 = 2.
        years.setSelection(held)
        launcher.settle()
        val rows = breakUp.findViewById<RecyclerView>(R.id.rcvTdsBreakPoints)
        // The first row's last text is its held points, so the joined text ends in a newline and
        // then 150.
        assertTrue(launcher.texts(rows.getChildAt(0)).endsWith("\n150"))
        // Position 3 is the oldest year listed. With no scans there, the no-data text shows and
        // the list is hidden.
        years.setSelection(3)
        launcher.settle()
        assertEquals(View.VISIBLE, breakUp.findViewById<View>(R.id.tvNoData).visibility)
        assertEquals(View.GONE, rows.visibility)

        menu.findViewById<View>(R.id.btnTdsR).performClick()
        val pdf = launcher.next() as TDS194RActivity
        // The page loads a document viewer URL that wraps the PDF's address, rather than the PDF
        // directly.
        assertEquals("https://docs.google.com/gview?embedded=true&url=http://www.loyaltyportal.example/Images/Download/TDS.pdf",
            shadowOf(pdf.findViewById<WebView>(R.id.wvTdsR)).lastLoadedUrl)
    }
}
