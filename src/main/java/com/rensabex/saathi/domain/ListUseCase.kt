/*
 * Base for use cases whose execute takes no argument and returns R.
 */
package com.rensabex.saathi.domain

abstract class ListUseCase<in P, R> {

    @Throws(RuntimeException::class)
    abstract fun execute(): R

}
