/*
 * Pairs a nullable Long id with an image URL, both starting null.
 */
package com.rensabex.saathi.models

class PopUpBanner {
  var intId: Long? = null
    var imageUrl: String? = null
}
