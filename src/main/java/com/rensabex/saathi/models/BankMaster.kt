/*
 * Declares no members, so an instance carries no data of its own.
 */
package com.rensabex.saathi.models

class BankMaster
