/*
 * Drives the F&O prediction screen under Robolectric and checks how a timed trade opens, settles
 * and is recorded. Most tests open the screen with its 2 s price ticks stopped, set currentPrice
 * as the start, and click Call (ll_up) or Put (ll_call). They then write the end price into
 * priceText and advance the clock past the countdown. Settlement is read from three places: the
 * totalAmount preference, the history table queried straight from the database, and the result and
 * congratulation dialogs. The @Before hook gives every test a balance of 1,000,000, which is the
 * base of all the worked totals.
 */
package com.calvafen.stocktrading.fno

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import app.stocklist.db.StockDatabase
import com.calvafen.stocktrading.AppRunner.click
import com.calvafen.stocktrading.AppRunner.follow
import com.calvafen.stocktrading.AppRunner.goOffline
import com.calvafen.stocktrading.AppRunner.idle
import com.calvafen.stocktrading.AppRunner.open
import com.calvafen.stocktrading.AppRunner.prefs
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo

/** Job 14: the F&O prediction game, and the rules its trades rest on. */
@RunWith(RobolectricTestRunner::class)
class FnoTest {
    /**
     * Runs before each test so every trade starts from the same balance; commit() writes
     * synchronously, so the screen reads the new value when it opens.
     */
    @Before
    fun newUser() {
        prefs().edit().putFloat("totalAmount", 1_000_000f).commit()
    }

    @Test
    fun tradeFromStockDetailChangesBalanceAndWritesHistory() {
        // Gives every media file a 500 ms duration and no preparation delay, so the win sound can
        // reach STARTED and then complete within the idled time.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(500, 0) }
        val stock = Gson().toJson(PaperTMydataModel(1, "Northwind Steel", "Northwind Steel Industries Ltd", 412.35f))
        // Both extras carry the same JSON model, as when the detail screen is opened from the
        // catalogue.
        val detail = open(PaperTStockDataActivity::class.java, "stockData" to stock, "stock" to stock)
        click(detail.findViewById(R.id.btn_fno))
        // follow launches the activity the detail screen started, so the F&O screen gets exactly
        // the name and price the detail screen passed on.
        val fno = follow(detail) as PaperTFNOActivity
        assertEquals("Northwind Steel", fno.txtStockName.text.toString())
        assertEquals(detail.findViewById<TextView>(R.id.txt_price).text.toString(), fno.txtPrice.text.toString())
        assertEquals("₹1000000.00", fno.txtAmount.text.toString())
        // Ticks still run at this point: each 2 s tick appends one candle, which is why two idle
        // seconds add exactly one.
        val candles = fno.chartData.size
        idle(2)
        assertEquals(candles + 1, fno.chartData.size)

        // The 15 s duration and a quantity raised from the default 15 to 30 set up the numbers
        // checked below.
        click(fno.txtOneSec)
        click(fno.btnPlus)
        stopTicks(fno)
        // With ticks stopped the start price stays at 100, so settlement pays (110 - 100) x 30 =
        // 300.
        fno.currentPrice = 100f
        click(fno.llUp)
        // Opening a trade marks the latest candle, counts one prediction and disables the Call
        // button until settlement.
        assertTrue(fno.chartData.last().isMarked)
        assertEquals(1, prefs().getInt("predictionTotal", 0))
        assertEquals(View.VISIBLE, fno.llUpDisable.visibility)
        fno.priceText = "110.00"
        // Fifteen idle seconds match the 15 s countdown chosen above.
        idle(15)

        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(fno.mediaPlayer).state)
        assertEquals(1_000_300f, prefs().getFloat("totalAmount", 0f))
        assertEquals("₹1000300.00", fno.txtAmount.text.toString())
        // Columns follow history(): the 300.00 profit lands in per, and the type is F&O.
        assertEquals(listOf("Northwind Steel|110.0|30|110|300.00|100|F&O"), history())
        // Settlement clears the mark and re-enables the button, so a new trade can start.
        assertFalse(fno.chartData.any { it.isMarked })
        assertEquals(View.GONE, fno.llUpDisable.visibility)
        assertTrue(fno.dialogHistory.isShowing)
        assertEquals("₹ 300.00", fno.dialogHistory.findViewById<TextView>(R.id.txt_earning)!!.text.toString())
        click(fno.dialogHistory.findViewById(R.id.btn_ok)!!)
        assertFalse(fno.dialogHistory.isShowing)
        // One more second lets the 500 ms sound finish, after which the screen has released its
        // player and cleared the field.
        idle(1)
        assertNull(fno.mediaPlayer)

