/*
 * Keeps app-wide session state in two tiers: values written to Paper's default book survive app
 * restarts, while private fields hold state only for the life of the process. Paper returns null
 * for a missing key, so each getter substitutes a fresh default object, false, true or "en"
 * instead. A user type set through setUserType is stamped onto the cached User in both setUser and
 * getUser, so a non-empty type overrides the user's own. clearUserDetails resets both tiers but
 * deletes only three persisted keys.
 */
package com.rensabex.saathi.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri

import com.bluehomestudio.luckywheel.WheelItem
import com.rensabex.saathi.R
import com.rensabex.saathi.models.BankDetail
import com.rensabex.saathi.models.CityMaster
import com.rensabex.saathi.models.DistrictMaster
import com.rensabex.saathi.models.FileUploader
import com.rensabex.saathi.models.PointsColorCombo
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.models.StateMaster
import com.rensabex.saathi.models.User
import com.rensabex.saathi.models.UserCreds

import io.paperdb.Paper

object CacheUtils {

    /**
     * Precondition: user must be non-null, because the !! throws NullPointerException before
     * anything is written.
     */
    fun writeUserCreds(user: UserCreds?) {
        val book = Paper.book()
        book.write("key_user_creds", user!!)
    }

    /**
     * Falls back to an empty UserCreds when nothing is stored, so callers never get null but
     * cannot tell missing credentials from blank ones.
     */
    fun getUserCreds(): UserCreds {
        val userData = Paper.book().read<UserCreds>("key_user_creds")
        return userData ?: UserCreds()
    }

    /**
     * Memory-only flag that starts as true and returns to true on every process restart.
     */
    private var refreshPointView = true

    fun refreshView(refresh: Boolean) {
        refreshPointView = refresh
    }

    fun getRefreshView(): Boolean {
        return refreshPointView
    }

    fun writeIsUserRefreshReq(isReq: Boolean) {
        Paper.book().write("user_refreshreq", isReq)
    }

    /**
     * A missing key reads as false, so a refresh counts as required only after
     * writeIsUserRefreshReq(true) has been called.
     */
    fun getIsUserRefreshReq(): Boolean {
        val refreshreq = Paper.book().read<Boolean>("user_refreshreq")
        return refreshreq ?: false
    }

    private var newUser: User? = null

    private var filteredUserList: List<User>? = null

    /**
     * An empty string means no override; setUser and getUser copy this value onto the user only
     * when it is non-empty.
     */
    private var userType: String = ""

    fun setUserType(ut: String?) {
        userType = ut!!
    }

    fun getUserType(): String {
        return userType
    }

    /**
     * For example, with userType set to "X", an incoming user.userType is replaced by "X", while
     * an empty override leaves the user's own value unchanged.
     */
    fun setUser(user: User) {
        if (getUserType().isNotEmpty()) {
            user.userType = getUserType()
        }
        newUser = user
    }

    fun saveSignifyUser(signifyUser: SignifyUser) {
        Paper.book().write("key_signify_user", signifyUser)
    }

    fun getSignifyUser(): SignifyUser {
        val user = Paper.book().read<SignifyUser>("key_signify_user")
        return user ?: SignifyUser()
    }

    /**
     * Memory-only, unlike the copy saved under key_signify_user.
     */
    private var newNbcUser = SignifyUser()

    fun setNewGajraUser(signifyUser: SignifyUser) {
        newNbcUser = signifyUser
    }

    fun getNewGajraUser(): SignifyUser {
        return newNbcUser
    }

    /**
     * Deletes only key_user, key_signify_user and key_user_creds, so the language, first-start
     * flag, app version, profile and points_color stay on disk; all in-memory selection state goes
     * back to empty lists and position 0.
     */
    fun clearUserDetails() {
        Paper.book().delete("key_user")
        Paper.book().delete("key_signify_user")
        Paper.book().delete("key_user_creds")
        newUser = User()
        newNbcUser = SignifyUser()
        setShopUri(null)
        setChequePhotoUri(null)
        setStates(ArrayList())
        setDistricts(ArrayList())
        setCities(ArrayList())
        setStatePosition(0)
        setDistrictPosition(0)
        setCityPosition(0)
        setFileUploader(FileUploader())
    }

