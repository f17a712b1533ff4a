/*
 * Runs a simulated options-style trading screen for one stock, whose name and price come from the
 * launching intent. onCreate checks the layout for each required view and builds ChartBinding from
 * them. It then loads the balance and the prediction counters from the "MyAppPreferences"
 * preferences, seeds chartData with 91 random-walk candles through PriceSimulator, and posts
 * RefreshRunnable on a Handler. addTick extends the same random walk and list one candle at a time
 * and pushes the whole list to the chart. A trade starts through showInterstitialAd, which falls
 * back to showTradeViews when no ad is loaded; showTradeViews starts a TradeCountdownTimer of
 * durationMillis, the value that updateDurationViews sets. onDestroy tears down the chart draw
 * thread, media player, runnable, timer and receiver, so it relies on the lateinit fields that
 * onCreate assigns.
 */
package com.calvafen.stocktrading.paperTUi

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.AdsNotLoaded
import com.calvafen.stocktrading.adsSettings.AdsPref
import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.paperTnetworkreceiver.paperTInternetReceiver
import com.calvafen.stocktrading.paperTutilInfo.PaperTChartGraph
import app.listeners.AdsDismissListener
import app.listeners.BaseStockActivity
import app.listeners.DecreaseQuantityClickListener
import app.listeners.FnoActionClickListener
import app.listeners.FnoModeClickListener
import app.listeners.FnoModeOneClickListener
import app.listeners.FnoModeOrChartClickListener
import app.listeners.IncreaseQuantityClickListener
import app.listeners.InfoDialogClickListener
import app.listeners.ReviewOrAddStockClickListener
import app.listeners.PanelAnimationListener
import app.listeners.RefreshRunnable
import app.listeners.TradeButtonClickListener
import app.listeners.TradeCountdownTimer
import app.ui.binding.BannerAdContainerBinding
import app.ui.binding.ChartBinding
import app.ui.binding.TitleBarBinding
import app.stocklist.db.StockDatabase
import chart.CandleData
import java.util.Calendar
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.thekhaeng.pushdownanim.PushDownAnim
import java.util.TimeZone

class PaperTFNOActivity : BaseStockActivity() {
    /**
     * addTick passes this zone to Calendar.getInstance. The epoch-millisecond value it reads back
     * through time.time is the same whatever the zone; the zone only changes how the calendar
     * fields read.
     */
    val gmtZone: TimeZone = TimeZone.getTimeZone("GMT+00:00")

    /**
     * Assigned once in onCreate, and only after every required view has been found. Its titleBar
     * supplies backIcon, titleText and infoIcon.
     */
    lateinit var binding: ChartBinding
    /**
     * Holds the running price. The seed loop in onCreate and addTick both read it and write it
     * back, so each new candle continues the walk from the previous one rather than from the
     * starting price.
     */
    lateinit var simulator: PriceSimulator
    /**
     * Index in chartData of the most recently marked candle. addTick sets it to chartData.size
     * before the add, which is exactly the index the new candle lands at. With 91 seeded candles,
     * the first marked tick gets index 91.
     */
    var markerIndex: Int = 0
    lateinit var handler: Handler
    /**
     * This single instance is posted in onCreate and passed to removeCallbacks in onDestroy. The
     * same object has to be used both times for the removal to match.
     */
    lateinit var numberGeneratorRunnable: RefreshRunnable

    /**
     * The only candle list. The seed loop and addTick append to it, and the same instance goes to
     * both setDataList and setBuyDataList. Nothing in this class removes entries.
     */
    val chartData = ArrayList<CandleData>()
    /**
     * Starts six minutes (360000 ms) before the activity object is built. The seed loop adds 4000
     * ms per candle, so the first seeded candle sits at -356000 ms and the 91st at -360000 + 91 ×
     * 4000 = +4000 ms relative to that moment.
     */
    var lastTickTime: Long = System.currentTimeMillis() - 360000
    /**
     * Null until addTick is called with isMarked true. After that it is the last marked candle
     * object, the one stored in chartData at markerIndex.
     */
    var markedTick: CandleData? = null

    /**
     * txtOneSec, txtTwoSec and txtOneMin are the duration choices that updateDurationViews
     * colours. txtDuration shows the chosen length as text.
     */
    lateinit var txtOneSec: TextView
    lateinit var txtTwoSec: TextView
    lateinit var txtDuration: TextView
    lateinit var txtInvest: TextView


    /**
     * The three amounts 15, 30 and 50. This class never reads them itself; investIndex, also a
     * plain field, sits beside them.
     */
    @JvmField
    val investOptions = intArrayOf(15, 30, 50)
    /**
     * Only the values 1, 2 and 3 have effect in updateDurationViews, giving 15, 30 and 60 seconds.
     * The initial 0 matches no branch, so durationMillis keeps its default and no label is
     * recoloured.
     */
    @JvmField
    var durationIndex: Int = 0
    /**
     * Nothing here creates it. onDestroy releases it when it is set and then clears it to null in
     * every case.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null

    lateinit var txtPrice: TextView
    lateinit var txtAmount: TextView
    lateinit var txtOneMin: TextView
    lateinit var txtStockName: TextView
    /**
     * Created in onCreate from ReviewManagerFactory for this activity.
     */
    @JvmField
    var reviewManager: ReviewManager? = null

