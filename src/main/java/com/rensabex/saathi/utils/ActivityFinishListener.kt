/*
 * Single-method callback contract; each implementer decides what finishView does.
 */
package com.rensabex.saathi.utils

interface ActivityFinishListener {
    fun finishView()
}
