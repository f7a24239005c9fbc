package com.rensabex.saathi.models

/**
 * The parts of a geocoded address. Absent parts are joined as the text "null", which callers strip.
 */
class Address {
    var addressLine: String? = null
    var locality: String? = null
    var district: String? = null
    var state: String? = null
    var pinCode: String? = null

    fun getJoinAddress(): String? = "$addressLine, $locality, $district, $state, $pinCode"
}
