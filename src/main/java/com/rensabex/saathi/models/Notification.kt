/*
 * Holds one notification's fields as mutable properties; id and count start null, other fields
 * start as empty strings.
 */
package com.rensabex.saathi.models

class Notification {
    var id: Int? = null
    var message: String? = ""
    var read: String? = ""
    var count: Int? = null
    var token: String = ""
    var dateCreated: String = ""
    var image: String = ""

    /**
     * The text lists every field except image.
     */
    override fun toString(): String {
        return "Notification(id=$id, message=$message, read=$read, count=$count, token='$token', dateCreated='$dateCreated')"
    }
}
