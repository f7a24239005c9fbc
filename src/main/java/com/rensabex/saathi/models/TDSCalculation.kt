/*
 * Holds four point values for a user as strings; private setters make them read-only outside the
 * class.
 */
package com.rensabex.saathi.models

class TDSCalculation {
    var userId: String? = null
        private set
    var earnedPoints: String? = null
        private set
    var basePoints: String? = null
        private set
    var tdsPoints: String? = null
        private set
}
