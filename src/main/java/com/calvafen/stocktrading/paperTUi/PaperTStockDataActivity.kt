/*
 * Shows a paper-trading stock detail screen whose chart and figures are generated at random from
 * the stock's price. onCreate builds the view binding by hand from the inflated layout, reads the
 * stock from JSON intent extras and checks the wishlist table to set up the save button. It then
 * seeds the chart with a random-walk PriceSimulator and fills every statistic from further
 * simulator steps and random numbers. A connectivity receiver is registered in onCreate and
 * unregistered in onDestroy, and a ticker task is posted to a main-thread Handler.
 */
package com.calvafen.stocktrading.paperTUi

import android.content.ContentValues.TAG
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.ui.binding.BannerAdContainerBinding
import app.ui.binding.StockDetailBinding
import app.ui.binding.TitleBarBinding
import chart.CandleData
import com.google.gson.Gson
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel
import com.calvafen.stocktrading.paperTnetworkreceiver.paperTInternetReceiver
import com.calvafen.stocktrading.paperTutilInfo.PaperTChartGraph
import app.stocklist.db.StockDatabase
import app.listeners.BaseStockActivity
import app.listeners.FnoModeClickListener
import app.listeners.FnoModeOrChartClickListener
import app.listeners.InfoOrBuyClickListener
import app.listeners.SaveStockClickListener
import app.listeners.StockDataSlideListener
import app.listeners.StockDataTickerTask
import app.listeners.WishlistToggleClickListener
import app.listeners.UnsavedWishlistToggleClickListener
import java.text.NumberFormat
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlin.random.nextInt

class PaperTStockDataActivity : BaseStockActivity() {


  lateinit var binding: StockDetailBinding
  /**
   * Registered in onCreate and unregistered unconditionally in onDestroy, so onCreate must reach
   * the registerReceiver call first.
   */
  lateinit var internetReceiver: paperTInternetReceiver
  /**
   * Created with no arguments in onCreate, so it runs posted tasks on the looper of the thread
   * that created it, the main thread.
   */
  lateinit var handler: Handler
  /**
   * Set only when the launching intent has extras, yet onCreate reads it right afterwards, so the
   * activity needs those extras.
   */
  lateinit var paperTMydataModel: PaperTMydataModel
  /**
   * Shared random walk: every nextPrice call moves the price for all later callers, so reordering
   * the calls in onCreate changes which value each field shows.
   */
  lateinit var simulator: PriceSimulator

  val gmtTimeZone: TimeZone = TimeZone.getTimeZone("GMT+00:00")
  /**
   * The same list instance is passed to the chart as both its data list and its buy list.
   */
  val priceHistory = ArrayList<CandleData>()
  /**
   * 100 * 60 * 60 is 360,000 ms, six minutes back; the 91 seeded candles add 4,000 ms each
   * (364,000 ms), so the last one is stamped 4 s after creation.
   */
  var lastTime = System.currentTimeMillis() - (100 * 60 * 60) // Initial timestamp
  lateinit var stockDetails: String
  lateinit var stock: String
  lateinit var dbHelper: StockDatabase
  /**
   * Compared with the "wishlistdata" extra; a match shows the save icon filled.
   */
  private var wishlistKey = "wishlistdata"

  /**
   * Filled through String.valueOf, so an absent extra becomes the text "null" and never matches
   * the key.
   */
  var wishlistData: String = ""
  var placeholder = ""
  override fun onBackPressed() {
    super.onBackPressed()

  }