    /**
     * Applies the override to the cached instance itself, mutating it, and returns a new blank
     * User if setUser was never called.
     */
    fun getUser(): User {
        return newUser?.apply {
            if (this@CacheUtils.getUserType().isNotEmpty()) {
                userType = this@CacheUtils.getUserType()
            }
        } ?: User()
    }

    private var fileUploader: FileUploader? = null

    /**
     * When nothing is set, the fresh FileUploader returned here is not stored, so changes to it
     * are lost unless they are passed to setFileUploader.
     */
    fun getFileUploader(): FileUploader {
        return fileUploader ?: FileUploader()
    }

    fun setFileUploader(userFileUploader: FileUploader) {
        fileUploader = userFileUploader
    }

    fun clearFileUploader() {
        fileUploader = FileUploader()
    }

    /**
     * Reads the persisted user rather than the in-memory one used by getUser, and returns an empty
     * User when key_user is absent.
     */
    fun getLoginUser(): User {
        val user = Paper.book().read<User>("key_user")
        return user ?: User()
    }

    fun getLoginUserType(): String {
        return getLoginUser().userType
    }

    private var shopPhotoUri: Uri? = null
    fun setShopUri(photoUri: Uri?) {
        shopPhotoUri = photoUri
    }

    private var chequePhotoUri: Uri? = null
    fun setChequePhotoUri(photoUri: Uri?) {
        chequePhotoUri = photoUri
    }

    fun getChequePhotoUri(): Uri? {
        return chequePhotoUri
    }

    /**
     * Returns a new one-item list whose placeholder has id -1 and the localized select-state text.
     */
    fun getFirstState(context: Context): java.util.ArrayList<StateMaster> {
        val states = java.util.ArrayList<StateMaster>()
        val stateMaster = StateMaster()
        stateMaster.stateName = context.getString(R.string.select_state)
        stateMaster.id = -1
        states.add(stateMaster)
        return states
    }

    fun getFirstDistrict(context: Context): java.util.ArrayList<DistrictMaster> {
        val districts = java.util.ArrayList<DistrictMaster>()
        val districtMaster = DistrictMaster()
        districtMaster.districtName = context.getString(R.string.select_district)
        districtMaster.id = -1
        districts.add(districtMaster)
        return districts
    }

    /**
     * Returns two entries: index 0 is the prompt with id -1, and index 1 is the localized "other"
     * entry with id -2.
     */
    fun getFirstCity(context: Context): java.util.ArrayList<CityMaster> {
        val cities = java.util.ArrayList<CityMaster>()
        val cityMaster = CityMaster()
        cityMaster.cityName = context.getString(R.string.select_city)
        cityMaster.id = -1
        cities.add(cityMaster)

        val cityMaster2 = CityMaster()
        cityMaster2.cityName = context.getString(R.string.other)
        cityMaster2.id = -2
        cities.add(cityMaster2)

        return cities
    }

    private var states = java.util.ArrayList<StateMaster>()
    private var districts = java.util.ArrayList<DistrictMaster>()
    private var cities = java.util.ArrayList<CityMaster>()

    /**
     * Returns the cached list itself when it is non-empty, so edits made by the caller change the
     * cache; an empty cache gives back a new, detached list.
     */
    fun getStates(): java.util.ArrayList<StateMaster> {
        return if (states.isNotEmpty()) states else ArrayList()
    }

    fun getDistricts(): java.util.ArrayList<DistrictMaster> {
        return if (districts.isNotEmpty()) districts else ArrayList()
    }

    fun getCities(): java.util.ArrayList<CityMaster> {
        return if (cities.isNotEmpty()) cities else ArrayList()
    }

    private var statePosition: Int = 0
    private var districtPosition: Int = 0
    private var cityPosition: Int = 0

    fun getStatePosition(): Int {
        return statePosition
    }

    fun getDistrictPosition(): Int {
        return districtPosition
    }

    fun getCityPosition(): Int {
        return cityPosition
    }

    fun setStates(list: java.util.ArrayList<StateMaster>) {
        states = list
    }

