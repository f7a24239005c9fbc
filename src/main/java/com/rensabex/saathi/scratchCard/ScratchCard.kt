/*
 * Keeps the grey cover in an offscreen bitmap. Finger strokes are drawn onto it with a clearing
 * paint, and onDraw copies it to the screen, so cleared pixels let the views beneath show through.
 * The bitmap is rebuilt whenever the size changes, and the scratched fraction is read from it when
 * the finger lifts.
 */
package com.rensabex.saathi.scratchCard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A grey layer over the views beneath it, which the user scratches off with a finger. After each
 * stroke the listener gets the fraction of the layer already scratched off (0 to 1).
 */
class ScratchCard(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var layer: Bitmap? = null
    private var layerCanvas: Canvas? = null
    private val stroke = Path()
    private val eraser = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        // 32 dp converted to pixels; for example, 64 px on a density-2 screen.
        strokeWidth = 32 * resources.displayMetrics.density
    }
    private var listener: ((ScratchCard, Float) -> Unit)? = null

    fun setOnScratchListener(listener: (view: ScratchCard, visiblePercent: Float) -> Unit) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // createBitmap rejects a zero width or height, so a collapsed view keeps its previous
        // layer.
        if (w > 0 && h > 0) {
            val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            // A fresh, fully grey layer, so scratches made before a resize are lost.
            layerCanvas = Canvas(bitmap).apply { drawColor(Color.LTGRAY) }
            layer = bitmap
        }
    }

    override fun onDraw(canvas: Canvas) {
        layer?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> stroke.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> stroke.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                stroke.lineTo(event.x, event.y)
                layerCanvas?.drawPath(stroke, eraser)
                // Cleared so the next touch starts a new path instead of joining this one.
                stroke.reset()
                invalidate()
                listener?.invoke(this, scratchedFraction())
                return true
            }
            else -> return true
        }
        // Down and move events reach here. The whole path so far is cleared again on each move,
        // and clearing pixels that are already clear changes nothing.
        layerCanvas?.drawPath(stroke, eraser)
        invalidate()
        return true
    }

    /**
     * Share of cleared pixels, counted on a grid of every 4th pixel each way.
     */
    private fun scratchedFraction(): Float {
        val bitmap = layer ?: return 0f
        var cleared = 0
        var total = 0
        for (y in 0 until bitmap.height step 4) {
            for (x in 0 until bitmap.width step 4) {
                total++
                if (Color.alpha(bitmap.getPixel(x, y)) == 0) cleared++
            }
        }
        // total is at least one, because the layer exists only with a positive size. A 100 by 100
        // layer gives 25 x 25 = 625 samples.
        return cleared.toFloat() / total
    }
}
