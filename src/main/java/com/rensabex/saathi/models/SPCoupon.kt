/*
 * Pairs a nullable error message with a nullable User, both starting null.
 */
package com.rensabex.saathi.models

class SPCoupon {
    var errorMsg: String? = null
    var user: User? = null
}
