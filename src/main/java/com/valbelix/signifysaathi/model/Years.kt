/*
 * Holds nullable id and fyYear strings, publicly readable but assignable only inside this class.
 */
package com.valbelix.signifysaathi.model

class Years {

    var id: String? = null
        private set

    var fyYear: String? = null
        private set
}
