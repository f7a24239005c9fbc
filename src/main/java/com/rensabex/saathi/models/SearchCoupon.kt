/*
 * An empty class body, so its instances carry no data of their own.
 */
package com.rensabex.saathi.models

class SearchCoupon
