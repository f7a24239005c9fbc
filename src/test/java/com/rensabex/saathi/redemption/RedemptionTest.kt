/*
 * Robolectric tests walk a signed-in user from home into every redemption path and check what the
 * screens show, what the fake backend records and what CacheUtils caches. openRedemption, pick and
 * redeem build on one another: sign in and open the redemption screen, tap a grid tile to reach
 * the redeem screen, then enter points and confirm. The main user 9876543210 starts with 2340
 * points earned, 800 redeemed and 1540 balance, and most expected numbers come from those. Each
 * failure case, whether an empty server answer, a refusal or a missing KYC, is checked for the
 * message it shows and for whether the current screen stays open.
 */
package com.rensabex.saathi.redemption

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.saathi.AppLauncher
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.components.signifysaathi.ioclcard.IoclTransactionActivity
import com.rensabex.saathi.ui.components.signifysaathi.kycUpdate.KycUpdateActivity
import com.rensabex.saathi.ui.components.signifysaathi.redeemProduct.RedeemProductActivity
import com.rensabex.saathi.ui.components.signifysaathi.redemption.DigitalGiftVoucherActivity
import com.rensabex.saathi.ui.components.signifysaathi.redemption.RedemptionActivity
import com.rensabex.saathi.ui.components.signifysaathi.redemption.TravelGiftVoucherActivity
import com.rensabex.saathi.ui.components.signifysaathi.redemptionHistory.RedemptionHistoryActivity
import com.rensabex.saathi.ui.components.signifysaathi.updateBankDetails.UpdateBankDetailsActivity
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The redemption screen, the voucher lists and redeeming, the redemption history, the IOCL card
 * transfer and the bank details (R1-R7), as a signed-in user reaches them from home.
 */
@RunWith(RobolectricTestRunner::class)
class RedemptionTest {

    /**
     * A new launcher per test instance, stopped after every test, so backend balances and cached
     * users never carry across tests.
     */
    private val launcher = AppLauncher()

    @After
    fun tearDown() = launcher.stop()

    /**
     * Reads a TextView's current text as a plain String, so it can be compared with assertEquals.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Signs in through home with the given credentials. It settles before the tap so home's own
     * startup requests finish first and cannot land while the redemption screen is loading.
     */
    private fun openRedemption(mobile: String, password: String): RedemptionActivity {
        val home = launcher.home(mobile, password)
        launcher.settle()
        home.findViewById<View>(R.id.llRedemption).performClick()
        return launcher.next() as RedemptionActivity
    }

    /** Taps the grid tile showing [label] and follows the redeem screen it opens. */
    private fun pick(list: Activity, gridId: Int, label: String): RedeemProductActivity {
        // The grid fills only after its request returns, so the test polls. Only children laid out
        // on screen are searched, so the wanted tile must be visible.
        val grid = list.findViewById<RecyclerView>(gridId)
        launcher.waitUntil { (0 until grid.childCount).any { label in launcher.texts(grid.getChildAt(it)) } }
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { label in launcher.texts(it) }.performClick()
        return launcher.next() as RedeemProductActivity
    }

    /**
     * The amount is set before confirming. Settling then lets the request finish and its dialog or
     * toast appear.
     */
    private fun redeem(screen: RedeemProductActivity, points: String) {
        screen.findViewById<EditText>(R.id.etAmount).setText(points)
        screen.findViewById<View>(R.id.btnConfirm).performClick()
        launcher.settle()
    }

    @Test
    fun redemptionScreenShowsTotalsAndTheVoucherGrid() {
        val screen = openRedemption("9876543210", "secret")
        // Balance is total minus redeemed: 2340 − 800 = 1540. The 150 held for TDS is shown beside
        // it and is not subtracted again.
        launcher.waitUntil { text(screen, R.id.tvBalancePoints) == "1540" }
        assertEquals("2340", text(screen, R.id.tvTotalPoints))
        assertEquals("800", text(screen, R.id.tvRedeemPoints))
        assertEquals("150", text(screen, R.id.tvTdsHold))
        val redeemScreen = pick(screen, R.id.rcvProducts, "Grocery Voucher")
        // The tile passes its category id to the redeem screen as the "catid" extra.
        assertEquals("GV-GROC", redeemScreen.intent.getStringExtra("catid"))
    }

