/*
 * Wraps the remote API so callers get RxJava Single results without handling the HTTP client
 * themselves. Each public method passes its arguments unchanged to one ApiService call and returns
 * what that call returns, adding no mapping, retry or threading of its own. The service property
 * is recomputed on every access. Each call therefore reads the cached credentials, decrypts them
 * and asks ServiceGenerator for a client against the production URL. A change to the credentials
 * in CacheUtils takes effect on the next call, because no client is kept between calls.
 */
package com.rensabex.saathi.remote

import android.util.Log

import com.rensabex.saathi.models.Announcements
import com.rensabex.saathi.models.BumperOffer
import com.rensabex.saathi.models.ChangePassword
import com.rensabex.saathi.models.CouponData
import com.rensabex.saathi.models.CouponIssue
import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.CustomerCare
import com.rensabex.saathi.models.KYCRequest
import com.rensabex.saathi.models.KYCResponse
import com.rensabex.saathi.models.KycDetails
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
import com.rensabex.saathi.utils.AppUtils
import com.rensabex.saathi.utils.CacheUtils
import com.valbelix.signifysaathi.model.RedemptionType
import com.valbelix.signifysaathi.model.Years

import io.reactivex.Single

import javax.inject.Inject

/**
 * Open, so it can be subclassed. The injectable no-argument constructor needs no setup, because
 * all state is read on demand from CacheUtils and AppUtils.
 */
open class RemoteDataSource @Inject constructor() {

    // Builds the API client authenticated with the decrypted cached credentials
    private val service: ApiService
        get() {
            // Credentials must already be cached before any method here is called. The user name
            // and password are held encrypted and are decrypted only here, right before they are
            // handed to the client.
            val loginUser = CacheUtils.getUserCreds()
            val encryption = AppUtils.getEncryption()
            Log.d("test", "")
            // A new client is built on every access to service, so two methods called one after
            // another each get their own client rather than sharing one.
            return ServiceGenerator.createService(ApiService::class.java,
                    ApiService.getProdUrl(),
                    encryption.decrypt(loginUser.userName),
                    encryption.decrypt(loginUser.password))
        }


    /**
     * Takes no arguments. Authentication comes entirely from the cached credentials that service
     * builds the client with.
     */
    fun reLogin(): Single<User> = service.reLogin()

    fun uploadBarcodeList(couponData: CouponData): Single<CouponResponse> = service.captureSale(couponData)

    fun sendRetailerCoupon(couponData: CouponData): Single<CouponResponse> = service.sendRetailerCoupon(couponData)

    /**
     * Unlike getHistory and getRedemptionHistory, this sends no date range.
     */
    fun getTransactionHistory(): Single<List<TransactionHistory>> = service.getTransactions()

    fun redeem(redemption: Redemption): Single<Status> = service.redeem(redemption)

    fun getAppVersion(): Single<String> = service.getAppVersion()

    fun changePassword(changePassword: ChangePassword): Single<Status> = service.changePassword(changePassword)

    /**
     * The screen value is forwarded as is. Nothing here checks it against a set of allowed values.
     */
    fun fetchPendingApproval(screen: String): Single<List<RedemptionOrder>> = service.fetchPendingApproval(screen)

    fun updatePendingApproval(redemptionOrder: RedemptionOrder): Single<Status> = service.updatePendingApproval(redemptionOrder)

    fun userLoginDetails(loginLogs: LoginLogs): Single<SignifyUser> = service.userLoginDetails(loginLogs)

    fun updateReadNotification(notification: Notification): Single<Status> = service.updateReadNotification(notification)

    fun userDetails(): Single<SignifyUser> = service.userDetails()

    fun registerNewUser(signifyUser: SignifyUser): Single<Status> = service.registerNewUser(signifyUser)

    /**
     * The return type is inferred from ApiService.updateKyc, so changing that declaration changes
     * this method's type for every caller. The same holds for the other members written without an
     * explicit type.
     */
    fun updateKyc(kycDetails: KycDetails) = service.updateKyc(kycDetails)

    fun forgotPassword(user: SignifyUser): Single<Status> = service.forgotPassword(user)

    fun logoutUser(): Single<Status> = service.logoutUser()

    fun updateNbcUser(signifyUser: SignifyUser): Single<Status> = service.updateNbcUser(signifyUser)

    fun updateRedemptionDet(signifyUser: SignifyUser) = service.updateRedemptionDet(signifyUser)

