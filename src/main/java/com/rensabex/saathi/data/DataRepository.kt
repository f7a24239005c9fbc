/*
 * Exposes the app's server operations to callers as RxJava Single streams by forwarding each call
 * to one injected RemoteDataSource. Each method passes its arguments through unchanged and returns
 * the remote source's Single directly, so nothing here adds caching, retry, threading or error
 * mapping. Subscribing, choosing schedulers and handling errors are left to the caller. The class
 * holds no state of its own beyond that source, so calls share nothing here. Any ordering between
 * calls, such as verifying an OTP before changing a forgotten password, is kept by the callers or
 * the server.
 */
package com.rensabex.saathi.data

import com.rensabex.saathi.models.Announcements
import com.rensabex.saathi.models.BumperOffer
import com.rensabex.saathi.models.ChangePassword
import com.rensabex.saathi.models.CouponData
import com.rensabex.saathi.models.CouponIssue
import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.CustomerCare
import com.rensabex.saathi.models.KYCRequest
import com.rensabex.saathi.models.KYCResponse
import com.rensabex.saathi.models.LoginLogs
import com.rensabex.saathi.models.NewStatus
import com.rensabex.saathi.models.Notification
import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.models.Product
import com.rensabex.saathi.models.Redemption
import com.rensabex.saathi.models.RedemptionOrder
import com.rensabex.saathi.models.RedemptionResponse
import com.rensabex.saathi.models.ReferFriend
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.models.SpinWheelReward
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.models.TDSCalculation
import com.rensabex.saathi.models.TransactionHistory
import com.rensabex.saathi.models.User
import com.rensabex.saathi.models.Voucher
import com.rensabex.saathi.remote.RemoteDataSource
import com.valbelix.signifysaathi.model.RedemptionType
import com.valbelix.signifysaathi.model.Years

import io.reactivex.Single

import javax.inject.Inject

/**
 * Built through javax.inject constructor injection, and remoteDataSource is its only dependency.
 * Swapping that source, for example in a test, changes where every method below gets its data.
 */
