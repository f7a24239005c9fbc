/*
 * Describes a reported coupon problem: its type, product code, bill number, quantity and photo
 * strings.
 */
package com.rensabex.saathi.models

class CouponIssue {
    var issueType: String? = null
    var issuePhoto: String? = null
    var prodCode: String? = null
    var billPhoto: String? = null
    var billNo: String? = null
    var quantity: String? = null
}
