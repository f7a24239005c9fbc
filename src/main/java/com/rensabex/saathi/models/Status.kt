/*
 * Code and message come from the constructor and default to null; status and entityUid start null.
 */
package com.rensabex.saathi.models

class Status(var code: Int? = null, var message: String? = null) {
    var status: String? = null
    var entityUid: String? = null
}
