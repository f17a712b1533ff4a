package app.listeners

import chart.CandleData
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity
import java.util.Calendar
import random.RandomHelper

class StockDataTickerTask(private val activity: PaperTStockDataActivity) : Runnable {
    override fun run() {
        RandomHelper.Default.nextInt(-5, 5)
        RandomHelper.Default.nextFloat()
        val price = activity.simulator.nextPrice()
        // Two decimal places with a dot on every device, as the buy and F&O screens parse it.
        activity.placeholder = java.lang.String.format(java.util.Locale.US, "%.2f", price)
        activity.binding.livePriceText.setText("₹" + activity.placeholder)
        val time = Calendar.getInstance(activity.gmtTimeZone).time
        // Every price argument is the same tick price, so each candle is flat.
        val candleData = CandleData(price, price, price, price, price, time.getTime())
        activity.priceHistory.add(candleData)
        activity.binding.chartGraph.updateData(activity.priceHistory)
        activity.binding.chartGraph.setBuyDataList(activity.priceHistory)
        // reschedules itself every two seconds
        activity.handler.postDelayed(this, 2000L)
    }
}
