/*
 * A city's numeric id and name, both nullable and null until set.
 */
package com.rensabex.saathi.models

class CityMaster {
    var id: Long? = null
    var cityName: String? = null
}
