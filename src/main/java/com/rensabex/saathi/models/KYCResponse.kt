/*
 * Numeric code, message and client id; every field is nullable and starts null.
 */
package com.rensabex.saathi.models

class KYCResponse {
    var code: Int? = null
    var message: String? = null
    var aadharClientId: String? = null
}
