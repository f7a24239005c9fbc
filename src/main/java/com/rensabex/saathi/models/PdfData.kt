/*
 * Id, name and link, all nullable, plus a checked flag that starts false.
 */
package com.rensabex.saathi.models

class PdfData {
    var id: Int? = null
    var name: String? = null
    var link: String? = null
    var checked: Boolean = false
}
