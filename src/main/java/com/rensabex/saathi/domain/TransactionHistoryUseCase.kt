/*
 * Reads transaction and redemption history, vouchers and balance, and redeems vouchers, with every
 * method delegating to DataRepository and returning its Single as is. execute takes no date range.
 * getHistory and getRedemptionHistory pass their fromDate and toDate strings through unparsed, so
 * the repository sets their format.
 */
package com.rensabex.saathi.domain

import com.rensabex.saathi.data.DataRepository
import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.RedemptionResponse
import com.rensabex.saathi.models.TransactionHistory
import com.rensabex.saathi.models.Voucher
import io.reactivex.Single
import javax.inject.Inject

class TransactionHistoryUseCase @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<Unit, Single<List<TransactionHistory>>>() {
    public override fun execute(parameters: Unit): Single<List<TransactionHistory>> {
        return dataRepository.getTransactionHistory()
    }

    fun getHistory(fromDate: String, toDate: String): Single<List<TransactionHistory>> {
        return dataRepository.getHistory(fromDate, toDate)
    }

    fun getVouchers(): Single<List<Voucher>> {
        return dataRepository.getVouchers()
    }

    fun redeemVoucher(voucher: Voucher): Single<RedemptionResponse> {
        return dataRepository.redeemVoucher(voucher)
    }

    /**
     * Takes the same Voucher input as redeemVoucher but goes to a separate repository call for
     * travel gifts.
     */
    fun redeemForTravelGift(voucher: Voucher) :Single<RedemptionResponse>{
        return dataRepository.redeemForTravelGift(voucher)
    }

    fun getRedemptionHistory(fromDate: String, toDate: String): Single<List<TransactionHistory>>{
        return dataRepository.getRedemptionHistory(fromDate,toDate)
    }

    /**
     * The balance arrives as a CouponResponse rather than a dedicated balance type.
     */
    fun getBalance(): Single<CouponResponse>{
        return dataRepository.getBalance()
    }
}
