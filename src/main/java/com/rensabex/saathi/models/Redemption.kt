/*
 * Groups login id, user type, ioclnum, OTP, points, amount and gift type, all nullable.
 */
package com.rensabex.saathi.models

class Redemption {
    var loginId: Long?= null
    var userType: String? = null
    var ioclnum: String? =null
    var otp: String? =null
    var points: String?= null
    var amount: String?= null
    var giftType: String?= null
}
