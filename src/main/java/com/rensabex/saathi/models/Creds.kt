/*
 * Holds two nullable strings, alpha and beta, both starting null.
 */
package com.rensabex.saathi.models

class Creds {
    var alpha: String? = null
    var beta: String? = null
}
