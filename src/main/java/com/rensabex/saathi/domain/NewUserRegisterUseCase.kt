/*
 * Covers registration, account and bank updates, password recovery, OTP login, device id and
 * lookup lists. Each method forwards to DataRepository and returns its Single unchanged. execute
 * registers a new SignifyUser, and most update methods also take a SignifyUser, so which fields
 * count is decided by the repository call, not here. The class holds no state beyond the
 * repository and is open for subclassing.
 */
package com.rensabex.saathi.domain

import com.rensabex.saathi.data.DataRepository
import com.rensabex.saathi.models.PdfData
import com.rensabex.saathi.models.ReferFriend
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.models.Status
import com.rensabex.saathi.models.TDSCalculation
import com.valbelix.signifysaathi.model.Years
import io.reactivex.Single
import java.util.ArrayList
import javax.inject.Inject

open class NewUserRegisterUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<SignifyUser, Single<Status>>() {
    public override fun execute(parameters: SignifyUser): Single<Status> {
        return dataRepository.registerNewUser(parameters)
    }

    fun updateNbcUser(signifyUser: SignifyUser): Single<Status> {
        return dataRepository.updateNbcUser(signifyUser)
    }

    fun updateRedemptionDet(signifyUser: SignifyUser): Single<Status> {
        return dataRepository.updateRedemptionDet(signifyUser)
    }

    fun setPassword(signifyUser: SignifyUser): Single<Status> {
        return dataRepository.setPassword(signifyUser)
    }

    fun updateBankDetails(signifyUser: SignifyUser): Single<Status> {
        return dataRepository.updateBankDetails(signifyUser)
    }

    fun referFriend(referFriend: ReferFriend):Single<Status> {
        return dataRepository.referFriend(referFriend)
    }

    fun createNewIntUser(newSignifyUser: SignifyUser):Single<Status> {
        return dataRepository.createNewIntUser(newSignifyUser)
    }

    /**
     * This class sets no order between forgotPassword and verifyForgotPassOTP; each is an
     * independent call, so sequencing is up to the caller.
     */
    fun forgotPassword(user: SignifyUser):Single<Status> {
        return dataRepository.forgotPassword(user)
    }

    fun verifyForgotPassOTP(user: SignifyUser): Single<Status> {
        return dataRepository.verifyForgotPassOTP(user)
    }

    /**
     * Named getStates but forwards to the repository's getStateList, the same call
     * SpinnerUseCase.execute makes.
     */
    fun getStates(): Single<ArrayList<PdfData>> {
        return dataRepository.getStateList()
    }

    /**
     * The id is passed unchanged, the same call SpinnerUseCase.getDistricts makes.
     */
    fun getDistricts(id: Int): Single<ArrayList<PdfData>> {
        return dataRepository.getDistricts(id)
    }

    /**
     * yearId may be null and is passed on exactly as received.
     */
    fun getTdsCalculationList(yearId: String?): Single<List<TDSCalculation>> {
        return dataRepository.getTdsCalculationList(yearId)
    }

    fun getYears(): Single<List<Years>>{ return dataRepository.getYears() }

    /**
     * Sends only the otp string and answers with a SignifyUser.
     */
    fun loginWithOtp(otp: String): Single<SignifyUser> {
        return dataRepository.loginWithOtp(otp)
    }

    /**
     * A null deviceId is accepted and forwarded unchanged.
     */
    fun saveDeviceId(deviceId: String?): Single<Status>{
        return dataRepository.saveDeviceId(deviceId)
    }
}
