/*
 * Forwards to the repository's redemption product list and travel voucher list. Each property read
 * makes a new repository call and returns that call's Single.
 */
package com.rensabex.saathi.domain

import com.rensabex.saathi.data.DataRepository
import com.rensabex.saathi.models.Product
import io.reactivex.Single
import javax.inject.Inject

class RedemptionUserUseCase @Inject constructor(private val dataRepository: DataRepository) {

    val productList: Single<List<Product>>
        get() = dataRepository.getRedemptionProductList()

    val travelVoucherList: Single<List<Product>>
        get() = dataRepository.getTravelVoucherList()
}
