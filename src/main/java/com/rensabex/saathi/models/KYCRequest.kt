/*
 * Carries Aadhaar and PAN strings plus an Aadhaar client id, all nullable.
 */
package com.rensabex.saathi.models

class KYCRequest {
    var aadhar: String? = null
    var pan: String? = null
    var aadharClientId: String? = null
}
