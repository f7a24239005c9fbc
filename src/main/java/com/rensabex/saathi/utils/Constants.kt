/*
 * Gathers the app's shared keys, role codes, menu labels and type codes in one singleton object,
 * so that code writing a value and code reading it agree on the exact text or number. It holds no
 * mutable state and runs no logic: every member is a read-only value, and any match against one
 * depends on exact, case-sensitive equality. Members marked const are inlined into callers at
 * compile time. Plain val members are read through a getter on the object instance instead.
 */
package com.rensabex.saathi.utils

object Constants {
    /**
     * Festival names are full display strings, including spaces, so any comparison against them
     * needs the exact text.
     */
    const val EID = "Eid"
    const val GANESH = "Ganesh Chathurthi"
    const val HOLI = "Holi"
    const val PONGAL = "Pongal"
    const val DIWALI = "Diwali"
    const val DURGA = "Durga Puja"
    const val KEY_SIGNIFY_USER = "key_signify_user"
    const val CREDS = "creds"
    const val SELECTED_SEGMENT = "selected_segment"

    //Database
    const val USERS = "users"
    /**
     * The three knowledge content types are told apart by the distinct integers 1, 2 and 3, so a
     * when over these values selects exactly one branch.
     */
    const val KNOWLEDGE_YOUTUBE_VID = 1
    const val KNOWLEDGE_IMAGE = 2
    const val KNOWLEDGE_PDF = 3

    //Intent
    const val KEY_USER: String = "key_user"
    const val KEY_USER_REFRESH_REQ: String = "user_refreshreq"
    /**
     * KEY_USER_PROFILE is a plain val, unlike its neighbours, so it cannot be used where a
     * compile-time constant is required, such as an annotation argument or another const
     * initializer.
     */
    val KEY_USER_PROFILE: String = "USER PROFILE"
    const val LOGIN_OTP_USER_NAME = "login_otp_user_name"
    const val PDF = "terms.pdf"

    //Intent
    const val CITY: String = "city"
    const val SORT: String = "sort"
    const val STATES: String = "state"
    const val DISTRICT: String = "districtName"
    const val USER_TYPE: String = "UserType"
    const val USER_OBJECT: String = "userObject"
    const val USER_LIST: String = "userList"
    /**
     * REVISIT holds the text "false" as a String, so it equals only the string "false" and never
     * the Boolean false.
     */
    const val REVISIT: String = "false"

    const val USER_REGISTERED: String = "User Registered"
    const val USER_VERIFICATION: String = "UserVerification"
    const val VEHICLE_SEGMENT: String = "vehicle_segment"

    //Login Type
    const val LOGIN_TYPE_PASS: String = "password"
    const val LOGIN_TYPE_OTP: String = "otp"
    const val CATEGORY: String = "category"

    //User Role
    const val USER_ROLE: String = "USER_ROLE"
    /**
     * Role codes are matched by exact text; DIS and DIST, like INTDIS and INTDIST, differ by one
     * letter, so a prefix test such as startsWith("DIS") would accept both.
     */
    const val REGIONAL_MANAGER: String = "ZO"
    const val HEAD_MANAGER: String = "HO"
    const val BRANCH_MANAGER: String = "RO"
    const val TERRITORY_MANAGER: String = "APM"
    const val GROWTH_OFFICER: String = "GO"
    const val INDEPENDENT_WORKSHOP: String = "IWS"
    const val MECHANIC: String = "RET"
    const val RETAILER: String = "DIS"
    const val UNO_MINDA_CARE: String = "ASC"
    const val DISTRIBUTOR: String = "DIST"
    const val INTERNATIONAL_DIST = "INTDIST"
    const val INTERNATIONAL_MECH = "INTRET"
    const val INTERNATIONAL_CD = "INTCD"
    const val INTERNATIONAL_RET = "INTDIS"
    const val CUSTOMER: String = "CUST"
    const val GUEST: String = "GUEST"
    const val PRODUCT_CATEGORY: String = "productCategory"

    //Side Menu
    const val DISPLAY_CONTEST: String = "DISPLAY_CONTEST"

    //Forgot Password
    const val SECURITY_QUESTION: String = "securityQuestion"

    //Side Menu
    interface SideMenu {
        /**
         * The labels sit in the companion object of a nested interface, so callers reach them as
         * Constants.SideMenu.HOME without implementing the interface.
         */
        companion object {
            const val HOME: String = "Home"
            const val PROFILE: String = "Profile"
            const val ADD_COUPON: String = "Add Coupon"
            const val REFER_FRIEND: String = "Refer A Friend"
            const val SUPPORT: String = "Support"
            const val SUCCESS_STORIES: String = "Success Stories"
            const val KNOWLEDGE_BASE: String = "Knowledge Base"
            const val LEADERBOARD: String = "Leaderboard"
            const val CONTEST: String = "Contests"
            const val LOGOUT: String = "Logout"
            const val PROD_CATALOG: String = "Product Catalogue"
            const val TRANSACTION_HISTORY: String = "Transaction History"
            const val UPDATE_PROFILE: String = "Update Profile"
            const val LANGUAGE: String = "Change Language"
            const val ANNOUNCEMENTS: String = "Announcements"
        }
    }

