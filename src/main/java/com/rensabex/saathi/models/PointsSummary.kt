/*
 * Earned, balance and redeemed points, kept as nullable strings rather than numbers.
 */
package com.rensabex.saathi.models

class PointsSummary {
    var totalPointsEarned: String? = null
    var pointsBalance: String? = null
    var redeemedPoints: String? = null
}
