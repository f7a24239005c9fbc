/*
 * Abstract contract that subclasses implement to fetch a BankMaster for an IFSC code as a Single.
 */
package com.rensabex.saathi.domain

import com.rensabex.saathi.models.BankMaster
import io.reactivex.Single

abstract class BankMasterUseCase<in P, R> {

    @Throws(RuntimeException::class)

    abstract fun execute(ifscCode: String): Single<BankMaster>

}
