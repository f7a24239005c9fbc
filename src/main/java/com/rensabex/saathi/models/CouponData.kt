/*
 * Gathers what a coupon submission carries: the user's mobile number, code, type, country and ids,
 * the coupon code and SMS text, an address, location strings and points. The ids start at 0 and
 * retailerCoupon starts false.
 */
package com.rensabex.saathi.models

class CouponData {
    var userMobileNumber: String? = null
    var couponCode: String? = null
    var smsText: String? = null
    var from: String? = null
    var userType: String? = null
    /**
     * userId and apmID are non-null Longs, so they read 0 until assigned.
     */
    var userId: Long = 0
    var apmID: Long = 0
    var retailerCoupon: Boolean = false
    var userCode: String? = null
    var userCountry: String? = null
    var joinAddress: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var points: String? = null

    override fun toString(): String {
        return "CouponData(userMobileNumber=$userMobileNumber, couponCode=$couponCode, smsText=$smsText, from=$from, userType=$userType, userId=$userId, apmID=$apmID, retailerCoupon=$retailerCoupon, userCode=$userCode, userCountry=$userCountry, transferUserId=$joinAddress, transferUserCode=$latitude, transferUserName=$longitude, points=$points)"
    }

}
