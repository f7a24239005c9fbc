/*
 * Keeps a presenter through configuration changes and, once the ViewModel is cleared, calls its
 * onDestroyed and drops the reference.
 */
package com.rensabex.saathi.ui.base

import androidx.lifecycle.ViewModel

class BaseViewModel<V: BaseContract.View?, P: BaseContract.Presenter<V>?>: ViewModel() {


    var presenter: P? = null

    override fun onCleared() {
        super.onCleared()
        presenter?.onDestroyed()
        presenter = null
    }
}
