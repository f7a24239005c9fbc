package com.rensabex.saathi.models

/**
 * Body of the password login: who signs in, from which app version and device.
 */
class LoginLogs {
    var contactNo: String? = null
    var appVersion: String? = null
    var deviceModel: String? = null
}
