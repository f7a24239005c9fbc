/*
 * Has no fields or methods, so an instance holds no data at all.
 */
package com.rensabex.saathi.models

class BannerImages
