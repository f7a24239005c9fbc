package com.rensabex.saathi.utils

object AppUtils {

    @get:JvmName("encryptionHelper")
    val encryption = Encryption("saathi.user.creds")

    fun getEncryption(): Encryption = encryption
}
