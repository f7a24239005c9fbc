/*
 * A points value and a code, both nullable strings, null until set.
 */
package com.rensabex.saathi.models

class Voucher {
    var points: String? = null
    var code: String? = null
}
