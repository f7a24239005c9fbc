/*
 * Holds a referral's user id, name, mobile, garage details and referral code, all starting null.
 */
package com.rensabex.saathi.models

class ReferFriend {
    var intUserId: Long? = null
    var name:String? = null
    var mobileNo:String? = null
    var garageName:String? = null
    var garageSegment:String? = null
    var referralCode: String? = null
    var garageSegmentPosition: Int? = null
}
