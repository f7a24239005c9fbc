/*
 * A reward text and its list of points-and-colour entries, both nullable.
 */
package com.rensabex.saathi.models

class SpinWheelReward {
    var reward: String? = null
    var comboList: List<PointsColorCombo>? = null
}
