/*
 * Shows a FAQ screen of six collapsible sections, each an arrow ImageView that shows or hides a
 * TextView of bulleted text. Each section's text is built once, when the activity is constructed,
 * by turning a list of lines into a SpannableString with one bullet span per line. initUI runs
 * from the presenter's onCreated. It sets up the toolbar and progress dialog and wires the click
 * listeners. Each section has a Boolean flag that decides whether its next tap expands or
 * collapses it. The dialog, toast and finish methods are there for the presenter to call.
 */
package com.rensabex.saathi.ui.components.signifysaathi.faq

import android.text.SpannableString
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.rensabex.saathi.R
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.common.CustomToolbar
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CustomBulletSpan
import com.rensabex.saathi.utils.Progress
import com.valbelix.signifysaathi.extensions.toast
import javax.inject.Inject

class FAQActivity : BaseActivity<FAQContract.View, FAQContract.Presenter>(), FAQContract.View, View.OnClickListener {

    /**
     * initPresenter returns this field, so it must be injected before the presenter is requested.
     */
    @Inject
    lateinit var faqPresenter: FAQPresenter

    /**
     * Created in initUI; showProgress and stopProgress depend on that having run first.
     */
    private lateinit var progress: Progress
    /**
     * Built during construction by toBulletedList and assigned to tvOnboardingText again each time
     * the onboarding section is expanded.
     */
    private val onboardingList  : CharSequence = listOf("Participation in this program is by invitation only",
        "You will be invited by the Electrical outlet you are associated with for a meeting by the lumenco representative",
        "During this meeting. Details about the program, app usage and products will be shared by a lumenco representative",
        "Lumenco representative will register you with your name and contact number at the beginning of the meet",
        "Kindly ensure you have a smart phone with a camera to scan and earn",
        "You can download the lumenco partner app from android google playstore ios app store",
        "Choose the language and enter your mobile number used during registration with lumenco representative",
        "You would receive an otp which is to be filled and submitted for registration completed for the app",
        "You would then be redirected an interface to fill on your basic details",
        "Please ensure you fill in all the details of name, address and DOB for seamless communication",
        "For any issues with the registration, get in touch with lumenco representative or lumenco Helpdesk @ 5550100100").toBulletedList()

    /**
     * Text for the scanning section, shown in tvScanningText when that section is expanded.
     */
    private val scanningList  : CharSequence = listOf("Use the scan option available in the home screen of the app to scan the QR code on the product (internet connection required )",
        "Point the camera on the QR code form a suitable distance to get clear focus",
        "For the first time you have to give permission to the scanner to access the phone camera. Please permit that." ,
        "Please find the unique codes printed on Philips and Ecolink products to scan and get points" ,
        "Try scanning in good light ( or turn on the light of your device has one ) and scan without shadows and glare " ,
        "Make sure the code isn’t partially covered, smeared, faded or damaged" ,
        "Make sure the camera is focussing  clearly on the code- note that your device may not have a camera that can auto focus" ,
        "Make sure you are not trying to scan at an odd angle to the code ( the code needs to appear completely flat on the screen" ,
        "The phone must be connected to internet for scanning to be successful. Please ensure your mobile data is switched on before scanning" ,
        "In case of any further issue, you may close the app completely and relaunch to try again" ,
        "In case the issue persists, please get in touch with the help desk @ 5550100100").toBulletedList()

    /**
     * Text for the point-history section, shown in tvPointHistoryText.
     */
    private val pointHistoryList   : CharSequence = listOf("Every time you scan a ID is generated along with the date and time of scan",
        "The scan detail is also contains the details of the brand for which the product is scanned" ,
        "To access the complete details for the points earned by you, click on “Scan History” part of the side menu screen" ,
        "You would be redirected to the screen which has all the details of your scan" ,
        "You can apply filters by date and brand to access all details of point earned").toBulletedList()


    /**
     * Text for the redemption-info section, shown in tvRedemptioninfoText.
     */
    private val redemptionList  : CharSequence = listOf("Redemption will be two types- Vouchers & IOCL petrol card.",
        "User can request for redemption of any one option at a time." ,
        "Payout info is available on the home screen" ,
        "This section will give the information of the points that you can earn by scanning a certain product of a particular brand." ,
        "Every point earned is equal to one rupee").toBulletedList()


    /**
     * Text for the point-redemption section, shown in tvPointRedemptionText.
     */
    private val pointRedemptionList    : CharSequence = listOf("You can redeem points earned by you any point of the day upto a max limit of 1000 points",
        "To redeem your points, click on the redeem now button on the home screen" ,
        "Point available upto Rs. 1000 would be transferred to your IOCL card" ,
        "Points transferred to the IOCL card would be visible in the menu against the IOCL card no." ,
        "To redeem points greater then Rs. 1000, a redemption to the card would be completed by next day" ,
        "Points that have been redeemed on your IOCL card can be used across IOCL stations for petrol, diesel and CNG").toBulletedList()


    /**
     * Text for the card section, shown in tvIOCLCardText.
     */
    private val ioclList    : CharSequence = listOf("You would receive a personalized IOCL  Card with your name embossed",
        "The IOCL cards would be delivered at the dealer who has invited you for the meeting" ,
        "You would be informed through the lumenco helpdesk on the receipt of the card at the dealer point" ,
        "Card would be delivered within 30 days of registration to the program" ,
        "In the event of card loss, immediately inform lumenco helpdesk @ 5550100100 to issues a duplicate card" ,
        "Points available on the lost card would be blocked and transferred on the new card as soon as the new card is issued" ).toBulletedList()


