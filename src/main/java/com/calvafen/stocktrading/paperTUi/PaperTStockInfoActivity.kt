/*
 * Shows one held position with a made-up live price. onCreate reads the position from two JSON
 * extras, back-fills priceHistory with a walk that ends at the buy price, and gives that same list
 * to the chart. StockInfoTickerTask, posted on a main-thread handler, and the connectivity
 * receiver both get this activity, and the setter of lastPrice keeps sellPrice and the price text
 * in step. onDestroy cancels the handler's tasks and unregisters the receiver that onCreate set
 * up.
 */
package com.calvafen.stocktrading.paperTUi

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.listeners.BaseStockActivity
import app.listeners.SellClickListener
import app.listeners.StockInfoSlideListener
import app.listeners.StockInfoTickerTask
import chart.CandleData
import app.ui.binding.StockInfoBinding
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel
import com.calvafen.stocktrading.paperTnetworkreceiver.paperTInternetReceiver
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import java.util.Locale
import java.util.TimeZone

/**
 * A held position (a Positions row): name, quantity, buy price and a live simulated price with its
 * chart; Sell opens the sell screen at the current price.
 */
class PaperTStockInfoActivity : BaseStockActivity() {

    lateinit var binding: StockInfoBinding
    lateinit var paperTMydataModel: PaperTMydataModel
    lateinit var stockModel: PaperTStockModel
    /** Holds the simulated price (the F&O screen's simulator); StockInfoTickerTask moves it every 2 s. */
    lateinit var simulator: PaperTFNOActivity.PriceSimulator
    lateinit var handler: Handler
    lateinit var internetReceiver: paperTInternetReceiver
    val gmtTimeZone: TimeZone = TimeZone.getTimeZone("GMT+00:00")
    val priceHistory = ArrayList<CandleData>()

    /** The current price as "%.2f" text, sent to the sell screen. */
    @JvmField
    var sellPrice: String = ""

    /** The latest simulated price; setting it also updates sellPrice and the shown price. */
    var lastPrice: Float = 0f
        set(value) {
            field = value
            // Locale.US keeps a dot as the decimal separator on every device, so 1234.5 becomes
            // "1234.50" for the sell screen.
            sellPrice = "%.2f".format(Locale.US, value)
            binding.txtPrice.text = "₹$sellPrice"
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StockInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdNetwork(this).loadBannerAdNetwork(Constant.BANNER_HOME)
        binding.titleBar.titleText.text = "Stock Info"
        binding.titleBar.backIcon.setOnClickListener { finish() }

        // Both extras hold the JSON of the position's stockData row.
        val gson = Gson()
        paperTMydataModel = gson.fromJson(intent.getStringExtra("stockData"), PaperTMydataModel::class.java)
        stockModel = gson.fromJson(intent.getStringExtra("stock"), PaperTStockModel::class.java)
        binding.txtName.text = paperTMydataModel.stockName
        binding.txtQuantity.text = stockModel.quantity.toString()
        binding.txtBuyPrice.text = "₹" + "%.2f".format(paperTMydataModel.price)

        // The chart is seeded with 91 flat candles 4 s apart: a random walk that ends at the buy
        // price, where the live price starts.
        simulator = PaperTFNOActivity.PriceSimulator(paperTMydataModel.price!!.toDouble())
        val pastPrices = ArrayList<Double>()
        var walk = simulator.price
        for (i in 0..90) {
            // Inserting at index 0 reverses the order. The first value added, the buy price, ends
            // up last, so the list runs from oldest to newest.
            pastPrices.add(0, walk)
            // Each step moves less than 10 either way: nextDouble 0.8 gives (0.8 - 0.5) * 20 =
            // +6.0.
            walk += (Random.nextDouble() - 0.5) * 2 * 10.0
        }
        // Each timestamp grows before it is used, so the oldest candle sits 356 s before now.
        var lastTime = System.currentTimeMillis() - 360000
        for (price in pastPrices) {
            lastTime += 4000
            priceHistory.add(CandleData(price, price, price, price, price.toFloat(), lastTime))
        }
        // This runs the setter, so binding must already be inflated. The price text and sellPrice
        // start at the buy price.
        lastPrice = simulator.price.toFloat()
        // The chart keeps this list itself, not a copy, so candles added to priceHistory later
        // show on its next draw.
        binding.klvKline.setDataList(priceHistory)
        binding.klvKline.setBuyDataList(priceHistory)

        val stockName = Ref.ObjectRef<String?>()
        stockName.element = stockModel.stockName
        val stockQty = Ref.ObjectRef<String>()
        stockQty.element = stockModel.quantity.toString()
        val stockId = Ref.ObjectRef<Int?>()
        stockId.element = stockModel.id
        binding.btnSell.setOnClickListener(SellClickListener(this, stockName, stockQty, stockId))

        internetReceiver = paperTInternetReceiver(StockInfoSlideListener(this))
        registerReceiver(internetReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        handler = Handler(Looper.getMainLooper())
        // The first tick runs once the main looper is free, after onCreate returns.
        handler.post(StockInfoTickerTask(this))
    }

    override fun onDestroy() {
        // A null token removes every pending task, so no tick runs against a destroyed screen.
        handler.removeCallbacksAndMessages(null)
        unregisterReceiver(internetReceiver)
        super.onDestroy()
    }
}
