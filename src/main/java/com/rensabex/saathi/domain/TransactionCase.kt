/*
 * Abstract contract whose execute takes a Long id and returns R.
 */
package com.rensabex.saathi.domain

abstract class TransactionCase<in P, R> {

    @Throws(RuntimeException::class)
    abstract fun execute(id: Long): R

}
