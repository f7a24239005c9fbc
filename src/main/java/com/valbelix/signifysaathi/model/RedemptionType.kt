/*
 * Holds a category name, an optional image name and a selection flag.
 */
package com.valbelix.signifysaathi.model

class RedemptionType {
    var categoryName: String = ""
    var imageName: String? = null
    var isSelected: Boolean? = null
}
