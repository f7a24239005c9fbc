/*
 * Declares a second javax.inject scope annotation, also retained at runtime and visible through
 * reflection.
 */
package com.rensabex.saathi.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
