/*
 * Custom view that draws a price list as candles. Screens push lists in through setDataList or
 * setBuyDataList, and each call asks for a redraw. onDraw then scales every price between the
 * lowest low and the highest high, and splits the width evenly across the candles. Markers are
 * drawn after the candles, so they sit on top.
 */
package com.calvafen.stocktrading.paperTutilInfo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import chart.CandleData
import com.calvafen.stocktrading.R
import kotlin.math.max
import kotlin.math.min

/**
 * Candle chart of a price list, drawn in onDraw: each candle is a high-low line and a body
 * rectangle, scaled so the whole list fits the view; green when the close is not below the previous
 * close, red otherwise. Candles marked in the buy list get a vertical marker and a dot, green for an
 * up prediction (trend 1) and red for a down one (trend 0).
 */
class PaperTChartGraph(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** The screens stop a draw thread when they close; this view needs none, so it stays null. */
    var drawThread: DrawThread? = null

    /**
     * Empty until set, so onDraw draws nothing before the first list arrives.
     */
    private var dataList: List<CandleData> = emptyList()
    private var buyDataList: List<CandleData> = emptyList()

    private val density = resources.displayMetrics.density
    private val upPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.green)
        strokeWidth = density
    }
    private val downPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.coloTextRed)
        strokeWidth = density
    }

    /** The candles to draw; the list is read again on every draw, so it may keep growing. */
    fun setDataList(list: List<CandleData>) {
        dataList = list
        invalidate()
    }

    /** The candles whose marked entries show a trade marker. */
    fun setBuyDataList(list: List<CandleData>) {
        buyDataList = list
        invalidate()
    }

    /** Same as setDataList. */
    fun updateData(list: List<CandleData>) {
        setDataList(list)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dataList.isEmpty() || width == 0 || height == 0) return
        val lowest = dataList.minOf { it.low }
        val highest = dataList.maxOf { it.high }
        // When every candle has the same price, a range of 1.0 avoids dividing by zero, and all
        // prices map to the top pad.
        val range = if (highest > lowest) highest - lowest else 1.0
        val pad = 8 * density
        val usable = height - 2 * pad
        // The highest price maps to pad and the lowest to height - pad. With height 400 px and
        // density 2, pad is 16 and usable is 368, so a price midway lands at 200.
        fun y(price: Double): Float = (pad + (highest - price) / range * usable).toFloat()
        val step = width.toFloat() / dataList.size
        // The body fills 70% of the slot and is at least 1 px wide: 91 candles on 910 px give a 10
        // px slot and a 7 px body.
        val halfBody = max(step * 0.35f, 0.5f)

        // Because this starts from the first open, the first candle is coloured by its own open
        // and close.
        var previousClose = dataList[0].open
        dataList.forEachIndexed { index, candle ->
            val x = step * index + step / 2
            val paint = if (candle.close >= previousClose) upPaint else downPaint
            canvas.drawLine(x, y(candle.high), x, y(candle.low), paint)
            val top = min(y(candle.open), y(candle.close))
            // Forces at least 2 dp of height, so a candle whose open equals its close still shows
            // a bar.
            val bottom = max(max(y(candle.open), y(candle.close)), top + 2 * density)
            canvas.drawRect(x - halfBody, top, x + halfBody, bottom, paint)
            previousClose = candle.close
        }

        for (candle in buyDataList) {
            if (!candle.isMarked) continue
            // Matched by equals in dataList; a marked candle that is not in the drawn list gets no
            // marker.
            val index = dataList.indexOf(candle)
            if (index < 0) continue
            val x = step * index + step / 2
            val paint = if (candle.trend == 1) upPaint else downPaint
            canvas.drawLine(x, 0f, x, height.toFloat(), paint)
            canvas.drawCircle(x, y(candle.close), 4 * density, paint)
        }
    }

    /** What a screen stops when it closes: the callback is cleared and quit() ends it. */
    class DrawThread {
        var callback: Runnable? = null

        fun quit() {
            callback = null
        }
    }
}