        // The first win asks for a review through the real Play Core manager.
        assertTrue(congratsShown() == 1 && fno.infoDialog.isShowing)
        // The delegate keeps the real manager's behaviour and only counts requestReviewFlow calls,
        // so the test sees that the dialog's retry button triggers exactly one request.
        val real = fno.reviewManager!!
        var asked = 0
        fno.reviewManager = object : ReviewManager by real {
            override fun requestReviewFlow() = real.requestReviewFlow().also { asked++ }
        }
        click(fno.infoDialog.findViewById(R.id.btn_retry)!!)
        assertFalse(fno.infoDialog.isShowing)
        assertEquals(1, asked)
    }

    @Test
    fun winAndLossForEachTradeType() {
        // openFno stops the ticks, and the quantity stays at the default 15, the multiplier in
        // every line below.
        val fno = openFno()
        trade(fno, R.id.ll_call, 100f, "90.00")   // Put, price fell: win 10 x 15
        assertEquals(1_000_150f, prefs().getFloat("totalAmount", 0f))
        trade(fno, R.id.ll_call, 100f, "105.00")  // Put, price rose: loss 5 x 15
        assertEquals(1_000_075f, prefs().getFloat("totalAmount", 0f))
        trade(fno, R.id.ll_up, 100f, "104.00")    // Call, price rose: win 4 x 15
        assertEquals(1_000_135f, prefs().getFloat("totalAmount", 0f))
        trade(fno, R.id.ll_up, 100f, "98.00")     // Call, price fell: loss 2 x 15
        assertEquals(1_000_105f, prefs().getFloat("totalAmount", 0f))
        // The last trade lost, so the result dialog shows its earning in red.
        assertEquals(Color.RED, fno.dialogHistory.findViewById<TextView>(R.id.txt_earning)!!.currentTextColor)
        assertEquals("₹1000105.00", fno.txtAmount.text.toString())
        // per holds each trade's signed profit, oldest first.
        assertEquals(listOf("150.00", "-75.00", "60.00", "-30.00"), history().map { it.split("|")[4] })
        // Only the two winning trades count as right, while all four count toward the total.
        assertEquals(2, prefs().getInt("predictionRight", 0))
        assertEquals(4, prefs().getInt("predictionTotal", 0))
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun tradeSettlesUnderCommaDecimalLocale() {
        // The German locale writes decimals with a comma. Ticks keep running here, so the end
        // price and profit are not fixed and are read back from history.
        val fno = open(PaperTFNOActivity::class.java, "name" to "Northwind Steel", "price" to "₹412.35")
        click(fno.txtOneSec)
        click(fno.llUp)
        idle(15)
        val profit = history().single().split("|")[4]
        // Kotlin's String.toFloat ignores the locale, so the dot-formatted per parses. The 0.07
        // tolerance covers Float rounding: near 1,000,000, adjacent Float values are 0.0625 apart.
        assertEquals(1_000_000f + profit.toFloat(), prefs().getFloat("totalAmount", 0f), 0.07f)
        // The dialog must show the same text as the stored per, and since per just parsed with
        // toFloat, neither holds a comma.
        assertEquals("₹ $profit", fno.dialogHistory.findViewById<TextView>(R.id.txt_earning)!!.text.toString())
    }

    @Test
    fun onlyTheFirstWinAsksForReview() {
        val fno = openFno()
        var requested = 0
        var launched = 0
        // Play Core's FakeReviewManager completes both flows without a store; the overrides only
        // count calls.
        fno.reviewManager = object : FakeReviewManager(fno) {
            override fun requestReviewFlow() = super.requestReviewFlow().also { requested++ }
            override fun launchReviewFlow(activity: Activity, info: ReviewInfo) =
                super.launchReviewFlow(activity, info).also { launched++ }
        }
        // A Call whose price fell from 100 to 99 loses, so no congratulation appears.
        trade(fno, R.id.ll_up, 100f, "99.00")
        assertEquals(0, congratsShown())
        trade(fno, R.id.ll_up, 100f, "101.00")
        // congratsShown counts every dialog shown since the test began, so 1 means exactly one
        // congratulation so far.
        assertEquals(1, congratsShown())
        click(fno.infoDialog.findViewById(R.id.btn_retry)!!)
        assertFalse(fno.infoDialog.isShowing)
        // The retry button requests the review flow once and launches it once.
        assertEquals(1 to 1, requested to launched)
        // A later win, here a Put from 100 to 99, leaves the count at 1: only the first win asks
        // for a review.
        trade(fno, R.id.ll_call, 100f, "99.00")
        assertEquals(1, congratsShown())
    }

    @Test
    fun withDashboardAdsOnTheTradeStillRunsOnce() {
        // Turns dashboard interstitial ads on with an interval of 1, so an ad is due; the trade
        // must still settle exactly once.
        RuntimeEnvironment.getApplication().getSharedPreferences("ads_setting", 0).edit()
            .putString("adStatus", "on").putString("dashboardAdTypeStatus", "on").putString("dashboardTypeAdmob", "on")
            .putString("admobInterstitialId", "test-interstitial").putInt("dashboardInterstitialAdsInterval", 1).commit()
        val fno = openFno()
        // With the default quantity 15, a Put from 100 to 90 pays 10 x 15 = 150.
        fno.currentPrice = 100f
        click(fno.llCall)
        // A running Put disables the down button, just as a Call disables the up button.
        assertEquals(View.VISIBLE, fno.llDownDisable.visibility)
        fno.priceText = "90.00"
        // Sixty seconds cover the default 30 s countdown twice, so a second settlement would show
        // up as a second history row.
        idle(60)
        assertEquals(listOf("150.00"), history().map { it.split("|")[4] })
    }

    @Test
    fun costAboveBalanceShowsLowBalanceDialog() {
        // A balance of 1500 fits the default 15 shares at 100 exactly, but not 30.
        prefs().edit().putFloat("totalAmount", 1500f).commit()
        val fno = openFno()
        click(fno.btnPlus)                                    // 30 x 100 = 3000 > 1500
        fno.currentPrice = 100f
        click(fno.llCall)
        // The low-balance message reuses the info dialog, recognised here by its subtitle view.
        assertTrue(fno.infoDialog.isShowing && fno.infoDialog.findViewById<View>(R.id.txt_subTitle) != null)
        // The rejected trade leaves no trace: no timer, no marked candle and no prediction count.
        assertNull(fno.tradeTimer)
        assertFalse(fno.chartData.any { it.isMarked })
        assertEquals(0, prefs().getInt("predictionTotal", 0))
        click(fno.infoDialog.findViewById(R.id.btn_retry)!!)
        assertFalse(fno.infoDialog.isShowing)
        click(fno.btnMinus)                                   // 15 x 100 = 1500, the whole balance
        // A cost equal to the balance is accepted, so only a cost strictly above it is rejected.
        click(fno.llUp)
        assertTrue(fno.tradeTimer != null && fno.chartData.last().isMarked)
    }

    @Test
    fun durationAndQuantityLimits() {
        val fno = openFno()
        // Before any duration button is pressed, the duration is 30 s.
        assertEquals(30_000L, fno.durationMillis)
        val gray = fno.getColor(R.color.colorGray)
        val black = fno.getColor(R.color.black)
        // Each duration button sets the label and the millis and turns itself black and the other
        // two gray; pressing the longest first makes every press change the state.
        for ((view, text, millis) in listOf(Triple(fno.txtOneMin, "00:60 sec", 60_000L),
                Triple(fno.txtTwoSec, "00:30 sec", 30_000L), Triple(fno.txtOneSec, "00:15 sec", 15_000L))) {
            click(view)
            assertEquals(text, fno.txtDuration.text.toString())
            assertEquals(millis, fno.durationMillis)
            assertEquals(listOf(fno.txtOneSec, fno.txtTwoSec, fno.txtOneMin).map { if (it == view) black else gray },
                listOf(fno.txtOneSec, fno.txtTwoSec, fno.txtOneMin).map { it.currentTextColor })
        }
        val shown = ArrayList<String>()
        // The quantity steps through 15, 30 and 50 and stops at both ends: minus at 15 and plus at
        // 50 change nothing, and the label always agrees with investText.
        for (button in listOf(fno.btnMinus, fno.btnPlus, fno.btnPlus, fno.btnPlus, fno.btnMinus)) {
            click(button)
            shown.add(fno.txtInvest.text.toString() + "/" + fno.investText)
        }
        assertEquals(listOf("15/15", "30/30", "50/50", "50/50", "30/30"), shown)

        fno.currentPrice = 100f
        click(fno.llUp)                                       // the 15 s countdown settles at 15 s
        fno.priceText = "100.00"
        // At 14 s nothing has settled, and the next second writes the row, so settlement comes at
        // the countdown's end; an unchanged price still writes a row.
        idle(14)
        assertEquals(emptyList<String>(), history())
        idle(1)
        assertEquals(1, history().size)
    }

    @Test
    fun helpDialogAndBack() {
        val fno = openFno()
        // The title bar's info icon opens the info dialog, whose text names the stock passed in
        // the intent.
        click(fno.binding.titleBar!!.infoIcon)
        assertTrue(fno.infoDialog.isShowing)
        assertTrue(fno.infoDialog.findViewById<TextView>(R.id.txt_info)!!.text.contains("Northwind Steel"))
        click(fno.infoDialog.findViewById(R.id.btn_retry)!!)
        assertFalse(fno.infoDialog.isShowing)
        // The back icon finishes the activity.
        click(fno.binding.titleBar!!.backIcon)
        assertTrue(fno.isFinishing)
    }

    @Test
    fun lostNetworkCancelsRunningTrade() {
        val fno = openFno()
        fno.currentPrice = 100f
        click(fno.llUp)
        fno.priceText = "110.00"
        // The connectivity broadcast is sent by hand after going offline; had the trade survived,
        // the rise to 110 would have settled as a win.
        goOffline()
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle(60)
        // After 60 s, twice the 30 s countdown, there is no row and no balance change: the trade
        // was cancelled, not settled.
        assertEquals(emptyList<String>(), history())
        assertEquals(1_000_000f, prefs().getFloat("totalAmount", 0f))
    }

    /**
     * Ticks stop at once, so currentPrice stays wherever each test puts it.
     */
    private fun openFno(): PaperTFNOActivity =
        open(PaperTFNOActivity::class.java, "name" to "Northwind Steel", "price" to "₹412.35").also { stopTicks(it) }

    /** Stops the 2 s price ticks so the test sets the start and end price itself. */
    private fun stopTicks(fno: PaperTFNOActivity) = fno.handler.removeCallbacks(fno.numberGeneratorRunnable)

    /** Opens a trade at [start] with [button], lets the price end at [end] and waits out the countdown. */
    private fun trade(fno: PaperTFNOActivity, button: Int, start: Float, end: String) {
        fno.currentPrice = start
        click(fno.findViewById(button))
        fno.priceText = end
        // Waits the selected duration in whole seconds, for example 30 for the default 30_000 ms.
        idle(fno.durationMillis / 1000)
        // Closes the result dialog so the next trade begins with it closed.
        click(fno.dialogHistory.findViewById(R.id.btn_ok)!!)
    }

    /**
     * Shown dialogs accumulate over the whole test, so this is a running total; a congratulation
     * is recognised by its dailog_title view.
     */
    private fun congratsShown() = ShadowDialog.getShownDialogs().count { (it as Dialog).findViewById<View>(R.id.dailog_title) != null }

    /** The history table of Mystock.db, oldest first: name|price|quantity|closingprice|per|duration|type. */
    private fun history(): List<String> {
        // A fresh handle on each call sees the rows the screen has written; the cursor and the
        // database are closed before returning.
        val db = StockDatabase(RuntimeEnvironment.getApplication()).readableDatabase
        val cursor = db.rawQuery("SELECT stockName, price, quantity, closingprice, per, duration, type FROM history ORDER BY id", null)
        val rows = ArrayList<String>()
        // getString turns every column into text in SQLite's own form, for example 110.0 for a
        // real value and 110 for an integer.
        while (cursor.moveToNext()) rows.add((0 until cursor.columnCount).joinToString("|") { cursor.getString(it) })
        cursor.close()
        db.close()
        return rows
    }
}
