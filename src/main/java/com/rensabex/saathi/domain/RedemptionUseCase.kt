/*
 * Abstract contract whose execute takes a Redemption and yields an R chosen by the subclass.
 */
package com.rensabex.saathi.domain

import com.rensabex.saathi.models.Redemption

abstract class RedemptionUseCase<in P, R> {

    @Throws(RuntimeException::class)
    abstract fun execute(redemption: Redemption): R

}