    //Document
    val PAN: String = "PAN"
    val AADHAR: String = "AADHAR"
    /**
     * AADHAR_BACK and AADHAR_FRONT hold the same strings as ID_CARD_BACK and ID_CARD_FRONT below,
     * so either pair of names matches the same stored value.
     */
    val AADHAR_BACK: String = "ID_CARD_BACK"
    val AADHAR_FRONT: String = "ID_CARD_FRONT"
    val BILL: String = "BILL"

    /**
     * This RESULT_OK is 1, whereas android.app.Activity.RESULT_OK is -1, so a result set with one
     * constant fails a check against the other.
     */
    const val RESULT_OK: Int = 1

    //id Types
    const val ID_TYPES = "id_types"
    const val IMAGE_RELATED = "image_related"

    const val ID_CARD_BACK: String = "ID_CARD_BACK"
    const val ID_CARD_FRONT: String = "ID_CARD_FRONT"
    const val PAN_CARD_BACK: String = "PAN_CARD_BACK"
    const val PAN_CARD_FRONT: String = "PAN_CARD_FRONT"
    val GST: String = "gst"

    val INDIAN: String = "INDIAN"
    val INTERNATIONAL: String = "international"
    const val PRODUCT = "product"
    const val PRODUCT_CATEGORY_NAME = "productCategoryName"
    const val PACK_CATEGORY_NAME = "packCategoryName"
    const val PACK_CATEGORY_ID = "packCategoryId"

    const val TICKET_TYPE = "ticketType"
    /**
     * Sort choices are stored as their full text, so a saved choice matches only if it is spelled
     * and cased the same.
     */
    const val SORT_POINTS_HIGH_TO_LOW = "Points high to low"
    const val SORT_POINTS_LOW_TO_HIGH = "Points low to high"

    /**
     * Payment codes such as BANKS, PAYTM, CHEQUE and CASH are uppercase, while the labels beside
     * them are mixed-case text with spaces; a code never equals a label in a string comparison.
     */
    const val BANKS = "BANKS"
    const val BANK_GIFT_CARD = "Bank Gift Card"
    const val PAYTM = "PAYTM"
    val PAYTM_WALLET = "Paytm Wallet"
    val BANK_TRANSFER = "Bank Transfer"
    const val CHEQUE = "CHEQUE"
    const val COUPON = "Gift Vouchers"
    const val GIFT = "Bank Card"
    const val CASH = "CASH"
    val APP_VERSION = "app_version"
    /**
     * The voice and SMS OTP types differ only by the leading V.
     */
    val OTP_TYPE_VOICE = "VOTP"
    val OTP_TYPE_SMS = "OTP"
    const val CONTACT_US = "contact_us"
    const val PRODUCT_CATEGORY_FRAGMENT = "ProductCategoryFragment"
    const val CREATE_PASSWORD_FRAGMENT = "CreatePasswordFragment"
    const val LOGIN_WITH_OTP_FRAGMENT = "LoginWithOtpFragment"
    const val FORGOT_PASSWORD_FRAGMENT = "ForgotPasswordFragment"
    const val DASHBOARD_FRAGMENT = "DashboardFragment"
    const val HOME_FRAGMENT = "HomeFragment"
    val APP = "APP"
    val PROFESSION = "PROFESSION"
    const val IS_LOGIN_WITH_OTP = "login_with_otp"
    const val TICKET = "TICKET"
    const val INVOICE_DETAILS = "INVOICE_DETAILS"
    const val KEY_USER_CREDS = "key_user_creds"
    const val GRIEVANCES = "GRIEVANCES"
    val ISSUE: String = "ISSUE"
    const val GARAGE_PHOTO = "GARAGE_PHOTO"
    const val NOTIFICATION = "NOTIFICATION"
    const val ORDER = "ORDER"
    /**
     * PROFILE is "PROFILE" while SideMenu.PROFILE is "Profile"; because string equality is
     * case-sensitive, the two never match each other.
     */
    const val PROFILE = "PROFILE"
    const val ERROR_COUPON = "ERROR_COUPON"
    const val IS_RETAILER_COUPON = "is_retailer_coupon"
    const val INVOICE = "INVOICE"
    const val WORKSHOP = "WORKSHOP"
    const val RETAILER_FULL_NAME = "Retailer"
    const val UPLOAD_ORDER = "UPLOAD_ORDER"
    const val REDEMPTION_SCREEN = "REDEMPTION"
    const val HOME_SCREEN = "HOME"
}
