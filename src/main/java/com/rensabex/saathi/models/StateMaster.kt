/*
 * A state's numeric id and name, both nullable and null until set.
 */
package com.rensabex.saathi.models

class StateMaster {
    var id: Long? = null
    var stateName: String? = null
}
