/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to a path relative to the
 * base URL and returns an RxJava Single that emits one parsed response or an error. Request models
 * travel as bodies via @Body, and @Path arguments fill the braces in the path. Because the Single
 * is cold, nothing is sent until a caller subscribes. The companion object holds the address
 * constants, and getProdUrl lets a system property replace the default API base.
 */
package com.rensabex.saathi.remote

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
import com.rensabex.saathi.models.SPCoupon
import com.rensabex.saathi.models.SearchCoupon
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.models.SpinWheelReward
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.models.TDSCalculation
import com.rensabex.saathi.models.TransactionHistory
import com.rensabex.saathi.models.User
import com.rensabex.saathi.models.Voucher
import com.valbelix.signifysaathi.model.RedemptionType
import com.valbelix.signifysaathi.model.Years

import io.reactivex.Single

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit builds the implementation at runtime. The Single return types need an RxJava call
 * adapter, and the model types need a converter registered on the same Retrofit instance.
 */
interface ApiService {
    @POST("user/register")
    fun registerNewUser(@Body signifyUser: SignifyUser): Single<Status>

    @POST("user/login")
    fun userLoginDetails(@Body loginLogs: LoginLogs): Single<SignifyUser>

    @GET("user/userDetails")
    fun userDetails(): Single<SignifyUser>

    /**
     * These four coupon endpoints all send the same CouponData body and differ only in path.
     * sendGuestCoupon below sends it too but returns a plain Status.
     */
    @POST("coupon/process")
    fun captureSale(@Body couponData: CouponData): Single<CouponResponse>

    @POST("transactions/scanQr")
    fun processQRCode(@Body couponData: CouponData): Single<CouponResponse>

    @POST("coupon/processRetailerCoupon")
    fun sendRetailerCoupon(@Body couponData: CouponData): Single<CouponResponse>

    @POST("coupon/processIntMechCoupon")
    fun sendIntMechanicCoupon(@Body couponData: CouponData): Single<CouponResponse>

    @POST("coupon/processGuestCoupon")
    fun sendGuestCoupon(@Body couponData: CouponData): Single<Status>

    @GET("user/getBalance")
    fun getBalance(): Single<CouponResponse>

    @GET("user/getCustomerCareData")
    fun getCustomerCareData(): Single<List<CustomerCare>>

    @POST("user/fetchBumperOffer")
    fun fetchBumperOffer(@Body couponData: CouponData): Single<BumperOffer>

    /**
     * Both date strings are inserted into the path exactly as the caller formats them. Retrofit
     * percent-encodes them, so a slash inside a value stays within one segment instead of adding a
     * new one.
     */
    @GET("transactions/getRedemptionHistory/{fromDate}/{toDate}")
    fun getRedemptionHistory(
        @Path("fromDate") fromDate: String,
        @Path("toDate") toDate: String
    ): Single<List<TransactionHistory>>

    @GET("transactions/{fromDate}/{toDate}")
    fun getHistory(
        @Path("fromDate") fromDate: String,
        @Path("toDate") toDate: String
    ): Single<List<TransactionHistory>>

    /**
     * The trailing slash is kept when the path is resolved against the base URL.
     */
    @GET("transactions/")
    fun getTransactions(): Single<List<TransactionHistory>>

    @POST("user/createIntUser")
    fun createNewIntUser(@Body newSignifyUser: SignifyUser): Single<Status>

    @POST("user/updateKyc")
    fun updateKyc(@Body kycDetails: KycDetails): Single<Status>

    @POST("redemption")
    fun redeem(@Body redemption: Redemption): Single<Status>

    /**
     * The screen value becomes the last path segment and selects which pending list the server
     * returns.
     */
    @GET("redemption/pendingApproval/{screen}")
    fun fetchPendingApproval(@Path("screen") screen: String): Single<List<RedemptionOrder>>

    @POST("redemption/pendingApproval/update")
    fun updatePendingApproval(@Body redemptionOrder: RedemptionOrder): Single<Status>

    @GET("coupon/fetchIssueList")
    fun fetchIssueList(): Single<List<String>>

    @POST("coupon/processCouponIssue")
    fun processIssue(@Body issue: CouponIssue): Single<Status>

    /**
     * getNotificationsList requests this same path with the same result type.
     */
    @GET("notification/getNotifications")
    fun getNotification(): Single<List<Notification>>

    @GET("user/get/deviceId")
    fun getDeviceId(): Single<Status>

    /**
     * The device id travels in the path of a GET request, not in a body.
     */
    @GET("user/deviceId/{deviceId}")
    fun saveDeviceId(@Path("deviceId") deviceId: String): Single<Status>

