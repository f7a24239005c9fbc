/*
 * Holds the reply to a coupon scan: error code and message, status, point strings, product, scan
 * details and transfer user fields.
 */
package com.rensabex.saathi.models

class CouponResponse {
    /**
     * errorCode and statusType start at -1 and the point fields at "0", so balance and
     * currentPoints are never null even if unset.
     */
    var errorCode: Int? = -1
    var errorMsg: String? = null
    var statusType: Int = -1
    var balance: String = "0"
    var currentPoints: String = "0"
    var couponPoints: String? = "0"
    var promotionPoints: String? = "0"
    var templateId: String? = null
    var prodName: String? = ""
    var bitEligibleScratchCard: Boolean? = false
    var basePoints: String? = "0"
    var scanDate: String? = null
    var scanStatus: String? = null
    var copuonCode:String? = ""

    var contact:String? = null
    var transferUserCode: String? = null
    var transferUserName: String? = null
    var points:String?=null
}
