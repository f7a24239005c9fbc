/*
 * Single-method callback through which a caller hands a code string to its implementer.
 */
package com.rensabex.saathi.utils.widget

interface ScanCompleted {
    fun onScanCompleted(code : String)
}