    /**
     * Each flag is true while its section counts as collapsed, so the next tap on its arrow
     * expands it. All six flags start true, so the first tap on any arrow shows that section's
     * text.
     */
    private var onboard = true
    private var scanning = true
    private var pointHistory = true
    private var redemption = true
    private var pointRedemption = true
    private var iocl = true


    override fun initPresenter(): FAQContract.Presenter = faqPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    /**
     * Passes the message to the toast extension on this activity.
     */
    override fun showToast(toast: String) {
        this.toast(toast)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    /**
     * Closes this screen; showMsgDialogWithFinish reuses it as its dialog callback.
     */
    override fun showHomePage() {
        finish()
    }

    /**
     * The empty lambda means that dismissing this dialog has no further effect.
     */
    override fun showMsgDialog(message: String) {
        AppUtils.showErrorDialog(layoutInflater, this,message) {}
    }

    /**
     * Unlike showMsgDialog, this dialog's callback calls showHomePage, which finishes the
     * activity.
     */
    override fun showMsgDialogWithFinish(message: String) {
        AppUtils.showErrorDialogWithFinish(layoutInflater, this,message) {
            showHomePage()
        }
    }

    /**
     * Runs from the presenter's onCreated, so the click listeners and the progress dialog do not
     * exist until the presenter has been created.
     */
    override fun initUI() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main))
        findViewById<CustomToolbar>(R.id.customToolbar).updateToolbar("", "FAQ", "")
        progress = Progress(this,R.string.please_wait)
        onClicks()
        setSpinners()

    }


    // Joins the lines and gives each one its own bullet span, including its trailing newline.
    private fun List<String>.toBulletedList(): CharSequence {
        val spannable = SpannableString(joinToString("\n"))
        var currIndex = 0
        forEachIndexed { index, line ->
            val spanSize = currIndex + line.length + if (index == this.size - 1) 0 else 1
            spannable.setSpan(
                CustomBulletSpan(bulletRadius = 6, gapWidth = 16),
                currIndex,
                spanSize,
                0
            )
            // The next span starts where this one ended, so the spans cover the whole text with no
            // gap and no overlap. An empty list gives an empty string and no spans.
            currIndex = spanSize
        }
        return spannable
    }

    private fun setSpinners(){
        val segmentList: Array<String> =
            resources.getStringArray(R.array.garage_segment)
        val segmentAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this,
            R.layout.spinner_list_item, segmentList
        )
        segmentAdapter.notifyDataSetChanged()
    }


    /**
     * The back arrow goes through the activity's onClick, and each section arrow gets its own
     * lambda. All six lambdas follow the same pattern: flip visibility, set the text when opening,
     * and invert the section's flag.
     */
    private fun onClicks(){
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        // Trace: on the first tap onboard is true, so the text becomes VISIBLE, gets
        // onboardingList, and onboard turns false. On the second tap it becomes GONE and onboard
        // is true again. GONE means a collapsed section takes no layout space.
        findViewById<ImageView>(R.id.ivOnboardingCollapse).setOnClickListener {
            if(onboard){
                findViewById<TextView>(R.id.tvOnboardingText).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvOnboardingText).text = onboardingList
                onboard = false
            }else{
                findViewById<TextView>(R.id.tvOnboardingText).visibility = View.GONE
                onboard = true
            }
        }
        // Same toggle pattern as onboarding, driven by the scanning flag.
        findViewById<ImageView>(R.id.ivScanningCollapse).setOnClickListener {
            if(scanning){
                findViewById<TextView>(R.id.tvScanningText).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvScanningText).text = scanningList
                scanning = false
            }else{
                findViewById<TextView>(R.id.tvScanningText).visibility = View.GONE
                scanning = true
            }
        }

        // Same toggle pattern, driven by pointHistory. The arrow's id here has no Collapse suffix,
        // unlike the other five.
        findViewById<ImageView>(R.id.ivPointHistory).setOnClickListener {
            if(pointHistory){
                findViewById<TextView>(R.id.tvPointHistoryText).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvPointHistoryText).text = pointHistoryList
                pointHistory = false
            }else{
                findViewById<TextView>(R.id.tvPointHistoryText).visibility = View.GONE
                pointHistory = true
            }
        }

        // Same toggle pattern, driven by the redemption flag.
        findViewById<ImageView>(R.id.ivRedemptioninfoCollapse).setOnClickListener {
            if(redemption){
                findViewById<TextView>(R.id.tvRedemptioninfoText).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvRedemptioninfoText).text = redemptionList
                redemption = false
            }else{
                findViewById<TextView>(R.id.tvRedemptioninfoText).visibility = View.GONE
                redemption = true
            }
        }

        // Same toggle pattern, driven by the pointRedemption flag.
        findViewById<ImageView>(R.id.ivPointRedemptionCollapse).setOnClickListener {
            if(pointRedemption){
                findViewById<TextView>(R.id.tvPointRedemptionText).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvPointRedemptionText).text = pointRedemptionList
                pointRedemption = false
            }else{
                findViewById<TextView>(R.id.tvPointRedemptionText).visibility = View.GONE
                pointRedemption = true
            }
        }

        // Same toggle pattern, driven by the iocl flag.
        findViewById<ImageView>(R.id.ivIOCLCardCollapse).setOnClickListener {
            if(iocl){
                findViewById<TextView>(R.id.tvIOCLCardText).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvIOCLCardText).text = ioclList
                iocl = false
            }else{
                findViewById<TextView>(R.id.tvIOCLCardText).visibility = View.GONE
                iocl = true
            }
        }


    }

    /**
     * Only ivBack is handled, by sending a back press through the dispatcher. Any other id, or a
     * null view, matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * This layout must contain every view id looked up in this class; otherwise findViewById
     * returns null and the calls made on the result throw.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_faq
    }
}
