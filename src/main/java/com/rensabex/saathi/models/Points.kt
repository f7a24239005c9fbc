/*
 * Holds points, redeemed and balance as nullable strings starting null.
 */
package com.rensabex.saathi.models

class Points {

    var points: String? = null
    var redeemed: String? = null
    var balance: String? = null
}
