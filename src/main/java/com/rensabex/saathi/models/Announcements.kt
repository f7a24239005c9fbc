/*
 * Holds one announcement's texts, image, video URL and type, all starting null.
 */
package com.rensabex.saathi.models

class Announcements {
    var shortDesc: String? = null
    var image: String? = null
    var fullDesc: String? = null
    var vidUrl: String? = null
    var type: Int? = null
}
