/*
 * A text and a link string, both nullable and null until set.
 */
package com.rensabex.saathi.models

class TermsAndConditions {
    var text: String? = null
    var link: String? = null
}
