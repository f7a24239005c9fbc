/*
 * Holds a user's profile, KYC, location, payout and session fields as one mutable object with no
 * checks or logic of its own. Nearly every property is nullable and starts as null, so code
 * reading it must handle an unset value. The exceptions are bankDetail, pointsSummary, banners and
 * profilePercent, which start filled in. Callers set properties one at a time in any order, and
 * toString renders the current state as text.
 */
package com.rensabex.saathi.models

class SignifyUser {
    var region: String? = null
    var ioclnum: String? = null
    var intUserId: Long? = null
    var strUserType: String? = null
    var strUserId: String? = null
    var otp: String? = null
    var newPassword: String? = null
    var name: String? = null
    var contactNo: String? = null
    var businessName: String? = null
    var businessPinCode: String? = null
    var pinCode: String? = null
    var country: String? = null
    var panNo: String? = null
    var aadharNo: String? = null
    var referralCode: String? = null
    var qrCode: String? = null
    var firstLogin: Int? = null
    var profileIncomplete: Int? = null
    var preference: Int? = null
    var scanFlag: Int? = null
    var panPhoto: String? = null
    var aadharPhotoBack: String? = null
    var aadharPhotoFront: String? = null
    var gstno: String? = null
    var gstPhoto: String? = null
    var stateId: String? = null
    var stateName: String? = null
    var districtId: String? = null
    var districtName: String? = null
    var cityId: String? = null
    var cityName: String? = null
    var payoutMode: String? = null
    /**
     * A nullable Boolean has three states, so null (never set) must be handled apart from false.
     */
    var isSameNoForPaytm: Boolean? = null
    var paytmContactNo: String? = null
    /**
     * Each instance builds its own BankDetail, so this is never null and two users never share one
     * by default; pointsSummary below works the same way.
     */
    var bankDetail: BankDetail = BankDetail()
    var pointsSummary: PointsSummary = PointsSummary()
    /**
     * Starts as an empty list, so iterating it on a fresh object does nothing instead of failing.
     */
    var banners: List<BannerImages> = listOf()
    var editPinCode: String? = null
    var whatsAppNumber: String? = null
    var email: String? = null
    var garageSegment: String? = null
    var garageSegmentPos: Int? = null
    var address: String? = null
    var geoAddress: String? = null
    var lattitude: String? = null
    var longitude: String? = null
    var profilePhoto: String? = null
    var garagePhoto: String? = null
    /**
     * Inferred as a non-null Int starting at 0, unlike the nullable Int fields above.
     */
    var profilePercent = 0
    var errorCode: String? = null
    var errorMessage: String? = null
    var panOrAadharIdPhoto: String? = null
    var otpType: String? = null
    var statusFlag: String? = null
    var appVersionCode: Int? = null
    var deviceId: String? = null
    var loclFlag: String? = null
    var kycType: String? = null
    var workSpecialization: String? = null
    var aadharClientId: String?= null
    var tdsHoldPoints: String? = null
    var logout: String?= null
    var securityAnswer: String? = null
    var nationality: String? = null
    var dob: String? = null
    var yearOfExp: String? = null
    var tdsMessage: String? = null

    /**
     * String templates print null values as "null" and nested objects through their own toString.
     * Fields are listed by hand, so a new property is left out until it is added here; statusFlag,
     * deviceId, loclFlag, kycType, aadharClientId, tdsHoldPoints, logout and tdsMessage are not
     * included now.
     */
    override fun toString(): String {
        return "SignifyUser(region=$region, ioclnum=$ioclnum, intUserId=$intUserId, strUserType=$strUserType, strUserId=$strUserId, otp=$otp, newPassword=$newPassword, name=$name, contactNo=$contactNo, businessName=$businessName, businessPinCode=$businessPinCode, pinCode=$pinCode, country=$country, panNo=$panNo, aadharNo=$aadharNo, referralCode=$referralCode, qrCode=$qrCode, firstLogin=$firstLogin, profileIncomplete=$profileIncomplete, preference=$preference, scanFlag=$scanFlag, panPhoto=$panPhoto, aadharPhotoBack=$aadharPhotoBack, aadharPhotoFront=$aadharPhotoFront, gstno=$gstno, gstPhoto=$gstPhoto, stateId=$stateId, stateName=$stateName, districtId=$districtId, districtName=$districtName, cityId=$cityId, cityName=$cityName, payoutMode=$payoutMode, isSameNoForPaytm=$isSameNoForPaytm, paytmContactNo=$paytmContactNo, bankDetail=$bankDetail, pointsSummary=$pointsSummary, banners=$banners, editPinCode=$editPinCode, whatsAppNumber=$whatsAppNumber, email=$email, garageSegment=$garageSegment, garageSegmentPos=$garageSegmentPos, address=$address, geoAddress=$geoAddress, lattitude=$lattitude, longitude=$longitude, profilePhoto=$profilePhoto, garagePhoto=$garagePhoto, profilePercent=$profilePercent, errorCode=$errorCode, errorMessage=$errorMessage, panOrAadharIdPhoto=$panOrAadharIdPhoto, otpType=$otpType, appVersionCode=$appVersionCode, workSpecialization=$workSpecialization, securityAnswer=$securityAnswer, nationality=$nationality, dob=$dob, yearOfExp=$yearOfExp)"
    }


}
