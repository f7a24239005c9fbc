/*
 * One history entry. Every field is a nullable string except status, which is a nullable Int kept
 * beside statusString.
 */
package com.rensabex.saathi.models

class TransactionHistory {
    var scanNo: String? = null
    var date: String? = null
    var itemName: String? = null
    var points: String? = null
    var basePoint: String? = null
    var tdsHold: String? = null
    var orderId: String? = null
    var mode: String? = null
    var statusString: String? = null
    var status: Int? = null
}
