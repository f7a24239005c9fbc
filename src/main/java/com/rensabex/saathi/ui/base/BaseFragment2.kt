/*
 * Base for fragments that only name their layout. onCreateView inflates getLayOutView() without
 * attaching it, because the fragment manager adds the returned view to the container.
 */
package com.rensabex.saathi.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the layout named by getLayOutView.
 */
abstract class BaseFragment2 : Fragment() {

    abstract fun getChild(): Fragment

    @LayoutRes
    abstract fun getLayOutView(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayOutView(), container, false)
}