    fun setDistricts(list: java.util.ArrayList<DistrictMaster>) {
        districts = list
    }

    fun setCities(list: java.util.ArrayList<CityMaster>) {
        cities = list
    }

    fun setStatePosition(position: Int) {
        statePosition = position
    }

    fun setDistrictPosition(position: Int) {
        districtPosition = position
    }

    fun setCityPosition(position: Int) {
        cityPosition = position
    }

    /**
     * A missing key reads as true, so this keeps returning true until setNewStartFalse has been
     * called once.
     */
    fun getIsNewStart(): Boolean {
        val isNS = Paper.book().read<Boolean>("isNewStart")
        return isNS ?: true
    }

    fun setNewStartFalse() {
        Paper.book().write("isNewStart", false)
    }

    fun getSelectedLanguage(): String {
        // Returns "en" when no language has been saved; the !! always succeeds because a non-null
        // default is passed.
        return Paper.book().read("selectedLanguage", "en")!!
    }

    fun setSelectedLanguage(lang: String) {
        Paper.book().write("selectedLanguage", lang)
    }

    fun setDbAppVersion(androidVersion: Int) {
        Paper.book().write(Constants.APP_VERSION, androidVersion)
    }

    /**
     * Returns null when no version has been written yet.
     */
    fun getDbAppVersion(): Int? {
        return Paper.book().read(Constants.APP_VERSION)
    }

    fun getSendSelectedLang(): Boolean {
        // Returns false until setSendSelectedLang(true) is stored.
        return Paper.book().read<Boolean>("sendSelectedLanguage", false)!!
    }

    fun setSendSelectedLang(hasSent: Boolean) {
        Paper.book().write("sendSelectedLanguage", hasSent)
    }

    private var bankList = java.util.ArrayList<BankDetail>()

    fun saveProfile(signifyUser: SignifyUser) {
        Paper.book().write(Constants.KEY_USER_PROFILE, signifyUser)
    }

    fun getProfile(): SignifyUser {
        val user = Paper.book().read<SignifyUser>(Constants.KEY_USER_PROFILE)
        return user ?: SignifyUser()
    }

    private var vehicleSegmentList: List<String> = ArrayList()
    var beepSound = true

    private var spinWheelReward: String = ""
    private var combos: List<PointsColorCombo> = arrayListOf()
    /**
     * Precondition: reward must be non-null, because the !! throws otherwise.
     */
    fun setSpinWheelReward(reward: String?) {
        spinWheelReward = reward!!
    }

    fun getSpinWheelReward(): String {
        return spinWheelReward
    }

    /**
     * Builds one item per persisted combo, in list order, decoding the same drawable each time and
     * using the points text for both labels; for example, color "#00FF00" with points 25 gives a
     * green item labelled "25" twice. An empty list makes the range 0..-1, which yields no items,
     * and a color string that Color.parseColor rejects throws IllegalArgumentException.
     */
    fun getSpinTheWheelRewards(context: Context): ArrayList<WheelItem> {
        val mWheelItems = ArrayList<WheelItem>()
        getPointsColorCombo()?.let { combos ->
            (0..combos.size.minus(1)).forEach { index ->
                mWheelItems.add(
                    WheelItem(
                        Color.parseColor(combos[index].color.toString()),
                        BitmapFactory.decodeResource(context.resources, R.drawable.ic_action_name),
                        combos[index].points.toString(),combos[index].points.toString()
                    )
                )
            }
        }
        return mWheelItems
    }

    fun isContainDigit(s: Char): Boolean {
        return s.isDigit()
    }

    /**
     * Precondition: comboList must be non-null, because the !! throws before the write to
     * points_color.
     */
    fun setPointsColorCombo(comboList: List<PointsColorCombo>?) {
        if (comboList != null)
            this.combos = comboList
        val book = Paper.book()
        book.write("points_color", comboList!!)
    }

    /**
     * Reads from disk on every call and defaults to an empty list; getSpinTheWheelRewards builds
     * its items from this persisted copy.
     */
    fun getPointsColorCombo(): List<PointsColorCombo> {
        return Paper.book().read("points_color", listOf())!!
    }
}
