/*
 * Holds only userType, a non-null string that starts empty.
 */
package com.rensabex.saathi.models

class User {
    var userType: String = ""
}
