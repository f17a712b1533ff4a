/*
 * Advances the info screen's simulated price, records it as a flat candle and redraws the chart.
 * It posts itself back to activity.handler every two seconds, so it keeps running until removed
 * from that handler.
 */
package app.listeners

import chart.CandleData
import com.calvafen.stocktrading.paperTUi.PaperTStockInfoActivity
import java.util.Calendar
import random.RandomHelper

class StockInfoTickerTask(private val activity: PaperTStockInfoActivity) : Runnable {
    override fun run() {
        val rng = RandomHelper.Default
        rng.nextInt(-5, 5)
        rng.nextFloat()
        // random walk of up to 10 in either direction
        activity.simulator.price = activity.simulator.price + (((rng.nextDouble() - 0.5) * 2) * 10.0)
        activity.lastPrice = activity.simulator.price.toFloat()
        val time = Calendar.getInstance(activity.gmtTimeZone).time
        // Open, high, low and close are all the one new price, timestamped with the current time
        // in the screen's GMT zone.
        val candleData = CandleData(
            activity.simulator.price, activity.simulator.price,
            activity.simulator.price, activity.simulator.price, activity.simulator.price, time.getTime()
        )
        activity.priceHistory.add(candleData)
        activity.binding.klvKline.updateData(activity.priceHistory)
        activity.binding.klvKline.setBuyDataList(activity.priceHistory)
        activity.handler.postDelayed(this, 2000L)
    }
}
