/*
 * Groups calls for account, profile, notifications, content and preferences, each forwarding to
 * DataRepository and returning its Single untouched. Apart from the repository reference, the
 * class holds no state, so these calls can be made in any order the screens need. Only
 * registerToken does work of its own: it writes a debug log line before delegating.
 */
package com.rensabex.saathi.domain

import android.util.Log
import com.rensabex.saathi.data.DataRepository
import com.rensabex.saathi.models.Announcements
import com.rensabex.saathi.models.ChangePassword
import com.rensabex.saathi.models.CustomerCare
import com.rensabex.saathi.models.LoginLogs
import com.rensabex.saathi.models.NewStatus
import com.rensabex.saathi.models.Notification
import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.models.Product
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.models.User
import com.valbelix.signifysaathi.model.RedemptionType
import io.reactivex.Single
import javax.inject.Inject

/**
 * Open so it can be subclassed; the Inject constructor lets the injector supply its only
 * dependency, the DataRepository.
 */
open class AuthenticateUserCaseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<String, Single<User>>() {
    public override fun execute(parameters: String): Single<User> {
        TODO("Not yet implemented")
    }

    /**
     * Takes a LoginLogs record and answers with the SignifyUser that the repository returns.
     */
    fun userLoginDetails(loginLogs: LoginLogs):Single<SignifyUser>{
        return dataRepository.userLoginDetails(loginLogs)
    }

    fun updateReadNotification(notification: Notification): Single<Status> {
        return dataRepository.updateReadNotification(notification)
    }
    fun userDetails():Single<SignifyUser>{
        return dataRepository.userDetails()
    }

    fun logoutUser():Single<Status>{
        return dataRepository.logoutUser()
    }

    fun getPopUpBanners(): Single<Status> {
        return dataRepository.getPopUpBanners()
    }

    fun getNotificationsList(): Single<List<Notification>> {
        return dataRepository.getNotificationsList()
    }

    fun registerToken(request: Notification): Single<NewStatus> {
        // The log is written when the Single is built, not when it is subscribed, so it appears
        // even if nobody subscribes; the tag is AuthenticationUserCaseCase, not the class name.
        Log.d("AuthenticationUserCaseCase", "registerToken() invoked...")
        return dataRepository.registerToken(request)
    }

    fun updatePhoto(signifyUser: SignifyUser): Single<Status> {
        return dataRepository.updatePhoto(signifyUser)
    }

    fun getUserProfile(): Single<SignifyUser>{
        return dataRepository.getUserProfile()
    }

    /**
     * Both this and changeForgotPassword take a ChangePassword but go to different repository
     * calls.
     */
    fun changePassword(changepass: ChangePassword): Single<Status> {
        return dataRepository.changePassword(changepass)
    }

    fun getCustomerCareData(): Single<List<CustomerCare>>{
        return dataRepository.getCustomerCareData()
    }

    fun getSalesNum(): Single<Status>{
        return dataRepository.getSalesNum()
    }

    fun getProductLink(): Single<PdfData> {
        return dataRepository.getProductLink()
    }
    fun getCatalogueList(): Single<List<PdfData>>{
        return dataRepository.getCatalogueList()
    }

    fun getOffers(): Single<List<Announcements>> {
        return dataRepository.getOffers()
    }

    fun getScheme(): Single<PdfData> {
        return dataRepository.getScheme()
    }

    fun getImages(): Single<List<Announcements>> {
        return dataRepository.getImages()
    }

    fun changeForgotPassword(changepass: ChangePassword): Single<Status> {
        return dataRepository.changeForgotPassword(changepass)
    }

    /**
     * The preference travels as a PdfData object, and only a Status comes back.
     */
    fun setPreference(preference: PdfData): Single<Status>{
        return dataRepository.setPreference(preference)
    }

    fun getKycUpdateDetails(): Single<Status>{
        return dataRepository.getKycUpdateDetails()
    }

    /**
     * Named getCategoryList here but forwards to the repository's getProductCategoryList.
     */
    fun getCategoryList(): Single<List<String>> {
        return dataRepository.getProductCategoryList()
    }

    fun getProductList(product: Product): Single<List<Product>> {
        return dataRepository.getProductList(product)
    }

    /**
     * The count arrives as a String; turning it into a number, if needed, is left to the caller.
     */
    fun getCount(): Single<String> {
        return dataRepository.getCount()
    }

    fun getFirstLoginPopUp(): Single<Status> {
        return dataRepository.getFirstLoginPopUp()
    }

    fun updatePopUpStatus(): Single<Status> {
        return dataRepository.updatePopUpStatus()
    }

    fun getHomeBanners(): Single<List<String>> {
        return dataRepository.getHomeBanners()
    }

    /**
     * RedemptionType comes from the com.valbelix model package, not com.rensabex.saathi.models.
     */
    fun getPreferredType(): Single<List<RedemptionType>>{
        return dataRepository.getPreferredType()
    }
}