    /**
     * llUp and llCall are the two trade buttons. onCreate gives both the same press animation and
     * one shared TradeButtonClickListener.
     */
    lateinit var llUp: LinearLayoutCompat
    lateinit var llCall: LinearLayoutCompat
    lateinit var btnMinus: AppCompatImageView
    lateinit var btnPlus: AppCompatImageView
    /**
     * Assigned by findViewById in onCreate and returned by getKlineChart. onDestroy stops the draw
     * thread it holds.
     */
    lateinit var klvKline: PaperTChartGraph
    lateinit var dbHelper: StockDatabase
    /**
     * Length handed to each new TradeCountdownTimer. Its default of 30000 is the same value branch
     * 2 of updateDurationViews sets.
     */
    var durationMillis: Long = 30000L
    /**
     * Copied once from txtInvest in onCreate, so it reflects the layout's initial text until other
     * code changes it.
     */
    @JvmField
    var investText: String = ""
    /**
     * Read from the "name" extra when the intent has extras. If the bundle exists but lacks the
     * key, String.valueOf on the null result stores the text "null". If there are no extras at
     * all, the field stays empty.
     */
    @JvmField
    var stockName: String = ""
    /**
     * Raw "price" extra. onCreate strips it to digits and dots before parsing it into stockPrice.
     */
    var stockPriceText: String = ""
    /**
     * Both dialog methods reassign this field. The OK lambda in showCheckPredictionDialog reads
     * the field when it is clicked, so it dismisses whichever dialog the field holds at that
     * moment.
     */
    lateinit var infoDialog: AlertDialog
    /**
     * llUpDisable and llDownDisable are overlays that showTradeViews makes visible when a trade
     * starts.
     */
    lateinit var llUpDisable: View
    lateinit var llDownDisable: View
    lateinit var txtPut: TextView
    lateinit var txtCall: TextView
    /**
     * Created at the very end of onCreate. Both save methods call apply, which commits to memory
     * at once and writes to disk in the background.
     */
    lateinit var prefsEditor: SharedPreferences.Editor
    lateinit var dialogHistory: AlertDialog
    /**
     * llStockView, llQty and llDuration start in whatever state the layout gives them, and
     * showTradeViews makes all three visible.
     */
    lateinit var llStockView: View
    lateinit var llQty: View
    lateinit var llDuration: View
    var pendingAmount: Float = 0f
    @JvmField
    var investIndex = 0
    /**
     * Replaced each time showTradeViews runs. onDestroy cancels only the timer the field holds at
     * that point.
     */
    var tradeTimer: TradeCountdownTimer? = null
    /**
     * Registered in onCreate for connectivity broadcasts and unregistered in onDestroy. That
     * pairing is what keeps unregisterReceiver from being called on a receiver that was never
     * registered.
     */
    lateinit var internetReceiver: paperTInternetReceiver
    /**
     * Loaded from the "totalAmount" key in onCreate, defaulting to 0 on first run, and shown in
     * txtAmount.
     */
    @JvmField
    var totalAmount: Float = 0f
    /**
     * Loaded from "predictionRight" in onCreate and written back under the same key by
     * savePredictionRight.
     */
    var predictionRight: Int = 0
    /**
     * Loaded from "predictionTotal" in onCreate and written back by savePredictionTotal.
     */
    @JvmField
    var predictionTotal: Int = 0
    var profit: Float = 0f
    var pendingText: String = ""
    var pendingPriceText: String = ""
    var pendingNameText: String = ""
    /**
     * The price extra parsed to a Float. It seeds PriceSimulator as a Double.
     */
    var stockPrice: Float = 0f

    @JvmField
    var balanceText: String = ""
    var statusText: String = ""
    lateinit var adNetwork: AdNetwork
    /**
     * Set by showTradeViews to R.drawable.sell for tradeType 1 and to R.drawable.buy for tradeType
     * 2.
     */
    var tradeIconRes = 0
    @JvmField
    var tradeType = 0
    var priceText = ""
    @JvmField
    var currentPrice: Float = 0f

    /**
     * savePredictionRight is static and takes the activity as a parameter, so callers need an
     * activity reference rather than a receiver. It writes that activity's predictionRight under
     * the "predictionRight" key.
     */
    companion object {
        fun savePredictionRight(activity: PaperTFNOActivity) {
            activity.prefsEditor.putInt("predictionRight", activity.predictionRight)
            activity.prefsEditor.apply()
        }


    }

    /**
     * Gives code outside the class a way to reach the base back behaviour. Since onBackPressed
     * here only calls super, the two currently behave the same.
     */
    fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * Persists the in-memory counter under "predictionTotal". It needs prefsEditor, so it must not
     * run before onCreate has finished.
     */
    fun savePredictionTotal() {
        prefsEditor.putInt("predictionTotal", predictionTotal)
        prefsEditor.apply()
    }

