/*
 * Pairs a numeric KYC id type with its name; both start null.
 */
package com.rensabex.saathi.models

class KycIdTypes {
    var kycId: Int? = null
    var kycIdName: String? = null
}
