package com.rensabex.saathi.domain

/**
 * For calls that take one input of type P.
 */
abstract class UseCase<in P, R> {

    @Throws(RuntimeException::class)
    abstract fun execute(parameters: P): R

}