  /**
   * Unregisters before super so the receiver is dropped while the activity is still valid.
   */
  override fun onDestroy() {
    unregisterReceiver(internetReceiver)
    super.onDestroy()
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inflated with no parent; the result becomes the content view further down.
    val rootView = layoutInflater.inflate(R.layout.activity_papert_stock_data, null, false)

    // Finds a child of the inflated layout, failing with the resource name of a missing id
    fun <T : View> requireView(id: Int): T =
      ViewBindings.findChildViewById<T>(rootView, id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    val avg = requireView<AppCompatTextView>(R.id.avg)
    val btnBuy = requireView<TextView>(R.id.btn_buy)
    val btnFno = requireView<TextView>(R.id.btn_fno)
    val buy = requireView<ProgressBar>(R.id.buy)
    val close = requireView<AppCompatTextView>(R.id.close)
    val div = requireView<AppCompatTextView>(R.id.div)
    val hold = requireView<ProgressBar>(R.id.hold)
    requireView<ImageView>(R.id.img_save)
    val klvKline = requireView<PaperTChartGraph>(R.id.klv_kline)
    val lwrCir = requireView<AppCompatTextView>(R.id.lwrCir)
    BannerAdContainerBinding.bind(requireView<View>(R.id.lyt_banner_ad))
    val markCap = requireView<AppCompatTextView>(R.id.markCap)
    val month = requireView<AppCompatTextView>(R.id.month)
    val monthRate = requireView<AppCompatTextView>(R.id.monthRate)
    val open = requireView<AppCompatTextView>(R.id.open)
    val sector = requireView<AppCompatTextView>(R.id.sector)
    val seekBar = requireView<SeekBar>(R.id.seekBar)
    val sell = requireView<ProgressBar>(R.id.sell)
    val todayHigh = requireView<AppCompatTextView>(R.id.todayHigh)
    val todayLow = requireView<AppCompatTextView>(R.id.todayLow)
    val toolbar = TitleBarBinding.bind(requireView<View>(R.id.toolbar))
    val txtBuy = requireView<AppCompatTextView>(R.id.txt_buy)
    val txtExpRaring = requireView<AppCompatTextView>(R.id.txt_expRaring)
    val txtHold = requireView<AppCompatTextView>(R.id.txt_hold)
    val txtName = requireView<TextView>(R.id.txt_Name)
    val txtPrice = requireView<TextView>(R.id.txt_price)
    val txtSell = requireView<AppCompatTextView>(R.id.txt_sell)
    val txtStockName = requireView<TextView>(R.id.txt_stockName)
    val uprCir = requireView<AppCompatTextView>(R.id.uprCir)
    val volume = requireView<AppCompatTextView>(R.id.volume)
    val weekRate = requireView<AppCompatTextView>(R.id.weekRate)
    val weekSeekBar = requireView<SeekBar>(R.id.weekSeekBar)
    val year = requireView<AppCompatTextView>(R.id.year)
    val yearHigh = requireView<AppCompatTextView>(R.id.yearHigh)
    val yearLow = requireView<AppCompatTextView>(R.id.yearLow)
    val yearRate = requireView<AppCompatTextView>(R.id.yearRate)
    val ytd = requireView<AppCompatTextView>(R.id.ytd)
    // The layout root must be a LinearLayoutCompat, otherwise this cast throws ClassCastException.
    val root = rootView as LinearLayoutCompat
    // Arguments are positional, so their order must match the constructor's parameters; later code
    // reaches these views only through the binding's property names.
    binding = StockDetailBinding(
      root, avg, btnBuy, btnFno, buy,
      close, div, hold, klvKline, lwrCir, markCap,
      month, monthRate, open, sector, seekBar,
      sell, todayHigh, todayLow, toolbar, txtBuy,
      txtExpRaring, txtHold, txtName, txtPrice, txtSell,
      txtStockName, uprCir, volume, weekRate, weekSeekBar,
      year, yearHigh, yearLow, yearRate, ytd
    )
    setContentView(root)
    AdNetwork(this).loadBannerAdNetwork(Constant.BANNER_HOME)

    dbHelper = StockDatabase(this)

    binding.titleBar.titleText.text = "Stock Details"
    binding.titleBar.backIcon.setOnClickListener(FnoModeClickListener(this, 1))
    binding.fnoButton.setOnClickListener(FnoModeOrChartClickListener(this, 1))
    val rnd = Random
    // Bid, ask and margin are three non-negative shares that always add up to 100: bid is drawn
    // from 0..100, ask from 0..(100 - bid), and margin takes the rest. For example, bid 30 and ask
    // 50 give margin 20.
    val bidRate = rnd.nextInt(0..100)
    val askRate = rnd.nextInt(0..100 - bidRate)
    val margin = 100 - bidRate - askRate

    val intent = getIntent()
    if (intent.getExtras() != null) {

      // A missing extra becomes the text "null" through toString before it reaches Gson.
      stockDetails = intent.getStringExtra("stockData").toString()
      val gson = Gson()
      paperTMydataModel = gson.fromJson(stockDetails, PaperTMydataModel::class.java)
      wishlistData = java.lang.String.valueOf(intent.getStringExtra("wishlistdata"))
      stock = intent.getStringExtra("stock").toString()
      val gson1 = Gson()
      // Gson throws on malformed JSON, which aborts onCreate.
      val stockModel: PaperTStockModel = gson1.fromJson(stock, PaperTStockModel::class.java)

      binding.stockNameText.text = paperTMydataModel.stockName
      binding.nameText.text = paperTMydataModel.stockName
    }
    val stockName = paperTMydataModel.stockName
    val stockPrice = paperTMydataModel.price
    var saveButton = findViewById<ImageView>(R.id.img_save)

    // When the launching screen passed the wishlist marker, the save icon starts filled.
    if (wishlistKey == wishlistData) {
      saveButton.setImageResource(R.drawable.ic_save_fill)
      saveButton.setOnClickListener(SaveStockClickListener(this, holder(saveButton)))
    }

    var flag: Boolean? = null

    // Whether the stock is already in the wishlist
    flag = stockName?.let {
      val db = dbHelper.readableDatabase
      val cursor = db.rawQuery("SELECT * FROM wishlist WHERE stockName = ?", arrayOf(stockName))
      val flag = cursor.count > 0
      cursor.close()
      db.close()
      flag
    }

    // The listeners get boxed references, so they can flip the saved state and icon on each click.
    if (flag == true) {
      saveButton.setImageResource(R.drawable.ic_save_fill)
      saveButton.setOnClickListener(
        WishlistToggleClickListener(holder(flag), holder(saveButton),this,holder(stockName),holder(stockPrice))
      )
    } else {
      saveButton.setOnClickListener(
        UnsavedWishlistToggleClickListener(holder(flag), holder(saveButton), this, holder(stockName), holder(stockPrice))
      )
    }

    // A null price throws here because of !!.
    val initialPrice = stockPrice!!.toDouble()
    simulator = PriceSimulator(initialPrice)
    // 0..90 is inclusive, giving 91 candles; open, high, low and close all use one price, so every
    // seeded candle is flat.
    for (i in 0..90) {

      val price = simulator.nextPrice()
      lastTime += 4000
      val kLineData = CandleData(price, price, price, price, price.toFloat(), lastTime)
      priceHistory.add(kLineData)
    }
    binding.chartGraph.setDataList(priceHistory)

    binding.chartGraph.setBuyDataList(priceHistory)
    internetReceiver = paperTInternetReceiver(
      StockDataSlideListener(this)
    )



    binding.buyButton.setOnClickListener(
      InfoOrBuyClickListener(this,1)
    )


    // Listens for connectivity changes until onDestroy unregisters it.
    registerReceiver(internetReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

    handler = Handler()




    // Posted once at the end of setup; the task gets the activity itself.
    handler.post(StockDataTickerTask(this))

    // Both seek bars are display only and get a random position in 0..99, since nextInt's upper
    // bound is exclusive.
    binding.rangeSeekBar.isEnabled = false
    binding.zoomSeekBar.isEnabled = false


    binding.rangeSeekBar.progress = rnd.nextInt(0, 100)
    binding.zoomSeekBar.progress = rnd.nextInt(0, 100)
    val shsResult = rnd.nextDouble(0.0, 1.0).toFloat()
    val toNextShs = rnd.nextInt(50, 500)
    // Next walk price plus a fraction in [0, 1) plus an integer in [50, 500). For example, 1000 +
    // 0.25 + 120 shows 1120.25.
    val shsRateResult = simulator.nextPrice().toFloat() + shsResult + toNextShs
    val formatShs = "%.2f".format(shsRateResult)
    binding.sharesText.text = formatShs

    val openResult = rnd.nextDouble(0.0, 1.0).toFloat()
    val openNext = rnd.nextInt(700, 1000)
    // Subtracts 700 to 999 plus a fraction, so a price of 1000 with 0.5 and 800 shows 199.50.
    val openRateResult = simulator.nextPrice().toFloat() - openResult - openNext
    val formatOpen = "%.2f".format(openRateResult)
    binding.openText.text = formatOpen

    val dayLowResult = rnd.nextDouble(0.0, 1.0).toFloat()
    val dayLowNextValue = rnd.nextInt(50, 500)
    val dayLowRateResult = simulator.nextPrice().toFloat() + dayLowResult - dayLowNextValue
    val formatDayLow = "%.2f".format(dayLowRateResult)
    binding.dayLowText.text = formatDayLow

    val lowLastPref = rnd.nextInt(0, 20)
    val lowResult = rnd.nextDouble(0.0, 1.0).toFloat()
    // Reads the day-low text back; NumberFormat uses the default locale, like the "%.2f"
    // formatting above, so the decimal separator agrees. The low is then the day low minus a
    // fraction and 0 to 19.
    val lowRate = (NumberFormat.getInstance().parse(binding.dayLowText.text.toString()).toFloat() - lowResult - lowLastPref)
    val formatLow = "%.2f".format(lowRate)
    binding.lowText.text = formatLow

    val weekRate1 = rnd.nextDouble(90.0, 100.0).toFloat()
    val formatWeek1 = "%.2f".format(weekRate1)
    binding.weekHighText.text = formatWeek1

    // Drawn from [0, 0.1), so two decimals show 0.00 up to 0.10.
    val weekRate2 = rnd.nextDouble(0.0, 0.1).toFloat()
    val formatWeek2 = "%.2f".format(weekRate2)
    binding.highText.text = formatWeek2


    val betaRate = rnd.nextDouble(-2.0, 2.0).toFloat()
    val formatBeta = "%.2f".format(betaRate)
    binding.betaText.text = "$formatBeta%"

    // Always 1.5 times beta. For example, beta 1.20 gives 1.80%.
    val prevRate = betaRate / 2.0f + betaRate
    val formatPrev = "%.2f".format(prevRate)
    binding.prevCloseText.text = "$formatPrev%"

    val dayHighRate = rnd.nextDouble(1.0, 10.0).toFloat()
    val formatDayHigh = "%.2f".format(dayHighRate)
    binding.dayHighText.text = "$formatDayHigh%"

    // 1.5 times the day-high value, so it lies in [1.5, 15).
    val yieldRate = dayHighRate / 2.0f + dayHighRate
    val formatYield = "%.2f".format(yieldRate)
    binding.yieldText.text = "$formatYield%"

    val avgRate = rnd.nextDouble(10.0, 30.0).toFloat()
    val formatAvg = "%.2f".format(avgRate)
    binding.averageText.text = "$formatAvg%"

    // 1.5 times the average, so it lies in [15, 45).
    val rangeLowRate = avgRate / 2.0f + avgRate
    val formatRangeLow = "%.2f".format(rangeLowRate)
    binding.rangeLowText.text = "$formatRangeLow%"

    val sellFactor = rnd.nextInt(-10, 10)

    val randomValue = rnd.nextFloat()
    val priceNext = simulator.nextPrice().toFloat()
    // Sell is 10.5 below and buy 15.5 above the same walk price, so the two always differ by 26.
    val sellRate = (priceNext) - 10.5
    val buyPrice = (priceNext) + 15.5

    val sellRateFormat = "%.2f".format(sellRate)
    val buyRateFormat = "%.2f".format(buyPrice)
    binding.sellText.text = sellRateFormat
    binding.buyText.text = buyRateFormat


    val volLow = rnd.nextInt(-100, 80)

    val randomValue2 = rnd.nextFloat()
    val priceNext2 = simulator.nextPrice().toFloat()
    // Volume and range high come from one walk price: 100.5 below and 80.3 above it.
    val volumeRateNormal = (priceNext2) - 100.5
    val rangeHighNormal = (priceNext2) + 80.3
    val volumeRateNormalFormat = "%.2f".format(volumeRateNormal)
    val rangeHighNormalFormat = "%.2f".format(rangeHighNormal)
    binding.volumeText.text = volumeRateNormalFormat
    binding.rangeHighText.text = rangeHighNormalFormat


    // Drawn from [2,000,000, 3,000,000) and shown in epsText.
    val marketCapNext = rnd.nextInt(2000000, 3000000)
    // askText shows the largest of the three shares. If bid and ask tie above margin, it shows
    // that share. For example, 40/40/20 shows 40%.
    if (bidRate >= askRate && bidRate > margin) {
      binding.askText.text = "$bidRate%"
    } else if (askRate > bidRate && askRate > margin) {
      binding.askText.text = "$askRate%"
    } else {
      binding.askText.text = "$margin%"
    }
    // Each share appears both as text and as the progress of its own bar, so the bars also add up
    // to 100.
    binding.bidText.text = "$bidRate%"
    binding.loadingBar.progress = bidRate
    binding.marketCapText.text = "$askRate%"
    binding.chartLoadingBar.progress = askRate
    binding.marginText.text = "$margin%"
    binding.volumeLoadingBar.progress = margin
    binding.epsText.text = marketCapNext.toString()

    // Parses back the integer just written, so close is 2,010,000 to 3,009,999.
    val closeNext = binding.epsText.text.toString().toInt() + 10000
    binding.closeText.text = closeNext.toString()

    val epsResult = rnd.nextDouble(0.0, 1.0).toFloat()
    // Integer halving plus a Float fraction, shown with plain toString rather than "%.2f". Float
    // keeps about seven significant digits, so 2,500,001 becomes 1,250,000 + 0.37, shown as
    // 1250000.4.
    val epsRateResult = (binding.epsText.text.toString().toInt() / 2) + epsResult
    val formatEps = epsRateResult.toString()
    binding.titleText.text = formatEps

  }


  /**
   * Holds the current price as mutable state, so every call moves on from the last result; the
   * price is unbounded and can go negative over many steps.
   */
  class PriceSimulator(private var currentPrice: Double) {

    fun nextPrice(): Double {
      // Random step between -10 and +10
      val randomPriceChange = (Random.nextDouble() - 0.5) * 2 * 10.0

      // For example, a draw of 0.8 gives (0.3) * 20 = +6.
      currentPrice += randomPriceChange
      Log.d(TAG, "generateNextPrice: ------1currentPrice   $currentPrice")
      return currentPrice
    }
  }


  /**
   * Boxes a value for the wishlist listeners, which read and replace its element, so the toggle
   * keeps its state between clicks.
   */
  private fun <T> holder(value: T): Ref.ObjectRef<T> = Ref.ObjectRef<T>().also { it.element = value }

  companion object {
    /** Back icon of the title bar. */
    @JvmStatic
    fun goBack(activity: PaperTStockDataActivity) {
      // Goes through the activity's override, which only delegates to super.
      activity.onBackPressed()
    }
  }
}