    fun setPassword(signifyUser: SignifyUser): Single<Status> = service.setPassword(signifyUser)

    fun updateBankDetails(signifyUser: SignifyUser): Single<Status> = service.updateBankDetails(signifyUser)

    fun referFriend(referFriend: ReferFriend): Single<Status> = service.referFriend(referFriend)

    fun sendGuestCoupon(couponData: CouponData): Single<Status> = service.sendGuestCoupon(couponData)

    fun createNewIntUser(newSignifyUser: SignifyUser): Single<Status> = service.createNewIntUser(newSignifyUser)

    fun sendIntMechanicCoupon(couponData: CouponData): Single<CouponResponse> = service.sendIntMechanicCoupon(couponData)

    /**
     * processQRCode, makePayment and redeemPoints all send the same CouponData body. Which
     * operation runs depends only on the ApiService method chosen.
     */
    fun processQRCode(couponData: CouponData) = service.processQRCode(couponData)

    fun makePayment(couponData: CouponData) = service.makePayment(couponData)

    fun redeemPoints(couponData: CouponData) = service.redeemPoints(couponData)

    fun getCount() = service.getCount()

    fun getNotificationsList(): Single<List<Notification>> = service.getNotificationsList()

    fun registerToken(request: Notification): Single<NewStatus> = service.registerToken(request)

    fun getStateList(): Single<ArrayList<PdfData>> = service.getStateList()

    /**
     * getCity and getDistrictsList take an id and return the same ArrayList<PdfData> type as
     * getStateList. getDistrictsList forwards to getDistrictList, so the names differ between the
     * two layers.
     */
    fun getCity(id: Int): Single<ArrayList<PdfData>> = service.getCity(id)

    fun getDistrictsList(id: Int): Single<ArrayList<PdfData>> = service.getDistrictList(id)

    /**
     * yearId is nullable in the signature, but the !! forces it. A null value throws
     * NullPointerException right here while the call is being built, instead of arriving as an
     * error through the returned Single.
     */
    fun getTdsCalculationList(yearId: String?): Single<List<TDSCalculation>> = service.getTdsCalculationList(yearId!!)

    fun getYears(): Single<List<Years>> = service.getYears()

    fun loginWithOtp(otp: String): Single<SignifyUser> = service.loginWithOtp(otp)

    /**
     * Like getTdsCalculationList, a null deviceId throws NullPointerException synchronously,
     * before any Single exists for the caller to subscribe to.
     */
    fun saveDeviceId(deviceId: String?) = service.saveDeviceId(deviceId!!)

    fun saveFavouriteFestival(favouriteFestival: Status) = service.saveFavouriteFestival(favouriteFestival)

    fun uploadPhoto(signifyUser: SignifyUser) = service.uploadPhoto(signifyUser)

    /**
     * Bank and Paytm transfers take the same Redemption body and return the same
     * RedemptionResponse type. Only the endpoint differs.
     */
    fun makeBankTransfer(redemption: Redemption): Single<RedemptionResponse> = service.makeBankTransfer(redemption)
    fun makePaytmTransfer(redemption: Redemption): Single<RedemptionResponse> = service.makePaytmTransfer(redemption)

    fun getRedemptionOTP(type: String): Single<Status> = service.getRedemptionOTP(type)

    /**
     * Forwards to service.uploadPhoto, the same call that uploadPhoto above makes.
     */
    fun updatePhoto(signifyUser: SignifyUser) = service.uploadPhoto(signifyUser)

    fun getPopUpBanners(): Single<Status> = service.getPopUpBanners()

    fun getUserProfile(): Single<SignifyUser> = service.getUserProfile()

    /**
     * The from and to dates are passed as plain strings with no parsing or validation. The API
     * decides what format they must be in.
     */
    fun getHistory(fromDate: String, toDate: String): Single<List<TransactionHistory>> {
        return service.getHistory(fromDate, toDate)
    }

    fun spinWheelReward(): Single<SpinWheelReward> {
        return service.getSpinWheelReward()
    }

    /**
     * Unlike spinWheelReward, which takes no argument, this sends a SpinWheelReward as the request
     * body and returns a new SpinWheelReward from the response.
     */
    fun scratchCardReward(spinWheelReward: SpinWheelReward): Single<SpinWheelReward> {
        return service.getScratchCardReward(spinWheelReward)
    }

