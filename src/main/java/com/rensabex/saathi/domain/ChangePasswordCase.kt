/*
 * Abstract contract whose execute takes a ChangePassword and returns the R that the subclass
 * chooses.
 */
package com.rensabex.saathi.domain

import com.rensabex.saathi.models.ChangePassword

abstract class ChangePasswordCase<in P, R> {

    @Throws(RuntimeException::class)
    abstract fun execute(changePassword: ChangePassword): R

}
