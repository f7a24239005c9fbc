package com.rensabex.saathi.utils

import android.app.ProgressDialog
import android.content.Context
import androidx.annotation.StringRes

/**
 * A please-wait dialog with the given message, shown and dismissed around requests.
 */
class Progress(context: Context, @StringRes message: Int) : ProgressDialog(context) {

    init {
        setMessage(context.getString(message))
        setCancelable(false)
    }
}
