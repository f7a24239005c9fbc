/*
 * On each timer tick, this task posts work to the vpHome pager's UI thread and advances the pager
 * one page. The page counter is shared by reference, so it keeps counting across runs.
 */
package com.rensabex.saathi.ui.components.signifysaathi.home

import com.rensabex.saathi.R
import com.rensabex.saathi.custom.DynamicHeightViewPager

import java.util.TimerTask

import kotlin.jvm.internal.Ref

class RunTimerTask(private val activity: SignifyHomeActivity, private val pageCounter: Ref.IntRef) : TimerTask() {
    override fun run() {

        activity.findViewById<DynamicHeightViewPager?>(R.id.vpHome)?.post {
            if (activity.size > 0) {
                val vpHomeBanner: DynamicHeightViewPager? = activity.findViewById(R.id.vpHome)
                // The modulo wraps the index. With size 3, a counter of 4 selects page 1.
                vpHomeBanner?.setCurrentItem(pageCounter.element % activity.size)
                pageCounter.element++
            }
        }

    }
}