    @Test
    fun digitalVoucherIsRedeemedAndTheTotalsRefreshOnReturn() {
        val redemption = openRedemption("9876543210", "secret")
        redemption.findViewById<View>(R.id.btnDigitalGiftVoucher).performClick()
        val vouchers = launcher.next() as DigitalGiftVoucherActivity
        val screen = pick(vouchers, R.id.rcvProducts, "Shopping Voucher")
        // The redeem screen shows the same 1540 balance the redemption screen showed.
        assertTrue(launcher.texts(screen.window.decorView).contains("1540"))

        redeem(screen, "500")
        // 1540 − 500 = 1040. The same value must appear both in the backend and in the user cached
        // by CacheUtils.
        assertTrue(launcher.latestDialogText().contains("Your request for Shopping Voucher worth 500 points is placed"))
        assertEquals(1040, launcher.backend.balance("9876543210"))
        assertEquals("1040", CacheUtils.getSignifyUser().pointsSummary.pointsBalance)
        // Closing the success dialog also finishes the redeem screen.
        ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.ivClose).performClick()
        assertTrue(screen.isFinishing)

        // Resuming reloads the totals: redeemed becomes 800 + 500 = 1300 and balance becomes 1040.
        launcher.resume(redemption)
        launcher.waitUntil { text(redemption, R.id.tvBalancePoints) == "1040" }
        assertEquals("1300", text(redemption, R.id.tvRedeemPoints))
    }

    @Test
    fun travelVoucherIsRedeemedThroughTheTravelEndpoint() {
        val redemption = openRedemption("9876543210", "secret")
        redemption.findViewById<View>(R.id.btnTravelGiftVoucher).performClick()
        val vouchers = launcher.next() as TravelGiftVoucherActivity
        val screen = pick(vouchers, R.id.rcvTravelVoucher, "Bus Travel")
        // Screens opened from the travel list carry this extra. Its presence is what separates the
        // travel request from the digital one.
        assertEquals("fromTravelGiftVoucher", screen.intent.getStringExtra("fromWhichScreen"))

        // An empty amount is refused by a toast, and no points move.
        redeem(screen, "")
        assertEquals(screen.getString(R.string.enter_amount_to_redeem), launcher.latestToast())
        redeem(screen, "100")
        // A travel success is reported by a toast rather than a dialog. The balance becomes 1540 −
        // 100 = 1440.
        assertTrue(launcher.latestToast()!!.startsWith("Your request for Bus Travel Voucher worth 100 points is placed"))
        assertEquals(1440, launcher.backend.balance("9876543210"))
    }

    @Test
    fun moreThanTheBalanceIsRefusedWithTheBackendsMessage() {
        val redemption = openRedemption("9876543210", "secret")
        val screen = pick(redemption, R.id.rcvProducts, "Shopping Voucher")
        // 2000 is more than the 1540 balance. The backend's own refusal text is shown, both
        // balances stay the same, and the screen stays open.
        redeem(screen, "2000")
        assertTrue(launcher.latestDialogText().contains("Insufficient balance: you have 1540 points"))
        assertEquals(1540, launcher.backend.balance("9876543210"))
        assertEquals("1540", CacheUtils.getSignifyUser().pointsSummary.pointsBalance)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun listsAndTotalsTheServerSendsNothingForShowTheGenericMessage() {
        // Each empty answer below covers one request, and ShadowToast.reset clears the recorded
        // toasts in between. That way each wait only matches a toast raised by the request just
        // emptied: the product list on opening, user details on resume, then the travel list.
        val home = launcher.home()
        launcher.settle()
        val wrong = home.getString(R.string.something_wrong)
        launcher.backend.answerEmptyOnce("GET transactions/getRedeemProductList")
        home.findViewById<View>(R.id.llRedemption).performClick()
        val redemption = launcher.next() as RedemptionActivity
        launcher.waitUntil { ShadowToast.showedToast(wrong) }
        ShadowToast.reset()
        launcher.backend.answerEmptyOnce("GET user/userDetails")
        launcher.resume(redemption)
        launcher.waitUntil { ShadowToast.showedToast(wrong) }
        ShadowToast.reset()
        launcher.backend.answerEmptyOnce("GET transactions/travel/vouchers/list")
        redemption.findViewById<View>(R.id.btnTravelGiftVoucher).performClick()
        // The travel screen is started only to trigger its list request, so the activity returned
        // is not needed.
        launcher.next()
        launcher.waitUntil { ShadowToast.showedToast(wrong) }
    }

    @Test
    fun missingKycOpensTheKycScreen() {
        // No Aadhaar (code 12): Aadhaar KYC opens and the redeem screen closes.
        var screen = pick(openRedemption("9876543212", "nokyc"), R.id.rcvProducts, "Shopping Voucher")
        // User 9876543212 has no Aadhaar, so the backend answers code 12 and the Aadhaar KYC path
        // is taken.
        redeem(screen, "100")
        assertTrue(launcher.latestDialogText().contains("Please complete your Aadhaar KYC"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        var kyc = launcher.next() as KycUpdateActivity
        // The KYC screen is told which document to collect through the "type" extra.
        assertEquals(Constants.AADHAR, kyc.intent.getStringExtra("type"))
        assertTrue(screen.isFinishing)

        // No PAN (code 14): PAN KYC opens and the redeem screen stays.
        screen = pick(openRedemption("9876543211", "welcome"), R.id.rcvProducts, "Shopping Voucher")
        redeem(screen, "100")
        assertTrue(launcher.latestDialogText().contains("Please update your PAN card"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        kyc = launcher.next() as KycUpdateActivity
        assertEquals(Constants.PAN, kyc.intent.getStringExtra("type"))
        assertFalse(screen.isFinishing)
    }

    /**
     * On home, the tile with this id opens the redemption history.
     */
    private fun openHistory(): RedemptionHistoryActivity {
        val home = launcher.home()
        launcher.settle()
        home.findViewById<View>(R.id.llPointsTransfer).performClick()
        return launcher.next() as RedemptionHistoryActivity
    }

    /** Opens the date picker behind [field] and picks [date]. */
    private fun pickDate(screen: Activity, field: Int, date: LocalDate) {
        screen.findViewById<View>(field).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at zero, so March (monthValue 3) is passed as 2.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The date-set callback is posted to the main looper, so the looper is idled to let the
        // field update before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses OK on the message dialog showing. */
    private fun pressOk() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Taps search, waits for the request, and returns all text on screen for substring checks.
     */
    private fun search(screen: RedemptionHistoryActivity): String {
        screen.findViewById<View>(R.id.btnSearch).performClick()
        launcher.settle()
        return launcher.texts(screen.window.decorView)
    }

    /**
     * The tall screen qualifier lets the list lay out every row at once, since launcher.texts only
     * sees views that exist.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun historyShowsThisMonthAndThePickedRange() {
        val screen = openHistory()
        val today = LocalDate.now()
        val day = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        // By default the range runs from the first of this month to today, both shown as
        // dd-MM-yyyy.
        assertEquals(today.withDayOfMonth(1).format(day), text(screen, R.id.tvFromDate))
        assertEquals(today.format(day), text(screen, R.id.tvToDate))
        // Once an adapter is set, the first load is done. The redemption made 2 days ago falls in
        // this month only when today is past the 2nd: on the 2nd it is last month's last day.
        launcher.waitUntil { screen.findViewById<RecyclerView>(R.id.rcvRedemptionHistory).adapter != null }
        // The seeded redemptions were made 2, 20 and 60 days ago.
        assertEquals(today.dayOfMonth > 2, "ORD0901" in launcher.texts(screen.window.decorView))

        // From 30 days ago to today takes in the redemptions made 2 and 20 days ago, but not the
        // one made 60 days ago.
        pickDate(screen, R.id.llFromDate, today.minusDays(30))
        val shown = search(screen)
        assertTrue(shown.contains("ORD0901") && shown.contains("Shopping Voucher") && shown.contains("Delivered"))
        assertTrue(shown.contains("ORD0902") && shown.contains("Rejected"))
        assertFalse(shown.contains("ORD0903"))
    }

    @Test
    fun historyRefusesFromAfterToAndShowsNoDataForAnEmptyRange() {
        val screen = openHistory()
        val today = LocalDate.now()
        pickDate(screen, R.id.llFromDate, today.minusDays(30))
        // A To date one day before From is refused by a toast before any results change.
        pickDate(screen, R.id.llToDate, today.minusDays(31))
        search(screen)
        assertEquals(screen.getString(R.string.from_date_error), launcher.latestToast())

        // From equal to To is a one-day range; no redemption was made 10 days ago.
        pickDate(screen, R.id.llFromDate, today.minusDays(10))
        pickDate(screen, R.id.llToDate, today.minusDays(10))
        search(screen)
        // An empty result shows the no-data text and hides the list entirely.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvNoData).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.rcvRedemptionHistory).visibility)
    }

    @Test
    fun pointsAreTransferredToTheIoclCard() {
        val redemption = openRedemption("9876543210", "secret")
        redemption.findViewById<View>(R.id.btnIoclTransaction).performClick()
        val screen = launcher.next() as IoclTransactionActivity
        val shown = launcher.texts(screen.window.decorView)
        // Each label string is followed directly by its value, just as the screen prints it: the
        // card number with no space, the balance with a space.
        assertTrue(shown.contains(screen.getString(R.string.iocl_cardno) + "7001234500001234"))
        assertTrue(shown.contains(screen.getString(R.string.available_balance) + " 1540"))

        // A blank amount is caught before any request, so the toast is there without settling.
        screen.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(screen.getString(R.string.enter_amount_to_redeem), launcher.latestToast())
        // 5000 is more than the 1540 balance. The backend's refusal is shown, and pressing OK
        // keeps the screen open so the user can try again.
        screen.findViewById<EditText>(R.id.etAmount).setText("5000")
        screen.findViewById<View>(R.id.btnConfirm).performClick()
        launcher.settle()
        assertTrue(launcher.latestDialogText().contains("Insufficient balance: you have 1540 points"))
        pressOk()
        assertFalse(screen.isFinishing)

        screen.findViewById<EditText>(R.id.etAmount).setText("400")
        // Only this one confirm gets an empty answer and the generic toast. Confirming again with
        // the same 400 reaches the backend normally.
        launcher.backend.answerEmptyOnce("POST transactions/redeemIocl")
        screen.findViewById<View>(R.id.btnConfirm).performClick()
        launcher.settle()
        assertEquals(screen.getString(R.string.something_wrong), launcher.latestToast())
        screen.findViewById<View>(R.id.btnConfirm).performClick()
        launcher.settle()
        assertTrue(launcher.latestDialogText().contains(screen.getString(R.string.redemption_success)))
        // The balance becomes 1540 − 400 = 1140, and the redeemed total becomes 800 + 400 = 1200,
        // both in the backend and in the cached user.
        assertEquals(1140, launcher.backend.balance("9876543210"))
        assertEquals("1140", CacheUtils.getSignifyUser().pointsSummary.pointsBalance)
        assertEquals("1200", CacheUtils.getSignifyUser().pointsSummary.redeemedPoints)
        pressOk()
        assertTrue(screen.isFinishing)
    }

    /**
     * The bank form is opened from the redemption screen, so the resume later on refreshes the
     * user before the form opens again.
     */
    private fun openBankDetails(redemption: RedemptionActivity): UpdateBankDetailsActivity {
        redemption.findViewById<View>(R.id.btnUpdateBankDetails).performClick()
        return launcher.next() as UpdateBankDetailsActivity
    }

    @Test
    fun bankDetailsAreUpdated() {
        val redemption = openRedemption("9876543210", "secret")
        var screen = openBankDetails(redemption)
        // The form opens filled in with the account number already stored for this user.
        assertEquals("001122334455", screen.findViewById<EditText>(R.id.etAccNo).text.toString())
        screen.findViewById<EditText>(R.id.etBranchName).setText("Main Road")
        screen.findViewById<View>(R.id.btnSubmitBankDetails).performClick()
        launcher.settle()
        assertTrue(launcher.latestDialogText().contains("Bank details updated successfully"))
        pressOk()
        assertTrue(screen.isFinishing)

        // Back on the redemption screen the user is fetched again, and the form shows the change.
        launcher.resume(redemption)
        // The form is reopened after the redemption screen's refetch, so the new branch name must
        // have reached the backend.
        screen = openBankDetails(redemption)
        assertEquals("Main Road", screen.findViewById<EditText>(R.id.etBranchName).text.toString())
    }

    @Test
    fun bankDetailsAreCheckedInOrderAndTheBackendsRefusalKeepsTheForm() {
        val screen = openBankDetails(openRedemption("9876543210", "secret"))
        val fields = listOf(R.id.etMobileNo, R.id.etAccountHolderName, R.id.etAccNo, R.id.etIfscCode,
            R.id.etBankName, R.id.etBranchName, R.id.etPaytmNumber)
        // Every field is blanked, so the very first check fails and the order of checks can be
        // walked one by one.
        fields.forEach { screen.findViewById<EditText>(it).setText("") }
        // Each step mends the field the previous message named, so the next check speaks.
        val steps = listOf(
            null to R.string.please_enter_mobile_no,
            (R.id.etMobileNo to "98765") to R.string.please_enter_valid_mobile_no,
            (R.id.etMobileNo to "9876543210") to R.string.enter_account_holder_name,
            (R.id.etAccountHolderName to "Ravi Kumar") to R.string.enter_account_no,
            (R.id.etAccNo to "12AB34") to R.string.enter_ifsc_code,
            (R.id.etIfscCode to "ccob0001234") to R.string.enter_valid_ifsc_code,
            (R.id.etIfscCode to "CCOB0001234") to R.string.enter_bank_name,
            (R.id.etBankName to "City Bank") to R.string.enter_branch_name,
            (R.id.etBranchName to "Station Road") to R.string.enter_paytm_contact_no,
            (R.id.etPaytmNumber to "98765432") to R.string.enter_valid_paytm_contact_no
        )
        // Each pass sets at most one field, submits, and expects the next message, so the list
        // order must match the order of checks on the screen. "98765" is too short for a mobile
        // number, lowercase "ccob0001234" is refused while uppercase passes, and an eight-digit
        // Paytm number is refused.
        for ((input, message) in steps) {
            input?.let { screen.findViewById<EditText>(it.first).setText(it.second) }
            screen.findViewById<View>(R.id.btnSubmitBankDetails).performClick()
            assertEquals(screen.getString(message), launcher.latestToast())
        }
        // With a valid Paytm number every check on the screen passes and the request is sent. The
        // account number "12AB34" passed locally, but the backend refuses it. Its message is shown
        // and the form stays open.
        screen.findViewById<EditText>(R.id.etPaytmNumber).setText("9876543210")
        screen.findViewById<View>(R.id.btnSubmitBankDetails).performClick()
        launcher.settle()
        assertTrue(launcher.latestDialogText().contains("Please enter a valid account number"))
        pressOk()
        assertFalse(screen.isFinishing)
    }
}
