/*
 * Wraps DataRepository calls for coupons, payments, rewards, issues and feedback as a use case.
 * Every method passes its argument on unchanged and returns the repository's Single without
 * subscribing to it, choosing schedulers or handling errors. execute is the UseCase entry point
 * and uploads a barcode list, while the other methods are called directly by name. No state is
 * kept between calls, so callers own subscription, threading and disposal.
 */
package com.rensabex.saathi.domain

import com.rensabex.saathi.data.DataRepository
import com.rensabex.saathi.models.BumperOffer
import com.rensabex.saathi.models.CouponData
import com.rensabex.saathi.models.CouponIssue
import com.rensabex.saathi.models.CouponResponse
import com.rensabex.saathi.models.SpinWheelReward
import com.rensabex.saathi.models.Status
import io.reactivex.Single
import javax.inject.Inject

class AddCoupon @Inject constructor(private val dataRepository: DataRepository) :
    UseCase<CouponData, Single<CouponResponse>>() {
    /**
     * The generic UseCase contract maps to uploadBarcodeList, and the CouponData passed in is the
     * whole request.
     */
    public override fun execute(parameters: CouponData): Single<CouponResponse> {
        return dataRepository.uploadBarcodeList(parameters)
    }

    fun sendRetailerCoupon(couponData: CouponData): Single<CouponResponse> {
        return dataRepository.sendRetailerCoupon(couponData)
    }


    /**
     * Unlike the retailer send, this answers with a bare Status rather than a CouponResponse.
     */
    fun sendGuestCoupon(couponData: CouponData): Single<Status> {
        return dataRepository.sendGuestCoupon(couponData)
    }

    fun processQRCode(couponData: CouponData): Single<CouponResponse> {
        return dataRepository.processQRCode(couponData)
    }

    fun makePayment(couponData: CouponData): Single<CouponResponse> {
        return dataRepository.makePayment(couponData)
    }

    fun redeemPoints(couponData: CouponData): Single<CouponResponse> {
        return dataRepository.redeemPoints(couponData)
    }

    fun fetchIssueList(): Single<List<String>> {
        return dataRepository.fetchIssueList()
    }

    fun fetchBumperOffer(couponData: CouponData): Single<BumperOffer> {
        return dataRepository.fetchBumperOffer(couponData)
    }

    fun spinWheelReward(): Single<SpinWheelReward> {
        return dataRepository.spinWheelReward()
    }

    /**
     * Takes a SpinWheelReward as the request and answers with the SpinWheelReward the repository
     * returns.
     */
    fun scratchCardReward(spinWheelReward: SpinWheelReward): Single<SpinWheelReward> {
        return dataRepository.scratchCardReward(spinWheelReward)
    }

    fun processIssue(issue: CouponIssue): Single<Status> {
        return dataRepository.processIssue(issue)
    }

    fun getFirstScanBanner(): Single<Status>{
        return dataRepository.getFirstScanBanner()
    }

    fun saveFeedback(status: Status): Single<Status> {
        return dataRepository.saveFeedback(status)
    }
}
