package com.rensabex.saathi.models

/**
 * userName and password are stored encrypted; authType is "password" or "otp".
 */
class UserCreds {
    var userName: String? = null
    var password: String? = null
    var authType: String? = null
}
