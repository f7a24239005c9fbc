package com.rensabex.saathi.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A round bullet of bulletRadius px, in the text colour, followed by gapWidth px before the text.
 */
class CustomBulletSpan(private val bulletRadius: Int, private val gapWidth: Int) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // Only the first line of the span gets a bullet
        if ((text as Spanned).getSpanStart(this) != start) return
        val style = paint.style
        paint.style = Paint.Style.FILL
        canvas.drawCircle(x + dir * bulletRadius.toFloat(), (top + bottom) / 2f, bulletRadius.toFloat(), paint)
        paint.style = style
    }
}
