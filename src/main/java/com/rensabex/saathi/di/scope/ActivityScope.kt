/*
 * Defines a javax.inject scope annotation that is kept at runtime so injectors can read it by
 * reflection.
 */
package com.rensabex.saathi.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
