/*
 * Current and new password with a contact number, all null until set.
 */
package com.rensabex.saathi.models

class ChangePassword {
    var currentPassword: String? = null
    var newPassword: String? = null
    var contactNo: String? = null
}
