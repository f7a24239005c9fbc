/*
 * Bank account details: holder name, number, IFSC code, bank and branch, all nullable.
 */
package com.rensabex.saathi.models

class BankDetail {
    var bankAccHolderName: String? = null
    var bankAccNo: String? = null
    var ifscCode: String? = null
    var bankName: String? = null
    var branch: String? = null
}
