/*
 * Presenter lifecycle hooks, each an empty default, so implementers override only the ones they
 * need.
 */
package com.rensabex.saathi.ui.base

interface Presenter<T : Presenter.View> {

    fun onCreate() {

    }

    fun onResume() {

    }

    fun onPause() {

    }

    fun onStop() {

    }

    fun onStart() {

    }

    interface View
}
