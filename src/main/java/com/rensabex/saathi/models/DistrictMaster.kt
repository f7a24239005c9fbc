/*
 * One district row, tied to its state by stateId; every field starts null.
 */
package com.rensabex.saathi.models

class DistrictMaster {
    var id: Long? = null
    var stateId: Long? = null
    var districtName: String? = null
}
