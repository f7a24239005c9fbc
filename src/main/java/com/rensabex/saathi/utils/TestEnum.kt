/*
 * Two enum constants, each carrying the same pair of string values.
 */
package com.rensabex.saathi.utils

enum class TestEnum(val test : String, val test2 : String ) {
    USERNAME("test","eoor"),
    PASSWORD("test","eoor")
}