    /**
     * Unlike most calls here, this one returns NewStatus rather than Status.
     */
    @POST("notification/registerToken")
    fun registerToken(@Body request: Notification): Single<NewStatus>

    @GET("user/getProductCategoryList")
    fun getProductCategoryList(): Single<List<String>>

    @POST("user/getProductList")
    fun getProductList(@Body product: Product): Single<List<Product>>

    @GET("user/getScheme")
    fun getScheme(): Single<PdfData>

    @GET("user/getProductLink")
    fun getProductLink(): Single<PdfData>

    @GET("user/getCatalogueList")
    fun getCatalogueList(): Single<List<PdfData>>

    @POST("user/logoutUser")
    fun logoutUser(): Single<Status>

    @GET("transactions/getRedeemProductList")
    fun getRedemptionProductList(): Single<List<Product>>

    @POST("transactions/redeemVoucher")
    fun redeemVoucher(@Body voucher: Voucher): Single<RedemptionResponse>

    @GET("notification/getNotifications")
    fun getNotificationsList(): Single<List<Notification>>;

    @POST("notification/updateRead")
    fun updateReadNotification(@Body notification: Notification): Single<Status>

    /**
     * The count arrives as a String, which callers must parse before doing any arithmetic.
     */
    @GET("notification/getNotificationCount")
    fun getCount(): Single<String>

    @GET("user/getHomeScrollingBanner")
    fun getHomeBanners(): Single<List<String>>

    @GET("user/getImages")
    fun getImages(): Single<List<Announcements>>

    @GET("user/getOffers")
    fun getOffers(): Single<List<Announcements>>

    @GET("transactions/travel/vouchers/list")
    fun getTravelVoucherList(): Single<List<Product>>

    @GET("transactions/getFestivalList")
    fun getFestivalList(): Single<ArrayList<PdfData>>

    @POST("transactions/redeemPoints")
    fun redeemPoints(@Body couponData: CouponData): Single<CouponResponse>

    @POST("transactions/payTmTransfer")
    fun makePaytmTransfer(@Body redemption: Redemption): Single<RedemptionResponse>

    @POST("transactions/bankTransfer")
    fun makeBankTransfer(@Body redemption: Redemption): Single<RedemptionResponse>

    @POST("transactions/redeemIocl")
    fun makeIoclTransfer(@Body redemption: Redemption): Single<RedemptionResponse>

    @GET("user/getprofile")
    fun getUserProfile(): Single<SignifyUser>

    @POST("user/updateProfile")
    fun updateNbcUser(@Body signifyUser: SignifyUser): Single<Status>

    /**
     * updateBankDetails posts to the same path with the same body type.
     */
    @POST("user/updateBankDetails")
    fun updateNbcBankDetails(@Body signifyUser: SignifyUser): Single<Status>

    @POST("user/updateBankDetails")
    fun updateBankDetails(@Body user: SignifyUser): Single<Status>

    @POST("user/setPreference")
    fun setPreference(@Body preference: PdfData): Single<Status>

    /**
     * Several GET calls from here on take no arguments and return only a Status.
     */
    @GET("user/getPopUpBanners")
    fun getPopUpBanners(): Single<Status>

    @GET("user/getSalesNum")
    fun getSalesNum(): Single<Status>

    @POST("user/setPassword")
    fun setPassword(@Body signifyUser: SignifyUser): Single<Status>

    @GET("user/getKycUpdate")
    fun getKycUpdateDetails(): Single<Status>

    @POST("user/updateRedemptionDet")
    fun updateRedemptionDet(@Body signifyUser: SignifyUser): Single<Status>

    @POST("user/updateProfilePhoto")
    fun uploadPhoto(@Body signifyUser: SignifyUser): Single<Status>

    @GET("user/updatePopUpStatus")
    fun updatePopUpStatus(): Single<Status>

    @GET("user/getFirstScanBanner")
    fun getFirstScanBanner(): Single<Status>

    @GET("user/skipPan")
    fun skipPan(): Single<Status>

    @POST("user/submitKYC")
    fun submitKYC(@Body user: SignifyUser): Single<Status>

    @POST("user/verifyOTP")
    fun verifyForgotPassOTP(@Body user: SignifyUser): Single<Status>

    @POST("user/changeForgotPass")
    fun changeForgotPassword(@Body changepass: ChangePassword): Single<Status>

    @POST("user/generateAadharOtp")
    fun generateAadharOTP(@Body parameters: KYCRequest): Single<KYCResponse>

