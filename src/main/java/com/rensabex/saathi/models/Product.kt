/*
 * Product fields, points included, are all nullable strings that start null.
 */
package com.rensabex.saathi.models

class Product {
    var name: String? = null
    var code: String? = null
    var points: String? = null
    var category: String? = null
    var searchText: String? = null
    var image: String? = null
}