    /**
     * Inflates dialog_checkprediction with no parent, because AlertDialog supplies its own window.
     * The info text, subtitle and button label each come from decodeBase64 applied to the UTF-8
     * bytes of a constant string.
     */
    fun showCheckPredictionDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView: View = inflater.inflate(R.layout.dialog_checkprediction, null)
        builder.setView(dialogView)
        val txtOkay = dialogView.findViewById<TextView>(R.id.btn_retry)
        val txtInfo = dialogView.findViewById<TextView>(R.id.txt_info)
        val txtSubTitle = dialogView.findViewById<TextView>(R.id.txt_subTitle)
        txtInfo.text =
            decodeBase64("Tm90IHN1ZmZpY2llbnQgYmFsYW5jZS4g".toByteArray(Charsets.UTF_8))
        txtSubTitle.text =
            decodeBase64("U29ycnksIHRoZSBiYWxhbmNlIGlzIG5vdCBhdmFpbGFibGUgYXQgdGhlIG1vbWVudC4g".toByteArray(
                Charsets.UTF_8
            ))
        txtOkay.text = decodeBase64("T2theQ==".toByteArray(Charsets.UTF_8))
        txtOkay.setOnClickListener {
            infoDialog.dismiss()
        }
        infoDialog = builder.create()
        // A transparent window background lets the inflated layout's own background and shape
        // show, instead of the default dialog frame.
        infoDialog.window?.setBackgroundDrawableResource(R.color.colorTransparent)
        infoDialog.show()

    }

    /**
     * klvKline is lateinit, so calling this before onCreate assigns it throws
     * UninitializedPropertyAccessException. onDestroy calls it too.
     */
    fun getKlineChart(): PaperTChartGraph {
        return klvKline
    }


    /**
     * Appends one candle that continues the random walk from simulator.price, stores the new price
     * both as text and as a float, and hands the whole list to the chart again. isMarked and trend
     * are stored inside the candle, and a marked candle also updates markerIndex and markedTick.
     */
    fun addTick(trend: Int, isMarked: Boolean) {
        kotlin.random.Random.Default.nextInt(-5, 5)
        kotlin.random.Random.Default.nextFloat()
        // nextDouble() is in [0, 1), so the step is in [-10, 10). For example, 0.75 gives (0.25) ×
        // 2 × 10 = 5.0, so a price of 100.0 becomes 105.0.
        val randomValue = (kotlin.random.Random.Default.nextDouble() - 0.5) * 2 * 10
        val newPrice = simulator.price + randomValue
        simulator.price = newPrice
        // Formatted with a dot for the decimal separator on every device, as it is parsed back.
        priceText = java.lang.String.format(java.util.Locale.US, "%.2f", newPrice)
        // The Float copy can drop precision compared with the Double kept in simulator.price,
        // which is why the walk continues from the Double.
        currentPrice = newPrice.toFloat()

        // The binding's chart view is only checked here; the chart is updated through getKlineChart()
        val chartView: PaperTChartGraph = binding.chartGraph
        // Epoch milliseconds at the moment of the tick. Unlike the seeded candles, these
        // timestamps come from the clock rather than from lastTickTime.
        val timestamp = Calendar.getInstance(gmtZone).time.time
        // The same price fills all five numeric slots, so each candle here has no spread between
        // its values. The marked flag and trend ride along for the chart to use.
        val newCandle = CandleData(newPrice, newPrice, newPrice, newPrice, newPrice, timestamp, isMarked, trend)
        // markerIndex must be taken before the add, because chartData.size is the new candle's
        // index only at this point.
        if (isMarked) {
            markerIndex = chartData.size
            markedTick = newCandle
        }
        chartData.add(newCandle)
        // The full list goes in on every tick, not just the new candle, and the same ArrayList
        // instance serves as both the data list and the buy list.
        getKlineChart().setDataList(chartData)
        getKlineChart().setBuyDataList(chartData)
    }


    // Method to show the congrats dialog
    fun showCongratsDialog() {
        // Builds the reward dialog from the diailog_notify layout. All three texts are produced by
        // decodeBase64 from constant strings, and the button is wired to
        // ReviewOrAddStockClickListener with this activity and 0.
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.diailog_notify, null)
        builder.setView(dialogView)

        // Initialize views
        val txtOkay = dialogView.findViewById<TextView>(R.id.btn_retry)
        val txtTitle = dialogView.findViewById<TextView>(R.id.dailog_title)
        val txtInfo = dialogView.findViewById<TextView>(R.id.dailog_info)

        // Set text values
        txtTitle.text = decodeBase64("Q29uZ3JhdHVsYXRpb25zISE=".toByteArray(Charsets.UTF_8))
        txtInfo.text =
            decodeBase64("SGV5IGR1ZGUsIHlvdSBqdXN0IGdvdCB5b3VyIGVhc3kgcmV3YXJkLCBmZWVsIHByb3VkPyDwn5iKIHRoZW4gcGxlYXNlIGdpdmUgdXMgNSBzdGFyIHJhdGluZywgd2Ugd2lsbCBnaXZlIHlvdSBtb3JlIPCfkrUgbGlrZSB0aGlzLg==".toByteArray(
                Charsets.UTF_8
            ))
        txtOkay.text = decodeBase64("WWVzLCBTdXJl".toByteArray(Charsets.UTF_8))

        // Set click listener
        txtOkay.setOnClickListener(ReviewOrAddStockClickListener(this, 0))

        // Configure and show the dialog
        infoDialog = builder.create()
        // Same transparent-window treatment as the other dialog. Assigning infoDialog here
        // replaces whatever dialog the field held before.
        infoDialog.window?.setBackgroundDrawableResource(R.color.colorTransparent)
        infoDialog.show()
    }


    /**
     * Maps durationIndex to a countdown length and recolours the three labels, drawing the chosen
     * one in black and the others in gray. For example, index 2 sets durationMillis to 30000,
     * shows "00:30 sec" and blackens txtTwoSec.
     */
    fun updateDurationViews() {
        val selectedColor: Int = resources.getColor(R.color.black)
        val unselectedColor: Int = resources.getColor(R.color.colorGray)

        // Index 0 or any value above 3 matches no branch, so the previous duration and colours
        // stay as they were.
        when (durationIndex) {
            1 -> {
                txtDuration.text = "00:15 sec"
                durationMillis = 15000L
                txtOneSec.setTextColor(selectedColor)
                txtTwoSec.setTextColor(unselectedColor)
                txtOneMin.setTextColor(unselectedColor)
            }

            2 -> {
                durationMillis = 30000L
                txtDuration.text = "00:30 sec"
                txtOneSec.setTextColor(unselectedColor)
                txtTwoSec.setTextColor(selectedColor)
                txtOneMin.setTextColor(unselectedColor)
            }

            3 -> {
                durationMillis = 60000L
                txtDuration.text = "00:60 sec"
                txtOneSec.setTextColor(unselectedColor)
                txtTwoSec.setTextColor(unselectedColor)
                txtOneMin.setTextColor(selectedColor)
            }
        }
    }


    /**
     * Asks AdNetwork to show the interstitial for INTERSTITIAL_POST_LIST, using the dashboard
     * interval from adsPref. When no ad is loaded, the callback starts the trade directly through
     * showTradeViews. The dismiss path belongs to the AdsDismissListener registered for this same
     * placement in onCreate.
     */
    fun showInterstitialAd() {
        // adsPref!! throws if adsPref is null, so this relies on onCreate having set it.
        adNetwork.showInterstitialAdNetwork(
            Constant.INTERSTITIAL_POST_LIST,
            adsPref!!.dashboardInterstitialAdsInterval,
            object : AdsNotLoaded {
                override fun adsNotLoaded() {
                    showTradeViews()
                }
            }
        )
    }

    /**
     * The two branches differ only in the icon chosen. Each creates and starts a fresh
     * TradeCountdownTimer of durationMillis, then shows the disable overlays and the stock,
     * duration and quantity panels.
     */
    fun showTradeViews() {
        if (tradeType == 1) {
            tradeTimer = TradeCountdownTimer(this, durationMillis)
            tradeTimer!!.start()
            llUpDisable.visibility = View.VISIBLE
            llDownDisable.visibility = View.VISIBLE
            tradeIconRes = R.drawable.sell
            llStockView.visibility = View.VISIBLE
            llDuration.visibility = View.VISIBLE
            llQty.visibility = View.VISIBLE
        } else if (tradeType == 2) {
            tradeTimer = TradeCountdownTimer(this, durationMillis)
            tradeTimer!!.start()
            llUpDisable.visibility = View.VISIBLE
            llDownDisable.visibility = View.VISIBLE
            tradeIconRes = R.drawable.buy
            llStockView.visibility = View.VISIBLE
            llDuration.visibility = View.VISIBLE
            llQty.visibility = View.VISIBLE
        }
    }

    /**
     * Only defers to the base class, so the back key and callSuperOnBackPressed have the same
     * effect.
     */
    override fun onBackPressed() {
        super.onBackPressed()


    }

    /**
     * A mutable Double holder, so the random walk keeps full precision between steps while the UI
     * shows two decimals. It is a nested, not inner, class, so it holds no reference to the
     * activity.
     */
    class PriceSimulator(initialPrice: Double) {
        var price: Double = initialPrice
    }


    /**
     * Inflating with a null parent and attachToRoot false returns the layout's root view itself,
     * which the checks below search and which later becomes the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = layoutInflater.inflate(R.layout.activity_papert_fno, null, false)
        // missingId always holds the id of the view being checked next, so when any lookup below returns
        // null, control falls out of the nesting to the throw at the end of onCreate, and the
        // message names that exact resource.
        var missingId = R.id.duration;
        // Every required id is checked in a fixed order, and the setup below runs only once all of
        // them are present. Views needed later are kept as locals so they can be passed to
        // ChartBinding.
        if (ViewBindings.findChildViewById<TextView>(inflate, R.id.duration) != null) {
            missingId = R.id.klv_kline;
            val chartView = ViewBindings.findChildViewById<PaperTChartGraph>(inflate, R.id.klv_kline)
            if (chartView != null) {
                missingId = R.id.ll_call;
                if (ViewBindings.findChildViewById<LinearLayoutCompat>(inflate, R.id.ll_call) != null) {
                    missingId = R.id.ll_down_disable;
                    val downDisableView = ViewBindings.findChildViewById<View>(inflate, R.id.ll_down_disable)
                    if (downDisableView != null) {
                        missingId = R.id.ll_duration;
                        val durationView = ViewBindings.findChildViewById<View>(inflate, R.id.ll_duration)
                        if (durationView != null) {
                            missingId = R.id.ll_qty;
                            val qtyView = ViewBindings.findChildViewById<View>(inflate, R.id.ll_qty)
                            if (qtyView != null) {
                                missingId = R.id.ll_stock;
                                if (ViewBindings.findChildViewById<LinearLayoutCompat>(inflate, R.id.ll_stock) != null) {
                                    missingId = R.id.ll_stock_view;
                                    val stockView = ViewBindings.findChildViewById<View>(inflate, R.id.ll_stock_view)
                                    if (stockView != null) {
                                        missingId = R.id.ll_up;
                                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(inflate, R.id.ll_up) != null) {
                                            missingId = R.id.ll_up_disable;
                                            val upDisableView = ViewBindings.findChildViewById<View>(inflate, R.id.ll_up_disable)
                                            if (upDisableView != null) {
                                                missingId = R.id.lyt_banner_ad;
                                                val bannerAdView = ViewBindings.findChildViewById<View>(inflate, R.id.lyt_banner_ad)
                                                if (bannerAdView != null) {
                                                    // The returned banner binding is not stored. Only
                                                    // the lookup of lyt_banner_ad matters for the
                                                    // checks.
                                                    BannerAdContainerBinding.bind(bannerAdView)
                                                    missingId = R.id.minus;
                                                    if (ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.minus) != null) {
                                                        missingId = R.id.plus;
                                                        if (ViewBindings.findChildViewById<AppCompatImageView>(inflate, R.id.plus) != null) {
                                                            missingId = R.id.toolbar;
                                                            val toolbarView = ViewBindings.findChildViewById<View>(inflate, R.id.toolbar)
                                                            if (toolbarView != null) {
                                                                // Kept so ChartBinding can expose the toolbar's
                                                                // views as titleBar.
                                                                val titleBarBinding = TitleBarBinding.bind(toolbarView)
                                                                missingId = R.id.txt_amount;
                                                                if (ViewBindings.findChildViewById<TextView>(inflate, R.id.txt_amount) != null) {
                                                                    missingId = R.id.txt_call;
                                                                    if (ViewBindings.findChildViewById<TextView>(inflate, R.id.txt_call) != null) {
                                                                        missingId = R.id.txt_invest;
                                                                        if (ViewBindings.findChildViewById<TextView>(inflate, R.id.txt_invest) != null) {
                                                                            missingId = R.id.txt_one_min;
                                                                            if (ViewBindings.findChildViewById<TextView>(inflate, R.id.txt_one_min) != null) {
                                                                                missingId = R.id.txt_one_sec;
                                                                                if (ViewBindings.findChildViewById<TextView>(inflate, R.id.txt_one_sec) != null) {
                                                                                    missingId = R.id.txt_price;
                                                                                    if (ViewBindings.findChildViewById<TextView>(inflate, R.id.txt_price) != null) {
                                                                                        missingId = R.id.txt_put;
                                                                                        if (ViewBindings.findChildViewById<TextView>(inflate, R.id.txt_put) != null) {
                                                                                            missingId = R.id.txt_stockName;
                                                                                            if (ViewBindings.findChildViewById<TextView>(inflate, R.id.txt_stockName) != null) {
                                                                                                missingId = R.id.txt_two_sec;
                                                                                                if (ViewBindings.findChildViewById<TextView>(inflate, R.id.txt_two_sec) != null) {
                                                                                                    // The root must be a LinearLayoutCompat; any other
                                                                                                    // root type makes this cast throw
                                                                                                    // ClassCastException.
                                                                                                    val rootLayout = inflate as LinearLayoutCompat
                                                                                                    // Built only from views already proven non-null,
                                                                                                    // which lets later code use binding.chartGraph and
                                                                                                    // binding.titleBar.
                                                                                                    binding = ChartBinding(
                                                                                                        rootLayout,
                                                                                                        chartView,
                                                                                                        downDisableView,
                                                                                                        durationView,
                                                                                                        qtyView,
                                                                                                        stockView,
                                                                                                        upDisableView,
                                                                                                        titleBarBinding
                                                                                                    )
                                                                                                    // After this, the findViewById calls below search
                                                                                                    // the same tree that was just checked, so they
                                                                                                    // cannot return null for those ids.
                                                                                                    setContentView(
                                                                                                        rootLayout
                                                                                                    )
                                                                                                    // The banner loads at once, and the interstitial is
                                                                                                    // preloaded here so that showInterstitialAd can show
                                                                                                    // it later.
                                                                                                    adNetwork = AdNetwork(this)
                                                                                                    adNetwork.loadBannerAdNetwork(
                                                                                                        Constant.BANNER_HOME
                                                                                                    )
                                                                                                    adNetwork.dashboardLoadInterstitialAdNetwork(
                                                                                                        Constant.INTERSTITIAL_POST_LIST,
                                                                                                        AdsDismissListener(this)
                                                                                                    )
                                                                                                    // Created for this activity. This class does not use
                                                                                                    // it beyond creating it.
                                                                                                    dbHelper = StockDatabase(this)

                                                                                                    // The back icon is wired to FnoActionClickListener
                                                                                                    // with this activity, not to onBackPressed directly.
                                                                                                    binding.titleBar!!.backIcon.setOnClickListener(
                                                                                                        FnoActionClickListener(this)
                                                                                                    )

                                                                                                    // Both extras are read only when a bundle exists.
                                                                                                    // Without one, stockName and stockPriceText stay
                                                                                                    // empty and the title keeps its layout text.
                                                                                                    if (intent.extras != null) {
                                                                                                        stockName =
                                                                                                            java.lang.String.valueOf(
                                                                                                                intent!!.getStringExtra(
                                                                                                                    "name"
                                                                                                                )
                                                                                                            )
                                                                                                        stockPriceText =
                                                                                                            java.lang.String.valueOf(
                                                                                                                intent!!.getStringExtra(
                                                                                                                    "price"
                                                                                                                )
                                                                                                            )
                                                                                                        binding!!.titleBar!!.titleText.text = stockName
                                                                                                    }
                                                                                                    // Glide loads the local drawable into the info icon
                                                                                                    // asynchronously, tied to this activity's lifecycle.
                                                                                                    Glide.with(this)
                                                                                                        .load(R.drawable.ic_info)
                                                                                                        .into(binding.titleBar!!.infoIcon)

                                                                                                    // InfoDialogClickListener is handed this activity
                                                                                                    // for its work.
                                                                                                    binding.titleBar!!.infoIcon.setOnClickListener(
                                                                                                        InfoDialogClickListener(
                                                                                                            this
                                                                                                        )
                                                                                                    )
                                                                                                    // The fields below re-find the views already checked
                                                                                                    // above. klvKline is the same view object as
                                                                                                    // binding's chart view.
                                                                                                    txtAmount =
                                                                                                        findViewById<TextView>(
                                                                                                            R.id.txt_amount
                                                                                                        )
                                                                                                    txtStockName =
                                                                                                        findViewById<TextView>(
                                                                                                            R.id.txt_stockName
                                                                                                        )
                                                                                                    txtInvest =
                                                                                                        findViewById<TextView>(
                                                                                                            R.id.txt_invest
                                                                                                        )
                                                                                                    txtPrice =
                                                                                                        findViewById<TextView>(
                                                                                                            R.id.txt_price
                                                                                                        )
                                                                                                    txtOneSec =
                                                                                                        findViewById<TextView>(
                                                                                                            R.id.txt_one_sec
                                                                                                        )
                                                                                                    txtTwoSec =
                                                                                                        findViewById<TextView>(
                                                                                                            R.id.txt_two_sec
                                                                                                        )
                                                                                                    txtOneMin =
                                                                                                        findViewById<TextView>(
                                                                                                            R.id.txt_one_min
                                                                                                        )
                                                                                                    txtDuration =
                                                                                                        findViewById<TextView>(
                                                                                                            R.id.duration
                                                                                                        )
                                                                                                    llCall =
                                                                                                        findViewById<LinearLayoutCompat>(
                                                                                                            R.id.ll_call
                                                                                                        )
                                                                                                    llUp =
                                                                                                        findViewById<LinearLayoutCompat>(
                                                                                                            R.id.ll_up
                                                                                                        )
                                                                                                    val llStock =
                                                                                                        findViewById<LinearLayoutCompat>(
                                                                                                            R.id.ll_stock
                                                                                                        )
                                                                                                    btnMinus =
                                                                                                        findViewById<AppCompatImageView>(
                                                                                                            R.id.minus
                                                                                                        )
                                                                                                    btnPlus =
                                                                                                        findViewById<AppCompatImageView>(
                                                                                                            R.id.plus
                                                                                                        )
                                                                                                    klvKline =
                                                                                                        findViewById<PaperTChartGraph>(
                                                                                                            R.id.klv_kline
                                                                                                        )
                                                                                                    llUpDisable =
                                                                                                        findViewById<View>(
                                                                                                            R.id.ll_up_disable
                                                                                                        )
                                                                                                    llDownDisable =
                                                                                                        findViewById<View>(
                                                                                                            R.id.ll_down_disable
                                                                                                        )
                                                                                                    txtPut =
                                                                                                        findViewById<TextView>(
                                                                                                            R.id.txt_put
                                                                                                        )
                                                                                                    txtCall =
                                                                                                        findViewById<TextView>(
                                                                                                            R.id.txt_call
                                                                                                        )
                                                                                                    llStockView =
                                                                                                        findViewById<View>(
                                                                                                            R.id.ll_stock_view
                                                                                                        )
                                                                                                    llDuration =
                                                                                                        findViewById<View>(
                                                                                                            R.id.ll_duration
                                                                                                        )
                                                                                                    llQty =
                                                                                                        findViewById<View>(
                                                                                                            R.id.ll_qty
                                                                                                        )
                                                                                                    // Must be set before showInterstitialAd runs, since
                                                                                                    // that method dereferences adsPref with !!.
                                                                                                    adsPref =
                                                                                                        AdsPref(
                                                                                                            this
                                                                                                        )
                                                                                                    // One private preferences file holds totalAmount,
                                                                                                    // predictionTotal and predictionRight.
                                                                                                    appPreferences =
                                                                                                        getSharedPreferences(
                                                                                                            "MyAppPreferences",
                                                                                                            MODE_PRIVATE
                                                                                                        )
                                                                                                    reviewManager =
                                                                                                        ReviewManagerFactory.create(
                                                                                                            this
                                                                                                        )
                                                                                                    // 0.0f is the default when the key has never been
                                                                                                    // written.
                                                                                                    totalAmount =
                                                                                                        appPreferences.getFloat(
                                                                                                            "totalAmount",
                                                                                                            0.0f
                                                                                                        )

                                                                                                    // A rupee sign followed by two decimals. This format
                                                                                                    // call uses the device's default locale, so its
                                                                                                    // decimal separator can differ from priceText, which
                                                                                                    // uses Locale.US. For example, 1234.5 shows as
                                                                                                    // "₹1234.50" on a US-locale device.
                                                                                                    txtAmount.text =
                                                                                                        java.lang.StringBuilder()
                                                                                                            .append(
                                                                                                                '\u20b9'
                                                                                                            )
                                                                                                            .append(
                                                                                                                java.lang.String.format(
                                                                                                                    "%.2f",
                                                                                                                    totalAmount
                                                                                                                )
                                                                                                            )
                                                                                                            .toString()

                                                                                                    // Each duration label gets its own listener class.
                                                                                                    // Two of them also receive a 0 argument.
                                                                                                    txtOneSec.setOnClickListener(
                                                                                                        FnoModeOneClickListener(
                                                                                                            this
                                                                                                        )
                                                                                                    )
                                                                                                    txtTwoSec.setOnClickListener(
                                                                                                        FnoModeClickListener(
                                                                                                            this,
                                                                                                            0
                                                                                                        )
                                                                                                    )
                                                                                                    txtOneMin.setOnClickListener(
                                                                                                        FnoModeOrChartClickListener(
                                                                                                            this,
                                                                                                            0
                                                                                                        )
                                                                                                    )
                                                                                                    // The minus and plus buttons get separate listener
                                                                                                    // classes, each given this activity.
                                                                                                    btnMinus.setOnClickListener(
                                                                                                        DecreaseQuantityClickListener(
                                                                                                            this
                                                                                                        )
                                                                                                    )
                                                                                                    btnPlus.setOnClickListener(
                                                                                                        IncreaseQuantityClickListener(
                                                                                                            this
                                                                                                        )
                                                                                                    )

                                                                                                    // Initialize UI components
                                                                                                    txtStockName.text =
                                                                                                        stockName
                                                                                                    txtPrice.text = stockPriceText
                                                                                                    // Read from the layout's initial text, before any
                                                                                                    // listener has run.
                                                                                                    investText =
                                                                                                        txtInvest.text.toString()

                                                                                                    // Removes every run of characters other than digits
                                                                                                    // and dots. For example, "₹1,234.50" becomes
                                                                                                    // "1234.50", which parses to 1234.5.
                                                                                                    val cleanPriceText =
                                                                                                        stockPriceText.replace(
                                                                                                            "[^\\d.]+".toRegex(),
                                                                                                            ""
                                                                                                        )
                                                                                                    // The cleaned text must be one valid number. An
                                                                                                    // empty result, as when there is no price extra, or
                                                                                                    // a text with two dots makes toFloat throw
                                                                                                    // NumberFormatException.
                                                                                                    stockPrice =
                                                                                                        cleanPriceText.toFloat()

                                                                                                    // Initialize connectivity receiver
                                                                                                    val networkReceiver =
                                                                                                        paperTInternetReceiver(
                                                                                                            PanelAnimationListener(
                                                                                                                this
                                                                                                            )
                                                                                                        )
                                                                                                    // A lost network cancels the running trade timer.
                                                                                                    internetReceiver = networkReceiver
                                                                                                    // Listens for the connectivity broadcast. The
                                                                                                    // matching unregisterReceiver is in onDestroy.
                                                                                                    registerReceiver(internetReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

                                                                                                    // Generate random candlestick data
                                                                                                    val currentPrice = stockPrice.toDouble()

                                                                                                    // The local currentPrice above shadows the field, so
                                                                                                    // seeding starts the walk from the parsed stockPrice
                                                                                                    // and leaves the field at 0.
                                                                                                    simulator =
                                                                                                        PriceSimulator(currentPrice)

                                                                                                    // Seeds 91 candles spaced 4000 ms apart, each one a
                                                                                                    // random step of [-10, 10) from the previous price.
                                                                                                    // These candles use the constructor without the
                                                                                                    // marked flag or trend.
                                                                                                    for (seedIndex in 0 until 91) {

                                                                                                        val randomValue = (kotlin.random.Random.Default.nextDouble() - 0.5) * 2 * 10
                                                                                                        val newPrice =
                                                                                                            simulator.price + randomValue
                                                                                                        simulator.price = newPrice

                                                                                                        // The timestamps advance from the shared
                                                                                                        // lastTickTime, so the seeded history ends 4000 ms
                                                                                                        // after the field's initial reference point, as
                                                                                                        // worked out at its declaration.
                                                                                                        lastTickTime =
                                                                                                            lastTickTime + 4000
                                                                                                        chartData.add(
                                                                                                            CandleData(
                                                                                                                newPrice,
                                                                                                                newPrice,
                                                                                                                newPrice,
                                                                                                                newPrice,
                                                                                                                newPrice.toFloat(),
                                                                                                                lastTickTime
                                                                                                            )
                                                                                                        )
                                                                                                    }

                                                                                                    // The chart receives the seeded list before the
                                                                                                    // handler starts, so the first refresh already has
                                                                                                    // 91 candles to extend.
                                                                                                    getKlineChart().setDataList(
                                                                                                        chartData
                                                                                                    )
                                                                                                    getKlineChart().setBuyDataList(
                                                                                                        chartData
                                                                                                    )

                                                                                                    // Set up handler to run the number generator
                                                                                                    handler = Handler()
                                                                                                    // Created with this activity and posted once,
                                                                                                    // immediately. onDestroy removes this same instance.
                                                                                                    numberGeneratorRunnable =
                                                                                                        RefreshRunnable(
                                                                                                            this
                                                                                                        )
                                                                                                    handler.post(
                                                                                                        numberGeneratorRunnable
                                                                                                    )

                                                                                                    // Press animation and click handling for the trade buttons
                                                                                                    val animViews = arrayOf<View>(llCall, llUp)
                                                                                                    // Each button is wrapped in a PushDownAnim that
                                                                                                    // shrinks it to 0.8 scale, with 50 ms for the press
                                                                                                    // and 50 ms for the release.
                                                                                                    val animList = ArrayList<PushDownAnim>()
                                                                                                    for (animView in animViews) {
                                                                                                        val anim = PushDownAnim.setPushDownAnimTo(animView)
                                                                                                        animList.add(anim)
                                                                                                    }
                                                                                                    for (anim in animList) {
                                                                                                        anim.setScale(0.8f)
                                                                                                    }
                                                                                                    for (anim in animList) {
                                                                                                        anim.setDurationPush(50L)
                                                                                                    }
                                                                                                    for (anim in animList) {
                                                                                                        anim.setDurationRelease(50L)
                                                                                                    }
                                                                                                    // A single TradeButtonClickListener instance is
                                                                                                    // shared by both trade buttons.
                                                                                                    val tradeClickListener = TradeButtonClickListener(
                                                                                                        this
                                                                                                    )
                                                                                                    for (anim in animList) {
                                                                                                        anim.setOnClickListener(tradeClickListener)
                                                                                                    }

                                                                                                    // prefsEditor and the two counters are assigned
                                                                                                    // last, so savePredictionRight and
                                                                                                    // savePredictionTotal would throw if anything called
                                                                                                    // them before this point.
                                                                                                    prefsEditor =
                                                                                                        appPreferences.edit()
                                                                                                    predictionTotal =
                                                                                                        appPreferences.getInt(
                                                                                                            "predictionTotal",
                                                                                                            0
                                                                                                        )
                                                                                                    predictionRight =
                                                                                                        appPreferences.getInt(
                                                                                                            "predictionRight",
                                                                                                            0
                                                                                                        )
                                                                                                    // Returning here skips the throw below. The throw is
                                                                                                    // reached only when one of the lookups returned
                                                                                                    // null, and missingId then holds the resource name
                                                                                                    // of the view that was absent.
                                                                                                    return
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources
            .getResourceName(missingId))
    }

    /**
     * Teardown needs every lateinit field that onCreate assigns; the chart, handler, runnable and
     * receiver must all exist.
     */
    override fun onDestroy() {
        val chart = getKlineChart()
        val drawThread = chart.drawThread
        // The callback is cleared before quit, and the chart's reference is cleared afterwards, so
        // later code reading chart.drawThread sees null.
        if (drawThread != null) {
            drawThread.callback = null
            drawThread.quit()
            chart.drawThread = null
        }
        super.onDestroy()
        // The player is released only if one was created. The field is cleared in either case.
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
        }
        mediaPlayer = null
        // Removes a pending post of the refresh runnable from the handler queue.
        handler.removeCallbacks(numberGeneratorRunnable)
        // Cancels only the timer the field holds, which is the one most recently started by
        // showTradeViews.
        if (tradeTimer != null) {
            tradeTimer!!.cancel()
        }
        // The receiver was registered in onCreate, so this unregister pairs with that call.
        unregisterReceiver(internetReceiver)
    }

    /**
     * Adds nothing to the base behaviour.
     */
    override fun onResume() {
        super.onResume()
    }


}
