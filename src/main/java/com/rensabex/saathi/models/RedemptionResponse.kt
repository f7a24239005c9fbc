/*
 * Error code and status type start at -1; both point strings start at "0".
 */
package com.rensabex.saathi.models

class RedemptionResponse {
    var errorMsg:String? = null
    var errorCode:Int? = -1
    var statusType:Int? = -1
    var balancePoints:String? = "0"
    var redeemedPoints:String? = "0"
}
