package com.rensabex.saathi.models

/**
 * color is a hex colour string such as "#FF9800".
 */
class PointsColorCombo {
    var color: String? = null
    var points: String? = null
}
