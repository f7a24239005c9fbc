/*
 * Hosts the signed-in user's home screen: the points summary, a banner pager that rotates
 * automatically, shortcut tiles, a navigation drawer, and the profile photo picker. initUI starts
 * the presenter requests. The presenter answers through the HomeContract.View overrides, which
 * fill dialogs, banners, catalogue entries and counts. Shared fields link the callbacks: size is
 * set by setBanners and read by the timer, the catalogue lists are filled by saveCatalogueList and
 * read by the drawer listeners, and redemptionType is set by the preference adapter and read by
 * the submit button. Logout clears the cached user and leaves the task by opening LogInActivity.
 */
package com.rensabex.saathi.ui.components.signifysaathi.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler
import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.google.android.material.navigation.NavigationView
import com.rensabex.saathi.App
import com.rensabex.saathi.R
import com.rensabex.saathi.custom.DynamicHeightViewPager
import com.rensabex.saathi.extensions.setVisible
import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.models.TermsAndConditions
import com.rensabex.saathi.remote.ApiService
import com.rensabex.saathi.ui.base.BaseActivity
import com.rensabex.saathi.ui.components.signifysaathi.addcoupon.AddCouponActivity
import com.rensabex.saathi.ui.components.signifysaathi.changePassword.ChangePasswordActivity
import com.rensabex.saathi.ui.components.signifysaathi.faq.FAQActivity
import com.rensabex.saathi.ui.components.signifysaathi.favouriteFestival.FavouriteFestivalActivity
import com.rensabex.saathi.ui.components.signifysaathi.feedback.FeedbackActivity
import com.rensabex.saathi.ui.components.signifysaathi.gallery.GalleryActivity
import com.rensabex.saathi.ui.components.signifysaathi.logIn.LogInActivity
import com.rensabex.saathi.ui.components.signifysaathi.notification.NotificationActivity
import com.rensabex.saathi.ui.components.signifysaathi.redemption.RedemptionActivity
import com.rensabex.saathi.ui.components.signifysaathi.redemptionHistory.RedemptionHistoryActivity
import com.rensabex.saathi.ui.components.signifysaathi.saathiproductlist.ProductListActivity
import com.rensabex.saathi.ui.components.signifysaathi.scanHistory.ScanHistoryActivity
import com.rensabex.saathi.ui.components.signifysaathi.schemesandoffers.SchemesOffersActivity
import com.rensabex.saathi.ui.components.signifysaathi.support.SupportActivity
import com.rensabex.saathi.ui.components.signifysaathi.tds.TDSActivity
import com.rensabex.saathi.ui.components.signifysaathi.updateProfile.UpdateProfileActivity
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.rensabex.saathi.utils.FileUtils
import com.rensabex.saathi.utils.GPSTracker
import com.rensabex.saathi.utils.PermissionUtils
import com.rensabex.saathi.utils.PrefUtil
import com.rensabex.saathi.utils.Progress
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.valbelix.signifysaathi.extensions.toast
import com.valbelix.signifysaathi.model.RedemptionType
import de.hdodenhof.circleimageview.CircleImageView
import io.paperdb.Paper
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class SignifyHomeActivity : BaseActivity<HomeContract.View, HomeContract.Presenter>(), HomeContract.View,
    View.OnClickListener {

    @Inject
    lateinit var homePresenter: HomePresenter
    /**
     * Number of banners from the last setBanners call. The timer in runTimer wraps back to page 0
     * when it reaches this value.
     */
    var size = 0
    private var adapter: ExpandableListAdapter? = null

    private var titleList: List<String>? = null
    private var gpsTracker: GPSTracker? = null
    /**
     * Request code for the gallery or camera pick. onActivityResult uploads only results that
     * carry this code.
     */
    private var profilePhoto = 1
    private lateinit var progress: Progress
    private var saathiProductlink = ""
    private lateinit var headerView: LinearLayout
    private lateinit var preferredAdapter: PreferredAdapter
    /**
     * Title and link of the catalogue entry named "Terms & Conditions". saveCatalogueList sets it,
     * and the drawer's terms item opens its link.
     */
    private var tc = TermsAndConditions()
    /**
     * Catalogue names shown as children of the download-catalogue drawer group. They are
     * index-aligned with catalogueListWithLink, so child N opens the link at index N.
     */
    private val catalogueList = ArrayList<String>()
    private var catalogueListWithLink = ArrayList<PdfData>()
    private val bannerTimer = Timer()
    /**
     * The option picked last in the preference dialog, set by the PreferredAdapter callback and
     * checked before submitting.
     */
    private var redemptionType = RedemptionType()

    override fun initPresenter(): HomeContract.Presenter {

        return homePresenter

    }

    override fun injectDependencies() {

        getApplicationComponent().inject(this)

    }

    /**
     * The drawer is built first so headerView is assigned before refreshUserDet can use it.
     * progress is created before any presenter request that might call showProgress.
     * setPreferredDialog reads preferredAdapter, which is assigned here as the last step.
     */
    override fun initUI() {
        onSelectNavigationItem()
        progress = Progress(this, R.string.please_wait)
        setClicks()
        setUI()
        homePresenter.getHomeBanners()
        runTimer()
        homePresenter.getKycUpdateDetails()
        homePresenter.getCatalogueList()
        homePresenter.getCount()
        homePresenter.getPopUpBanners()
        // The callback keeps only selected items, so tapping an item that reports isSelected false
        // leaves the earlier choice in redemptionType.
        preferredAdapter = PreferredAdapter {
            if (it.isSelected == true) redemptionType = it
        }
    }

    //Concurrent Login
    override fun reLogin() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(getString(R.string.logined_message))
        alertDialog.setMessage(getString(R.string.concurrent_login_alert))
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(getString(R.string.click_to_continue)) { dialog, _ ->
            dialog.dismiss()
            logoutUser()
        }
        val alert = alertDialog.create()
        alert.show()

    }

    override fun onResume() {
        super.onResume()
        // The user details and the notification count are re-requested on every resume, so values
        // changed in screens opened from here appear on return.
        homePresenter.getUserDetails()
        homePresenter.getCount()
    }

    override fun showGenericBanners(banner: String) {
        // An empty banner URL shows nothing. Otherwise a pop-up that cannot be cancelled shows the
        // image with pinch-to-zoom.
        if (banner.isNotEmpty()) {

            val builder = android.app.AlertDialog.Builder(this@SignifyHomeActivity)
            val view = layoutInflater.inflate(R.layout.banner_layout2, null)
            builder.setView(view)
            val dialog = builder.create()
            // The transparent background inset by 55 px on each side lets the layout's own shape
            // show with a margin around it.
            dialog.window?.setBackgroundDrawable(
                InsetDrawable(ColorDrawable(Color.TRANSPARENT), 55)
            )
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val bannerImage = view.findViewById<ImageView>(R.id.vp_home)
            val bannerClose = view.findViewById<ImageView>(R.id.tvClose)
            view.findViewById<TextView>(R.id.next).visibility = View.GONE
            Glide.with(this)
                .load(banner)
                .fitCenter()
                .into(bannerImage)
            bannerImage.setOnTouchListener(
                ImageMatrixTouchHandler(this)
            )
            // Only the close icon dismisses the pop-up. It then tells the presenter the pop-up was
            // handled.
            bannerClose.setOnClickListener {
                dialog.cancel()
                homePresenter.updatePopUpStatus()
            }
            dialog.show()
        }

    }

    private fun setClicks() {

        findViewById<ImageView>(R.id.ivMenu).setOnClickListener {

            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
            findViewById<ExpandableListView>(R.id.expandableListView).setSelection(0)
            findViewById<NavigationView>(R.id.navigation_view).itemIconTintList = null
            // The logout listener is attached inside the menu click, so it is set again each time
            // the drawer is opened from the icon.
            findViewById<LinearLayout>(R.id.llLogout).setOnClickListener {
                showLogoutDialog()
            }

        }

        findViewById<LinearLayout>(R.id.llAddCoupon).setOnClickListener {
            // A new GPSTracker is built on every tap. AddCouponActivity opens only when it reports
            // that location can be read. Otherwise the user is asked to turn on location.
            gpsTracker = App.context?.let { it1 ->
                GPSTracker(it1)
            }
            if (!gpsTracker!!.canGetLocation())
                requestLocationService()
            else {
                val intent = Intent(this, AddCouponActivity::class.java)
                startActivity(intent)
            }
        }

        findViewById<LinearLayout>(R.id.llRedemption).setOnClickListener {
            val intent = Intent(this, RedemptionActivity::class.java)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.llPointsTransfer).setOnClickListener {
            val intent = Intent(this, RedemptionHistoryActivity::class.java)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.llPetrolCard).setOnClickListener {
            // Reads the user object stored in Paper under the key "key_signify_user". The petrol
            // balance is requested only when loclFlag is "1"; any other value makes the tap do
            // nothing.
            val user: SignifyUser = Paper.book().read<SignifyUser>("key_signify_user")!!
            if (user.loclFlag == "1")
                homePresenter.getPetrolBalance()
        }

        findViewById<CircleImageView>(R.id.ivProfile).setOnClickListener {
            selectOrCaptureImage(profilePhoto)
        }
        findViewById<FrameLayout>(R.id.ic_notification).setOnClickListener {
            val intent = Intent(this, NotificationActivity::class.java)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tvTDSInfo).setOnClickListener {
            openTdsInfoMessage()
        }


    }

    /**
     * The positive button opens the system location settings. The dialog cannot be dismissed by
     * back or an outside tap, only by one of its two buttons.
     */
    private fun requestLocationService() {
        val dialog = android.app.AlertDialog.Builder(this)
            .setMessage(getString(R.string.location_is_disabled))
            .setPositiveButton(getString(R.string.enable)) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()

            }
            .setCancelable(false)
        dialog.show()
    }

    private fun takePhotoFromCamera(requestCode: Int) {

        //check if camera permission is granted
        if (PermissionUtils.Permissions.isPermissionGranted(this, Manifest.permission.CAMERA)) {

            // Below Android Q the square-camera library activity is used. From Q on, the system
            // capture intent is used, and it starts only if some app can handle it, so a device
            // with no camera app does nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val intent = Intent(this, CameraActivity::class.java)
                startActivityForResult(intent, requestCode)
            } else {
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                if (captureIntent.resolveActivity(packageManager) != null) {
                    startActivityForResult(captureIntent, requestCode)
                }
            }


        } else
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                1
            )

    }

    private fun choosePhotoFromGallery(requestCode: Int) {

        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )

        startActivityForResult(galleryIntent, requestCode)

    }

    /**
     * Item 0 opens the gallery and item 1 opens the camera. Both pass requestCode through, so the
     * result comes back to onActivityResult with the same code.
     */
    private fun selectOrCaptureImage(requestCode: Int) {

        val alertDialogBuilder = android.app.AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.select_action))

        val items = arrayOf(getString(R.string.select_from_gallery), getString(R.string.capture_from_camera))

        alertDialogBuilder.setItems(items) { dialog, which ->

            when (which) {

                0 -> choosePhotoFromGallery(requestCode)

                1 -> takePhotoFromCamera(requestCode)

            }

        }

        alertDialogBuilder.show()

    }

    /**
     * Refreshes the home screen from the cached user. It is called from initUI and refreshUserDet.
     */
    private fun setUI() {

        val user = CacheUtils.getSignifyUser()


        val flag = user.firstLogin
        // A firstLogin of exactly 0 requests the first-login pop-up. A null value or any other
        // number skips it.
        if (flag != null && flag == 0) {
            presenter!!.getFirstLoginPopup()
        }
        val preferencesFlag = user.preference
        // A preference of 0 asks the presenter for the redemption types, and the answer arrives in
        // setPreferredDialog.
        if (preferencesFlag != null && preferencesFlag == 0) {
            presenter?.getPreferredType()
        }
        // Point fields that are null are shown as "0".
        findViewById<TextView>(R.id.tvTotalPoints).text = user.pointsSummary.totalPointsEarned ?: "0"
        findViewById<TextView>(R.id.tvBalancePoints).text = user.pointsSummary.pointsBalance ?: "0"
        findViewById<TextView>(R.id.tvRedeemPoints).text = user.pointsSummary.redeemedPoints ?: "0"
        findViewById<TextView>(R.id.tvTdsHoldPoints).text = user.tdsHoldPoints ?: "0"
        findViewById<TextView>(R.id.tv_name).text = user.name
        findViewById<TextView>(R.id.tv_mobile_no).text = user.contactNo

        // The photo is loaded only when the cached name is non-empty, so an empty photo keeps the
        // ImageView's current image.
        if (user.profilePhoto != null && user.profilePhoto?.isNotEmpty() == true)
            Glide.with(this)
                .load(ApiService.profileUrl + user.profilePhoto)
                .placeholder(R.drawable.no_image)
                .into(findViewById<CircleImageView>(R.id.ivProfile))

        // A non-null version code from the user record is cached first, because
        // showRedirectPlayStore reads it back from CacheUtils instead of taking it as a parameter.
        if (user.appVersionCode != null) {
            CacheUtils.setDbAppVersion(user.appVersionCode!!)
            showRedirectPlayStore()
        }

    }

    private fun openTdsInfoMessage() {
        val user = CacheUtils.getSignifyUser()
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialogue_message_ok, null)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), 55)
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val btnOk = dialogLayout.findViewById<Button>(R.id.btnOk)
        val btnCancel = dialogLayout.findViewById<ImageView>(R.id.btnClose)
        val txtView = dialogLayout.findViewById<TextView>(R.id.tvMessage)
        // The close icon is hidden, so OK is the only way out of the TDS dialog.
        btnCancel.setVisible(false)
        // A null or empty tdsMessage leaves the layout's own default text in place.
        if (user.tdsMessage?.isNotEmpty() == true) {
            txtView.text = user.tdsMessage
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun showProfileIncomplete(msg: String) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialogue_message_ok, null)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), 55)
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val btnOk = dialogLayout.findViewById<Button>(R.id.btnOk)
        val btnCancel = dialogLayout.findViewById<ImageView>(R.id.btnClose)
        btnCancel.visibility = View.VISIBLE
        val txtView = dialogLayout.findViewById<TextView>(R.id.tvMessage)
        // An empty message shows the stock profile-incomplete text. A non-empty one relabels the
        // button "Update" and shows the close icon. Either way, OK opens UpdateProfileActivity.
        if (msg.isEmpty()) {
            txtView.text = getString(R.string.profile_incomplete)
        } else {
            btnOk.text = "Update"
            txtView.text = msg
            btnCancel.setVisible(true)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        btnOk.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, UpdateProfileActivity::class.java)
            startActivity(intent)
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Replaces the pager adapter on each call.
     */
    override fun setBanners(banners: List<String>) {
        size = banners.size
        val mCustomPagerAdapter = BannerAdapter(this, banners) {}
        val vpHome = findViewById<DynamicHeightViewPager>(R.id.vpHome)
        vpHome!!.adapter = mCustomPagerAdapter
        // Setting the offscreen limit to the banner count keeps every banner page alive, so
        // rotating back to page 0 does not reload images.
        vpHome.offscreenPageLimit = size
        findViewById<DotsIndicator>(R.id.indicator).setViewPager(vpHome)
        vpHome.adapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // The timer is stopped before the activity is torn down, so no scheduled tick can post
        // work to a destroyed activity.
        bannerTimer.cancel()
        super.onDestroy()
    }

    // Moves the banner pager to the next page every five seconds
    private fun runTimer() {
        runOnUiThread {
            // currentPage is captured by the task and survives between ticks. With size 3 the
            // pages shown are 0, 1, 2, 0, 1 and so on, because the index resets when it reaches
            // size before being used.
            var currentPage = 0
            bannerTimer.schedule(
                object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            if (currentPage == size) currentPage = 0
                            // The post-increment shows the current index and then advances it for
                            // the next tick. With no banners, size is 0, so each tick resets to 0
                            // and asks for page 0.
                            findViewById<DynamicHeightViewPager>(R.id.vpHome)?.setCurrentItem(currentPage++, true)
                        }
                    }
                },
                1000, 5000
            )
        }
    }

    /**
     * The dialog cannot be cancelled and is closed only by a valid submit, so the user has to
     * choose a redemption type.
     */
    override fun setPreferredDialog(redemptionTypeList: List<RedemptionType>) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.preferred_layout, null)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        val btnSubmit = dialogLayout.findViewById<Button>(R.id.btnSubmit)
        val rcvPreferred = dialogLayout.findViewById<RecyclerView>(R.id.rcvPreferred)
        btnSubmit.setOnClickListener {
            // Submit goes ahead only when the stored option has a non-empty category name and is
            // still marked selected. Otherwise a toast asks for a choice and the dialog stays
            // open.
            if (redemptionType.categoryName != null && redemptionType.categoryName?.isNotEmpty() == true && redemptionType.isSelected == true) {
                homePresenter.submitPreference(redemptionType.categoryName)
                dialog.dismiss()
            } else {
                toast("Please Select One Option")
            }
        }
        rcvPreferred.adapter = preferredAdapter
        // The list is handed to the shared adapter. Its item callback writes into redemptionType,
        // which the submit button above reads.
        preferredAdapter.mList = redemptionTypeList

        preferredAdapter.notifyDataSetChanged()

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showRedirectPlayStore() {
        // The Play Store redirect happens for any cached version code other than 10. A null value
        // or 10 leaves the user on this screen.
        val dbAppVersion = CacheUtils.getDbAppVersion()
        if (dbAppVersion != null && dbAppVersion != 10) {
            AppUtils.redirectToPlayStore(this, getString(R.string.update))
        }
    }

    override fun showResponse(message: String) {
        // The callback given to the dialog helper re-requests user details, so the points update
        // after a success message.
        AppUtils.showDialogueWithTitleMessage(layoutInflater, this, "Success!!", message) {
            homePresenter.getUserDetails()
        }
    }

    override fun saveProductLink(productLink: PdfData) {
        saathiProductlink = productLink.link.toString()
    }

    override fun saveCatalogueList(dataList: List<PdfData>?) {
        // Both lists are rebuilt from scratch, so repeated responses do not pile up entries.
        catalogueListWithLink = ArrayList()
        catalogueList.clear()
        dataList!!.forEach { data ->
            if (data.name.toString().equals("Terms & Conditions", true)) {
                tc = TermsAndConditions()
                tc.text = data.name.toString()
                tc.link = data.link.toString()
            } else {
                catalogueList.add(data.name.toString())
                catalogueListWithLink.add(data)
            }
        }
        // The drawer is rebuilt so the download-catalogue group shows the new children.
        onSelectNavigationItem()
    }

    override fun setBalance(couponResponse: CouponResponse) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialogue_petrol_balance, null)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), 55)
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val btnCancel = dialogLayout.findViewById<ImageView>(R.id.btnClose)
        val tvCardNo = dialogLayout.findViewById<TextView>(R.id.tvCardno)
        val tvBallance = dialogLayout.findViewById<TextView>(R.id.tvBalance)
        // copuonCode holds the card number and points holds the balance shown below it. This
        // dialog can be dismissed by back or an outside tap.
        tvCardNo.text = "CardNo: " + couponResponse.copuonCode
        tvBallance.text = couponResponse.points
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun showBanner(status: Status?) {
        // A null status or an empty entityUid shows nothing. Otherwise entityUid is passed to the
        // image helper.
        if (status != null && status.entityUid?.isNotEmpty() == true) {
            AppUtils.showImage(layoutInflater, this, status.entityUid)
        }

    }

    /**
     * Builds the drawer's groups. LinkedHashMap keeps insertion order, which becomes the on-screen
     * order of titleList. Only the download-catalogue group has children, and it holds the
     * catalogueList object itself rather than a copy.
     */
    fun getData(): LinkedHashMap<String, List<String>> {
        val expandableListDetail: LinkedHashMap<String, List<String>> = LinkedHashMap()
        expandableListDetail[getString(R.string.home)] = ArrayList()
        expandableListDetail[getString(R.string.profile)] = ArrayList()
        expandableListDetail[getString(R.string.scan_history)] = ArrayList()
        expandableListDetail[getString(R.string.change_password)] = ArrayList()
        expandableListDetail[getString(R.string.gallery)] = ArrayList()
        expandableListDetail[getString(R.string.customer_support)] = ArrayList()
        expandableListDetail[getString(R.string.saathi_product_list)] = ArrayList()
        expandableListDetail[getString(R.string.faq)] = ArrayList()
        expandableListDetail[getString(R.string.schemes_and_offers)] = ArrayList()
        expandableListDetail[getString(R.string.download_catalogue)] = catalogueList
        expandableListDetail[getString(R.string.feedback)] = ArrayList()
        expandableListDetail[getString(R.string.favourite_festival)] = ArrayList()
        expandableListDetail[getString(R.string.terms_and_condition)] = ArrayList()
        expandableListDetail[getString(R.string.tds)] = ArrayList()
        return expandableListDetail
    }

    private fun onSelectNavigationItem() {
        val expandableListDetail = getData()
        titleList = ArrayList(expandableListDetail.keys)
        // The ExpandableListView sits inside the navigation header view at index 0, which is cast
        // to LinearLayout.
        headerView = findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0) as LinearLayout
        setHeaderView(headerView)
        val expandableListView = headerView.findViewById<ExpandableListView>(R.id.expandableListView)
        adapter = CustomExpandableListAdapter(this, (titleList)!!, expandableListDetail)
        expandableListView.setAdapter(adapter)
        // Group clicks are matched by title text, not position, so reordering getData does not
        // change which screen opens. Returning false lets the list do its default expand or
        // collapse, which is what opens the catalogue group.
        expandableListView.setOnGroupClickListener { _, _, groupPosition, _ ->
            val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
            if (titleList!![groupPosition] == getString(R.string.home)) {
                drawerLayout.closeDrawers()
            } else if (titleList!![groupPosition] == getString(R.string.profile)) {
                drawerLayout.closeDrawers()
                val intent = Intent(this, UpdateProfileActivity::class.java)
                startActivity(intent)
            } else if (titleList!![groupPosition] == getString(R.string.scan_history)) {
                drawerLayout.closeDrawers()
                val intent = Intent(this, ScanHistoryActivity::class.java)
                startActivity(intent)
            } else if (titleList!![groupPosition] == getString(R.string.change_password)) {
                drawerLayout.closeDrawers()
                val intent = Intent(this, ChangePasswordActivity::class.java)
                startActivity(intent)
            } else if (titleList!![groupPosition] == getString(R.string.gallery)) {
                drawerLayout.closeDrawers()
                val intent = Intent(this, GalleryActivity::class.java)
                startActivity(intent)
            } else if (titleList!![groupPosition] == getString(R.string.customer_support)) {
                drawerLayout.closeDrawers()
                val intent = Intent(this, SupportActivity::class.java)
                startActivity(intent)
            } else if (titleList!![groupPosition] == getString(R.string.saathi_product_list)) {
                drawerLayout.closeDrawers()
                val intent = Intent(this, ProductListActivity::class.java)
                startActivity(intent)
            } else if (titleList!![groupPosition] == getString(R.string.faq)) {
                drawerLayout.closeDrawers()
                val intent = Intent(this, FAQActivity::class.java)
                startActivity(intent)
            } else if (titleList!![groupPosition] == getString(R.string.schemes_and_offers)) {
                drawerLayout.closeDrawers()
                val intent = Intent(this, SchemesOffersActivity::class.java)
                startActivity(intent)
            } else if (titleList!![groupPosition] == getString(R.string.feedback)) {
                drawerLayout.closeDrawers()
                val intent = Intent(this, FeedbackActivity::class.java)
                startActivity(intent)
            } else if (titleList!![groupPosition] == getString(R.string.favourite_festival)) {
                drawerLayout.closeDrawers()
                val intent = Intent(this, FavouriteFestivalActivity::class.java)
                startActivity(intent)
            } else if ((titleList!![groupPosition] == getString(R.string.terms_and_condition))) {
                // The terms item opens tc.link without checking it first. Before any catalogue
                // response, tc is a freshly built TermsAndConditions.
                AppUtils.redirectToURL(this, tc.link)
                drawerLayout.closeDrawers()
            } else if (titleList!![groupPosition] == getString(R.string.tds)) {
                drawerLayout.closeDrawers()
                val intent = Intent(this, TDSActivity::class.java)
                startActivity(intent)
            }
            false
        }
        // Only the catalogue group has children. A child at index N opens
        // catalogueListWithLink[N], which relies on the two lists staying index-aligned.
        expandableListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val list = expandableListDetail[titleList!![groupPosition]]
            if (list!![childPosition].equals(catalogueList[childPosition])) {
                AppUtils.redirectToURL(this, catalogueListWithLink[childPosition].link)
                expandableListView.collapseGroup(groupPosition)
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
            }
            false
        }
    }

    /**
     * Fills the drawer header from the cached user. The placeholder image shows while the photo
     * URL, built from ApiService.profileUrl and the photo name, loads.
     */
    private fun setHeaderView(headerView: LinearLayout?) {
        val user = CacheUtils.getSignifyUser()
        val ivProfile = headerView?.findViewById<ImageView>(R.id.ivProfileheader)
        val tvUserName = headerView?.findViewById<TextView>(R.id.tv_UserName_header)
        val tvMobile = headerView?.findViewById<TextView>(R.id.tv_mobile_number)
        val photoUrl = ApiService.profileUrl + user.profilePhoto
        Glide.with(this)
            .load(photoUrl)
            .placeholder(R.drawable.no_image)
            .into(ivProfile!!)
        tvUserName?.text = user.name
        tvMobile?.text = user.contactNo
    }

    override fun getLayoutResId(): Int {

        return R.layout.activity_signify_home

    }

    override fun showProgress() {

        progress.show()

    }

    override fun stopProgress() {

        progress.dismiss()

    }

    override fun showToast(toast: String) {

        toast(toast)

    }

    override fun showError() {

        toast(resources.getString(R.string.something_wrong))

    }

    /**
     * Any result other than RESULT_OK returns at once, before super is called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (resultCode != RESULT_OK) return

        var captureUri = data!!.data

        // When the result has no URI, as with a camera capture that returns only a thumbnail, the
        // "data" extra bitmap is saved through AppUtils to get a URI.
        if (captureUri == null) {
            val bitmap = data.extras?.get("data") as Bitmap
            captureUri = AppUtils.getImageUri(this, bitmap)
        }

        // If compressing the image throws an exception, path becomes null and the method returns
        // without uploading anything.
        val path = try {
            FileUtils.compressImage(this, captureUri.toString())
        } catch (e: Exception) {
            null
        }

        if (path == null) return

        // Only results for the profile-photo request code are uploaded. The compressed path is
        // handed to FileUtils before the presenter's upload call, which takes no arguments. The
        // local URI is shown immediately, without waiting for the upload.
        if (requestCode == profilePhoto) {
            FileUtils.setToFileUploader(requestCode, path)
            homePresenter.updateProfilePhoto()
            Glide.with(this)
                .load(captureUri)
                .into(findViewById<CircleImageView>(R.id.ivProfile))
        }

        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onClick(v: View?) {

    }

    /**
     * Called after the user details are fetched again. It updates both the home widgets and the
     * drawer header from the newly cached user.
     */
    override fun refreshUserDet() {
        setUI()
        setHeaderView(headerView)
    }

    override fun showNotificationCount(count: Int) {

    }

    /**
     * The count text is replaced as given, with no formatting or hiding of zero.
     */
    override fun showCount(count: String) {
        findViewById<TextView>(R.id.tvNotification_count).text = count
    }

    /**
     * Shows the message in a coupon dialog that can be dismissed by back, an outside tap or the
     * close icon.
     */
    @SuppressLint("SetTextI18n")
    override fun showErrorDialog(message: String, couponData: CouponResponse?) {
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_coupon_message, null)
        builder.setView(dialogLayout)
        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                55
            )
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val ivClose = dialogLayout.findViewById<ImageView>(R.id.ivClose)
        val tvMessage = dialogLayout.findViewById<TextView>(R.id.tvErrorMsg)
        tvMessage.text = message
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()


        dialog.setOnCancelListener {
        }

        ivClose.setOnClickListener {
            dialog.cancel()

        }
    }

    override fun clearCoupon() {

    }

    override fun showLogoutDialog() {
        AlertDialog.Builder(this).apply {
            this.setMessage(getString(R.string.are_you_sure_want_to_logout))

            // OK hands the logout to the presenter instead of clearing state here.
            setPositiveButton(R.string.ok) { _, _ ->
                // Perform Logout
                homePresenter.logoutUser()
            }

            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }

            create().show()
        }
    }

    override fun logoutUser() {
        logout()
    }

    /**
     * The logged-in flag and the cached user are cleared before LogInActivity starts, so the login
     * screen begins with no stored session. finishAffinity then closes every activity below this
     * one in the task, so back cannot return to signed-in screens.
     */
    override fun logout() {

        PrefUtil(this).isLoggedIn = false

        CacheUtils.clearUserDetails()

        val intent = Intent(this, LogInActivity::class.java)
        startActivity(intent)

        finish()

        finishAffinity()
    }

}
