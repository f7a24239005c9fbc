/*
 * A header and its value text, both nullable and initially null.
 */
package com.rensabex.saathi.models

class CustomerCare {
    var header: String? = null
    var value: String? = null
}
