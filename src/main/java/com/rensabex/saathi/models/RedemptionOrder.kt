/*
 * No fields or methods are declared, so instances hold no data.
 */
package com.rensabex.saathi.models

class RedemptionOrder
