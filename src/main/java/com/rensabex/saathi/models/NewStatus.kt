/*
 * Declares no members at all, so instances carry no data of their own.
 */
package com.rensabex.saathi.models

class NewStatus