    @POST("transactions/redeem/travel/gift/voucher")
    fun travelGiftRedemption(@Body voucher: Voucher): Single<RedemptionResponse>

    @POST("user/forgotPassword")
    fun forgotPassword(@Body signifyUser: SignifyUser): Single<Status>

    @POST("user/changePassword")
    fun changePassword(@Body changePassword: ChangePassword): Single<Status>

    @GET("user/version")
    fun getAppVersion(): Single<String>

    /**
     * The OTP is sent as a path segment, so it appears in the request URL.
     */
    @GET("user/login/with/otp/{otp}")
    fun loginWithOtp(@Path("otp") otp: String): Single<SignifyUser>

    @POST("transactions/makePayment")
    fun makePayment(@Body couponData: CouponData): Single<CouponResponse>

    @GET("coupon/{coupon}")
    fun searchCoupon(@Path("coupon") coupon: String): Single<SearchCoupon>

    @GET("state/getStateList")
    fun getStateList(): Single<ArrayList<PdfData>>

    /**
     * The Int ids are converted to their decimal text to fill the path.
     */
    @GET("state/getCityList/{districtId}")
    fun getCity(@Path("districtId") districtId: Int): Single<ArrayList<PdfData>>

    @GET("state/getDistrictList/{stateId}")
    fun getDistrictList(@Path("stateId") stateId: Int): Single<ArrayList<PdfData>>

    @GET("user/get/years")
    fun getYears(): Single<List<Years>>

    @GET("user/redemption/type/list")
    fun getPreferredType(): Single<List<RedemptionType>>

    @GET("transactions/generateOtp/{type}")
    fun getRedemptionOTP(@Path("type") type: String): Single<Status>

    @GET("user/getFirstLoginPopUp")
    fun getFirstLoginPopUp(): Single<Status>

    @GET("announcements/")
    fun getAnnouncements(): Single<List<Announcements>>

    @GET("user/logoutStatus")
    fun updateLogoutStatus(): Single<Status>

    @GET("user/getSpinWheelReward")
    fun getSpinWheelReward(): Single<SpinWheelReward>

    @GET("transactions/geVouchers")
    fun getVouchers(): Single<List<Voucher>>

    @POST("user/getScratchCardReward")
    fun getScratchCardReward(@Body spinWheelReward: SpinWheelReward): Single<SpinWheelReward>

    @POST("user/saveFavouriteFestival")
    fun saveFavouriteFestival(@Body favouriteFestival: Status): Single<Status>

    /**
     * The raw String is the whole request body, and how it is serialized depends on the configured
     * converter.
     */
    @PUT("user/update/token")
    fun updateToken(@Body token: String): Single<Status>

    @PUT("user/update")
    fun updateUser(@Body user: User): Single<Status>

    /**
     * Unlike the login calls above, this one returns User rather than SignifyUser.
     */
    @GET("user/relogin")
    fun reLogin(): Single<User>

    @POST("user/referFriend")
    fun referFriend(@Body referFriend: ReferFriend): Single<Status>

    /**
     * The mobile number becomes the segment right after user/.
     */
    @GET("user/{mobileNo}")
    fun getUserByMobile(@Path("mobileNo") mobileNo: String): Single<SPCoupon>

    @POST("user/saveFeedback")
    fun saveFeedback(@Body status: Status): Single<Status>

    /**
     * yearId is a String here, while the state and district lookups take Int ids.
     */
    @GET("user/tds/calculation/{yearId}")
    fun getTdsCalculationList(@Path("yearId") yearId: String): Single<List<TDSCalculation>>

    companion object {
        // Being const, this value is inlined wherever it is used.
        const val imageBaseUrl = "https://www.loyalty-app.example/Images/"
        // These three folder addresses are concatenated once, when the companion object is
        // initialized, by appending a folder name and slash to imageBaseUrl.
        val aadharurl = imageBaseUrl + "Aadhar/"
        val panurl = imageBaseUrl + "Pan/"
        val profileUrl = imageBaseUrl + "ProfilePhoto/"
        const val pdfBaseUrl = "https://catalogue.example/img/pdf/"
        // Reads the JVM system property "saathi.api.url" and falls back to the built-in address
        // when it is unset. The default ends with a slash, which Retrofit needs so that relative
        // paths append to the base.
        fun getProdUrl(): String {
            return System.getProperty("saathi.api.url", "https://203.0.113.10:18078/loyalty/api/")
        }

        // Returns the same fixed address on every call.
        fun getDownLoadURL(): String {
            return "https://www.download.example/"
        }
    }
}