class DataRepository @Inject constructor(
    private val remoteDataSource: RemoteDataSource
) {
    /**
     * Returns the remote Single as is, so a failed call reaches the subscriber as onError rather
     * than as an exception thrown from this method.
     */
    fun reLogin(): Single<User> {
        return remoteDataSource.reLogin()
    }

    /**
     * Returns the full, unfiltered history, unlike getHistory and getRedemptionHistory further
     * down, which take a date range.
     */
    fun getTransactionHistory(): Single<List<TransactionHistory>> {
        return remoteDataSource.getTransactionHistory()
    }

    /**
     * uploadBarcodeList and sendRetailerCoupon take the same CouponData and return the same
     * CouponResponse. Choosing one only decides which remote call is made, since nothing here
     * inspects the payload.
     */
    fun uploadBarcodeList(couponData: CouponData): Single<CouponResponse> {
        return remoteDataSource.uploadBarcodeList(couponData)
    }

    fun sendRetailerCoupon(couponData: CouponData): Single<CouponResponse> {
        return remoteDataSource.sendRetailerCoupon(couponData)
    }

    /**
     * Returns a plain Status, whereas makeBankTransfer, makePaytmTransfer and makeIoclTransfer
     * take the same Redemption type but return a RedemptionResponse.
     */
    fun redeem(redemption: Redemption): Single<Status> {
        return remoteDataSource.redeem(redemption)
    }

    fun getAppVersion(): Single<String> {
        return remoteDataSource.getAppVersion()
    }

    /**
     * The screen string is forwarded without checks, so an empty or unknown value reaches the
     * remote source as given.
     */
    fun fetchPendingApproval(screen: String): Single<List<RedemptionOrder>>{
        return remoteDataSource.fetchPendingApproval(screen)
    }

    fun updatePendingApproval(redemptionOrder: RedemptionOrder): Single<Status> {
        return remoteDataSource.updatePendingApproval(redemptionOrder)
    }

    /**
     * Sends the LoginLogs payload and yields a SignifyUser, the same type that userDetails and
     * getUserProfile produce.
     */
    fun userLoginDetails(loginLogs: LoginLogs): Single<SignifyUser> {
        return remoteDataSource.userLoginDetails(loginLogs)
    }

    fun updateReadNotification(notification : Notification): Single<Status> {
        return remoteDataSource.updateReadNotification(notification)
    }

    fun userDetails(): Single<SignifyUser> {
        return remoteDataSource.userDetails()
    }
    /**
     * registerNewUser and the update methods after it send a whole SignifyUser object, and any
     * fields the caller left unset travel with it unchanged.
     */
    fun registerNewUser(signifyUser: SignifyUser): Single<Status> {
        return remoteDataSource.registerNewUser(signifyUser)
    }

    /**
     * Starts a password reset, and verifyForgotPassOTP and changeForgotPassword further down carry
     * the later steps. This class does not enforce the order of those calls.
     */
    fun forgotPassword(user: SignifyUser): Single<Status> {
        return remoteDataSource.forgotPassword(user)
    }

    fun logoutUser(): Single<Status> {
        return remoteDataSource.logoutUser()
    }

    fun updateNbcUser(signifyUser: SignifyUser): Single<Status> {
        return remoteDataSource.updateNbcUser(signifyUser)
    }

    fun updateRedemptionDet(signifyUser: SignifyUser): Single<Status> {
        return remoteDataSource.updateRedemptionDet(signifyUser)
    }

    fun setPassword(signifyUser: SignifyUser): Single<Status> {
        return remoteDataSource.setPassword(signifyUser)
    }

    fun updateBankDetails(signifyUser: SignifyUser): Single<Status> {
        return remoteDataSource.updateBankDetails(signifyUser)
    }

    fun referFriend(referFriend: ReferFriend): Single<Status> {
        return remoteDataSource.referFriend(referFriend)
    }


    /**
     * Yields a Status, unlike the other coupon submissions here, which return a CouponResponse.
     */
    fun sendGuestCoupon(couponData: CouponData): Single<Status> {
        return remoteDataSource.sendGuestCoupon(couponData)
    }

    fun createNewIntUser(newSignifyUser: SignifyUser): Single<Status> {
        return remoteDataSource.createNewIntUser(newSignifyUser)
    }

    /**
     * Takes the same CouponData and returns the same CouponResponse as processQRCode, makePayment
     * and redeemPoints below; only the remote call chosen differs.
     */
    fun sendIntMechanicCoupon(couponData: CouponData): Single<CouponResponse> {
        return remoteDataSource.sendIntMechanicCoupon(couponData)
    }

    fun processQRCode(couponData: CouponData): Single<CouponResponse> {
        return remoteDataSource.processQRCode(couponData)
    }

    fun makePayment(couponData: CouponData): Single<CouponResponse> {
        return remoteDataSource.makePayment(couponData)
    }

    fun redeemPoints(couponData: CouponData): Single<CouponResponse> {
        return remoteDataSource.redeemPoints(couponData)
    }

    fun getCount(): Single<String>{
        return remoteDataSource.getCount()
    }

    fun getNotificationsList(): Single<List<Notification>>{
        return remoteDataSource.getNotificationsList()
    }

    /**
     * Its result type is NewStatus rather than Status.
     */
    fun registerToken(request: Notification): Single<NewStatus> {
        return remoteDataSource.registerToken(request)
    }

    /**
     * The location and festival lookups return ArrayList rather than List, so subscribers receive
     * a mutable list type.
     */
    fun getStateList(): Single<ArrayList<PdfData>> {
        return remoteDataSource.getStateList()
    }

    /**
     * Forwards to getDistrictsList, the one method here whose remote name differs from its own.
     * The id is passed untouched, and nothing here ties it to a state returned by getStateList.
     */
    fun getDistricts(id: Int):  Single<ArrayList<PdfData>> {
        return remoteDataSource.getDistrictsList(id)
    }

    /**
     * yearId may be null and is forwarded as null rather than replaced with a default, so the
     * remote source decides what a missing year means.
     */
    fun getTdsCalculationList(yearId:String?):  Single<List<TDSCalculation>> {
        return remoteDataSource.getTdsCalculationList(yearId)
    }

    fun getYears(): Single<List<Years>> {
        return remoteDataSource.getYears()
    }

    fun loginWithOtp(otp: String): Single<SignifyUser> {
        return remoteDataSource.loginWithOtp(otp)
    }

    /**
     * deviceId is nullable and is forwarded without a null check.
     */
    fun saveDeviceId(deviceId: String?): Single<Status> {
        return remoteDataSource.saveDeviceId(deviceId)
    }

    fun getCity(id: Int): Single<ArrayList<PdfData>> {
        return remoteDataSource.getCity(id)
    }

    fun uploadPhoto(signifyUser: SignifyUser): Single<Status> {
        return remoteDataSource.uploadPhoto(signifyUser)
    }

    /**
     * The three transfer methods take the same Redemption and differ only in the remote endpoint
     * they call.
     */
    fun makeBankTransfer(redemption: Redemption): Single<RedemptionResponse> {
        return remoteDataSource.makeBankTransfer(redemption)
    }

    fun makePaytmTransfer(redemption: Redemption): Single<RedemptionResponse> {
        return remoteDataSource.makePaytmTransfer(redemption)
    }

    /**
     * The favourite festival is sent as a Status object, and setPreference below sends its choice
     * as PdfData, so existing model classes double as request bodies.
     */
    fun saveFavouriteFestival(favouriteFestival: Status): Single<Status> {
        return remoteDataSource.saveFavouriteFestival(favouriteFestival)
    }

    /**
     * The type string is forwarded as given, and nothing here limits it to known values.
     */
    fun getRedemptionOTP(type: String): Single<Status> {
        return remoteDataSource.getRedemptionOTP(type)
    }

    fun updatePhoto(signifyUser: SignifyUser): Single<Status> {
        return remoteDataSource.updatePhoto(signifyUser)
    }

    fun getPopUpBanners(): Single<Status> {
        return remoteDataSource.getPopUpBanners()
    }

    fun getUserProfile(): Single<SignifyUser> {
        return remoteDataSource.getUserProfile()
    }

    fun changePassword(changepass: ChangePassword): Single<Status> {
        return remoteDataSource.changePassword(changepass)
    }

    /**
     * fromDate and toDate are plain strings that are neither parsed nor validated here, so their
     * format must match what the remote source expects. getRedemptionHistory below takes its range
     * the same way.
     */
    fun getHistory(fromDate: String, toDate: String): Single<List<TransactionHistory>> {
        return remoteDataSource.getHistory(fromDate, toDate)
    }

    fun fetchIssueList(): Single<List<String>> {
        return remoteDataSource.fetchIssueList()
    }

    /**
     * spinWheelReward fetches a reward with no input, and scratchCardReward sends a
     * SpinWheelReward back. Any link between the two calls is kept by the callers.
     */
    fun fetchBumperOffer(couponData: CouponData): Single<BumperOffer> {
        return remoteDataSource.fetchBumperOffer(couponData)
    }

    fun spinWheelReward(): Single<SpinWheelReward> {
        return remoteDataSource.spinWheelReward()
    }

    fun scratchCardReward(spinWheelReward: SpinWheelReward): Single<SpinWheelReward> {
        return remoteDataSource.scratchCardReward(spinWheelReward)
    }

    fun processIssue(issue: CouponIssue): Single<Status> {
        return remoteDataSource.processIssue(issue)
    }

    fun getCustomerCareData(): Single<List<CustomerCare>> {
        return remoteDataSource.getCustomerCareData()
    }

    fun getSalesNum(): Single<Status> {
        return remoteDataSource.getSalesNum()
    }

    fun getVouchers(): Single<List<Voucher>> {
        return remoteDataSource.getVouchers()
    }

    /**
     * redeemVoucher and redeemForTravelGift take the same Voucher and return the same
     * RedemptionResponse, so the method picked is all that tells them apart here.
     */
    fun redeemVoucher(voucher: Voucher): Single<RedemptionResponse> {
        return remoteDataSource.redeemVoucher(voucher)
    }

    fun redeemForTravelGift(voucher: Voucher): Single<RedemptionResponse> {
        return remoteDataSource.redeemForTravelGift(voucher)
    }

    fun makeIoclTransfer(redemption: Redemption): Single<RedemptionResponse> {
        return remoteDataSource.makeIoclTransfer(redemption)
    }

    fun getRedemptionHistory(fromDate: String, toDate: String): Single<List<TransactionHistory>> {
        return remoteDataSource.getRedemptionHistory(fromDate, toDate)
    }

    fun getProductLink(): Single<PdfData> {
        return remoteDataSource.getProductLink()
    }

    fun getCatalogueList(): Single<List<PdfData>> {
        return remoteDataSource.getCatalogueList()
    }

    fun getOffers(): Single<List<Announcements>> {
        return remoteDataSource.getOffers()
    }

    fun getScheme(): Single<PdfData> {
        return remoteDataSource.getScheme()
    }

    fun getImages(): Single<List<Announcements>> {
        return remoteDataSource.getImages()
    }

    /**
     * The balance comes back in a CouponResponse, the same type used for coupon submissions.
     */
    fun getBalance(): Single<CouponResponse> {
        return remoteDataSource.getBalance()
    }

    fun verifyForgotPassOTP(user: SignifyUser): Single<Status> {
        return remoteDataSource.verifyForgotPassOTP(user)
    }

    fun changeForgotPassword(changepass: ChangePassword): Single<Status> {
        return remoteDataSource.changeForgotPassword(changepass)
    }

    /**
     * The preference is forwarded whole as a PdfData, the same type used for the state, district
     * and catalogue lists.
     */
    fun setPreference(preference: PdfData): Single<Status> {
        return remoteDataSource.setPreference(preference)
    }

    fun getKycUpdateDetails(): Single<Status> {
        return remoteDataSource.getKycUpdateDetails()
    }

    fun getProductCategoryList(): Single<List<String>> {
        return remoteDataSource.getProductCategoryList()
    }

    /**
     * The Product argument serves as the request for the list and is forwarded whole.
     */
    fun getProductList(product: Product): Single<List<Product>> {
        return remoteDataSource.getProductList(product)
    }

    fun getFirstLoginPopUp(): Single<Status> {
        return remoteDataSource.getFirstLoginPopUp()
    }

    fun getFirstScanBanner(): Single<Status> {
        return remoteDataSource.getFirstScanBanner()
    }

    fun saveFeedback(status: Status): Single<Status> {
        return remoteDataSource.saveFeedback(status)
    }

    fun getRedemptionProductList(): Single<List<Product>> {
        return remoteDataSource.getRedemptionProductList()
    }
    fun getTravelVoucherList(): Single<List<Product>> {
        return remoteDataSource.getTravelVoucherList()
    }

    fun getFestivalList():  Single<ArrayList<PdfData>> {
        return remoteDataSource.getFestivalList()
    }

    fun getHomeBanners(): Single<List<String>> {
        return remoteDataSource.getHomeBanners()
    }

    /**
     * Takes no arguments, so which status gets updated is decided outside this class.
     */
    fun updatePopUpStatus():  Single<Status> {
        return remoteDataSource.updatePopUpStatus()
    }

    fun getPreferredType():  Single<List<RedemptionType>> {
        return remoteDataSource.getPreferredType()
    }
    /**
     * generateAadharOTP yields a KYCResponse, while submitKYC returns a Status for the SignifyUser
     * it sends. This class does not require one call before the other.
     */
    fun generateAadharOTP(parameters: KYCRequest) : Single<KYCResponse> {
        return remoteDataSource.generateAadharOTP(parameters)
    }
    fun submitKYC(user: SignifyUser) : Single<Status> {
        return remoteDataSource.submitKYC(user)
    }

    /**
     * Sends no data and returns the remote source's Status Single unchanged.
     */
    fun skipPan() : Single<Status> {
        return remoteDataSource.skipPan()
    }

}
