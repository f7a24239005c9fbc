/*
 * An empty class with no fields and no methods, so it carries no data.
 */
package com.rensabex.saathi.models

class KycDetails
