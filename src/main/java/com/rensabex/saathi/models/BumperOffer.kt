/*
 * Carries a scan result: its status and message, point figures, product name, transaction id,
 * scratch, spin and scheme flags and messages. Points and flags are strings, and the two counts
 * are Ints that start at 0.
 */
package com.rensabex.saathi.models

class BumperOffer {
    var errorStatus: String? = null
    var pointBalance: String? = null
    var errorMessage: String? = null
    var currentPoints: String? = null
    var totalPoints: String? = null
    var productName: String? = null
    var intTransId: String? = null
    var scratchFlag: String? = null
    var spinFlag: String? = null
    var schemeMessage: String? = null
    var schemeCount: Int = 0
    var scanCount: Int = 0
    var schemeFlag: String? = null
    var warrantyMessage: String? = null

    /**
     * Prints only the fields up to spinFlag; the scheme fields and the warranty message are left
     * out.
     */
    override fun toString(): String {
        return "BumperOffer(errorStatus=$errorStatus, pointBalance=$pointBalance, errorMessage=$errorMessage, currentPoints=$currentPoints, totalPoints=$totalPoints, productName=$productName, intTransId=$intTransId, scratchFlag=$scratchFlag, spinFlag=$spinFlag)"
    }

}
