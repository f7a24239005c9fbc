/*
 * Forwards redemption payouts by bank, Paytm and IOCL transfer, plus OTP generation, to
 * DataRepository and returns each Single unchanged. The three transfer methods share one input
 * type, Redemption, and one result type, RedemptionResponse.
 */
package com.rensabex.saathi.domain

import com.rensabex.saathi.data.DataRepository
import com.rensabex.saathi.models.Redemption
import com.rensabex.saathi.models.RedemptionResponse
import com.rensabex.saathi.models.Status
import io.reactivex.Single
import javax.inject.Inject

open class BankTransferUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<Redemption, Single<Status>>() {
    public override fun execute(parameters: Redemption): Single<Status> {
        TODO("Not yet implemented")
    }

    fun makeBankTransfer(redemption: Redemption):Single<RedemptionResponse>{
        return dataRepository.makeBankTransfer(redemption)
    }

    fun makePaytmTransfer(redemption: Redemption):Single<RedemptionResponse> {
        return dataRepository.makePaytmTransfer(redemption)
    }

    /**
     * Named generateOtp but calls the repository's getRedemptionOTP, passing the type string as
     * given.
     */
    fun generateOtp(type: String): Single<Status> {
        return dataRepository.getRedemptionOTP(type)
    }

    fun makeIoclTransfer(redemption: Redemption):Single<RedemptionResponse> {
        return dataRepository.makeIoclTransfer(redemption)
    }
}