    fun fetchIssueList(): Single<List<String>> = service.fetchIssueList()

    /**
     * The offer is looked up from a CouponData body, the same model used for the coupon upload
     * calls above.
     */
    fun fetchBumperOffer(couponData: CouponData): Single<BumperOffer> = service.fetchBumperOffer(couponData)

    fun processIssue(issue: CouponIssue): Single<Status> = service.processIssue(issue)

    fun getCustomerCareData(): Single<List<CustomerCare>> = service.getCustomerCareData()

    fun getSalesNum(): Single<Status> = service.getSalesNum()

    fun getVouchers(): Single<List<Voucher>> = service.getVouchers()

    fun redeemVoucher(voucher: Voucher): Single<RedemptionResponse> = service.redeemVoucher(voucher)
    /**
     * Forwards to travelGiftRedemption, so the name here differs from the one in ApiService. It
     * takes the same Voucher body as redeemVoucher.
     */
    fun redeemForTravelGift(voucher: Voucher): Single<RedemptionResponse> = service.travelGiftRedemption(voucher)

    /**
     * Uses the same Redemption body and RedemptionResponse type as the bank and Paytm transfers.
     */
    fun makeIoclTransfer(redemption: Redemption): Single<RedemptionResponse> = service.makeIoclTransfer(redemption)

    /**
     * Takes its date range in the same way as getHistory: two strings forwarded without checks.
     */
    fun getRedemptionHistory(fromDate: String, toDate: String): Single<List<TransactionHistory>> {
        return service.getRedemptionHistory(fromDate, toDate)
    }

    fun getProductLink(): Single<PdfData> {
        return service.getProductLink()
    }

    fun getCatalogueList(): Single<List<PdfData>> {
        return service.getCatalogueList()
    }

    fun getOffers(): Single<List<Announcements>> {
        return service.getOffers()
    }

    fun getScheme(): Single<PdfData> {
        return service.getScheme()
    }

    fun getImages(): Single<List<Announcements>> {
        return service.getImages()
    }

    fun getBalance(): Single<CouponResponse> {
        return service.getBalance()
    }

    fun verifyForgotPassOTP(user: SignifyUser): Single<Status> {
        return service.verifyForgotPassOTP(user)
    }

    fun changeForgotPassword(changepass: ChangePassword): Single<Status> {
        return service.changeForgotPassword(changepass)
    }

    fun setPreference(preference: PdfData): Single<Status> {
        return service.setPreference(preference)
    }

    fun getKycUpdateDetails(): Single<Status> {
        return service.getKycUpdateDetails()
    }

    fun getProductCategoryList(): Single<List<String>> {
        return service.getProductCategoryList()
    }

    /**
     * The Product argument is sent as the request body and the response is a list of Product.
     */
    fun getProductList(product: Product): Single<List<Product>> {
        return service.getProductList(product)
    }

    fun getFirstLoginPopUp(): Single<Status> {
        return service.getFirstLoginPopUp()
    }

    fun getFirstScanBanner(): Single<Status> {
        return service.getFirstScanBanner()
    }

    fun saveFeedback(status: Status): Single<Status> {
        return service.saveFeedback(status)
    }

    fun getRedemptionProductList(): Single<List<Product>> {
        return service.getRedemptionProductList()
    }
        fun getTravelVoucherList(): Single<List<Product>> {
        return service.getTravelVoucherList()
    }

    fun getFestivalList(): Single<ArrayList<PdfData>> {
        return service.getFestivalList()
    }

    fun getHomeBanners(): Single<List<String>> {
        return service.getHomeBanners()
    }

    fun updatePopUpStatus(): Single<Status> {
        return service.updatePopUpStatus()
    }

    fun getPreferredType(): Single<List<RedemptionType>> {
        return service.getPreferredType()
    }


        /**
         * Sends a KYCRequest and returns a KYCResponse. This is the only call in this class that
         * uses those two models.
         */
        fun generateAadharOTP(parameters: KYCRequest): Single<KYCResponse> = service.generateAadharOTP(parameters)

    /**
     * Sends the whole SignifyUser as the body. It returns a Status, just as the other user-update
     * calls do.
     */
    fun submitKYC(user: SignifyUser): Single<Status> = service.submitKYC(user)

    /**
     * No argument identifies the user. The request relies only on the client that service builds
     * from the cached credentials.
     */
    fun skipPan(): Single<Status> = service.skipPan()

}
