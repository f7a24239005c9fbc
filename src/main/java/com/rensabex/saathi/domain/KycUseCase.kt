/*
 * Runs KYC calls: execute asks for an Aadhar OTP using a KYCRequest, submitKYC sends a
 * SignifyUser, and skipPan posts nothing. All three return the repository's Singles as they are.
 */
package com.rensabex.saathi.domain

import com.rensabex.saathi.data.DataRepository
import com.rensabex.saathi.models.KYCRequest
import com.rensabex.saathi.models.KYCResponse
import com.rensabex.saathi.models.SignifyUser
import com.rensabex.saathi.models.Status
import io.reactivex.Single
import javax.inject.Inject

class KycUseCase @Inject constructor(private val dataRepository : DataRepository):
UseCase<KYCRequest, Single<KYCResponse>>(){
    public override fun execute(parameters: KYCRequest): Single<KYCResponse> {
        return dataRepository.generateAadharOTP(parameters)
    }

    fun submitKYC(user: SignifyUser): Single<Status> {
        return dataRepository.submitKYC(user)
    }

    /**
     * Sends no data of its own; the only result is the Status.
     */
    fun skipPan(): Single<Status> {
        return dataRepository.skipPan()
    }
}
