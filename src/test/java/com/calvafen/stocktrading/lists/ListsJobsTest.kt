/*
 * Walks a guest through the list screens reached from Main: the stock catalogue and detail screen,
 * buying, the watchlist, positions, selling from the stock info screen, and the portfolio history.
 * Each test seeds the database and the balance preferences directly and opens Main through the
 * shared helpers. It drives the screens by clicking and tapping rows, and follows each started
 * activity with follow or nextStartedActivity. Results are checked on screen through row texts and
 * columns, and underneath in the wishlist, stockData and history tables and the totalAmount and
 * investamount preferences. The private helpers at the top hold steps several tests share:
 * reaching the catalogue or a detail screen, sorting by gain, and rebinding rows with their change
 * cleared.
 */
package com.calvafen.stocktrading.lists

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.calvafen.stocktrading.AppRunner.click
import com.calvafen.stocktrading.AppRunner.follow
import com.calvafen.stocktrading.AppRunner.idle
import com.calvafen.stocktrading.AppRunner.latestToast
import com.calvafen.stocktrading.AppRunner.prefs
import com.calvafen.stocktrading.AppRunner.visibleTexts
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.lists.ListsScreens.column
import com.calvafen.stocktrading.lists.ListsScreens.db
import com.calvafen.stocktrading.lists.ListsScreens.infoSheetTexts
import com.calvafen.stocktrading.lists.ListsScreens.money
import com.calvafen.stocktrading.lists.ListsScreens.openMain
import com.calvafen.stocktrading.lists.ListsScreens.pullToRefresh
import com.calvafen.stocktrading.lists.ListsScreens.rows
import com.calvafen.stocktrading.lists.ListsScreens.sortBy
import com.calvafen.stocktrading.lists.ListsScreens.tab
import com.calvafen.stocktrading.lists.ListsScreens.table
import com.calvafen.stocktrading.lists.ListsScreens.tapRow
import com.calvafen.stocktrading.lists.ListsScreens.text
import com.calvafen.stocktrading.paperTUi.PaperTAddStockDataActivity
import com.calvafen.stocktrading.paperTUi.PaperTBuyActivity
import com.calvafen.stocktrading.paperTUi.PaperTFNOActivity
import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity
import com.calvafen.stocktrading.paperTUi.PaperTSellActivity
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity
import com.calvafen.stocktrading.paperTUi.PaperTStockInfoActivity
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel
import app.zalvefen.ui.PortfolioFragment
import app.zalvefen.ui.PositionsFragment
import app.zalvefen.ui.WatchlistFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 7-13 as a guest runs them from Main. */
@RunWith(RobolectricTestRunner::class)
class ListsJobsTest {

    /** Main -> Positions' add button -> the catalogue, loaded from the database stand-in. */
    private fun openCatalogue(): PaperTAddStockDataActivity {
        val main = openMain()
        // The add button sits in the Positions tab's own view, so that fragment must be attached
        // before the click.
        click(main.tab<PositionsFragment>().requireView().findViewById(R.id.fab))
        val catalogue = follow(main) as PaperTAddStockDataActivity
        // One idle second lets the catalogue finish loading and close its loading dialog, as the
        // catalogue test checks.
        idle(1)
        return catalogue
    }

    /** Searches the catalogue for [name] and taps the one row left: the stock detail screen. */
    private fun openDetail(name: String): PaperTStockDataActivity {
        val catalogue = openCatalogue()
        // Setting the text filters the list at once, so row 0 is the only match when the name is
        // unique.
        catalogue.findViewById<EditText>(R.id.et_search).setText(name)
        tapRow(catalogue.findViewById(R.id.recyclerview), 0)
        return follow(catalogue) as PaperTStockDataActivity
    }

    private fun list(activity: android.app.Activity): RecyclerView = activity.findViewById(R.id.recyclerview)

    /** Sorts by gain from [filter]'s sheet: [stocks] come highest change first, each row showing its own change in [changeId]. */
    private fun sortByGain(filter: android.view.View, list: RecyclerView, stocks: List<PaperTStockModel>, changeId: Int) {
        click(filter)
        // sortBy picks the gain row in the sheet that the filter button opened.
        sortBy(R.id.ll_gain)
        val gains = stocks.map { it.per!!.toFloat() }
        // Comparing the stocks' own gains with a sorted copy proves the backing list itself was
        // reordered, highest first.
        assertEquals(gains.sortedDescending(), gains)
        // The shown rows follow that same order, so the adapter was told of the change.
        assertEquals(stocks.map { it.stockName }, rows(list).map { it[0] })
        // Positive changes are shown with a leading "+", which is stripped here to compare with
        // the stored per.
        assertEquals(stocks.map { it.per }, column(list, changeId).map { it.removePrefix("+") })
    }

    /** Rows bound before their first tick, as after a reload, show no price or change, not those their views showed before. */
    private fun staleRowsShowNoChange(stocks: List<PaperTStockModel>, list: RecyclerView, changeId: Int) {
        val changes = stocks.map { it.per }
        // Blanking per and rebinding shows whether a row takes its values from the model or keeps
        // what a reused view last showed.
        stocks.forEach { it.per = "" }
        list.adapter!!.notifyDataSetChanged()
        assertTrue(column(list, changeId).all { it.isEmpty() } && column(list, R.id.txt_currentprice).all { it.isEmpty() })
        // Restoring per and rebinding again leaves the list as it was for the steps that follow.
        stocks.zip(changes).forEach { (stock, per) -> stock.per = per }
        list.adapter!!.notifyDataSetChanged()
    }

    @Test
    fun catalogue() {
        val catalogue = openCatalogue()
        // By now the load has finished, so the loading dialog is closed.
        assertFalse(catalogue.dialog.isShowing)
        val shown = rows(list(catalogue))
        // All six catalogue stocks are listed. A row reads the initial letter, the short name, the
        // full name and the price with the rupee sign.
        assertEquals(6, shown.size)
        assertEquals(listOf("N", "Northwind Steel", "Northwind Steel Industries Ltd", "₹412.35"), shown[0])

        catalogue.findViewById<EditText>(R.id.et_search).setText("Blue")
        // The search leaves only the matching stock, whose name sits in the second column.
        assertEquals(listOf("Bluecrest Power"), rows(list(catalogue)).map { it[1] })

        tapRow(list(catalogue), 0)
        val detail = follow(catalogue) as PaperTStockDataActivity
        // The detail screen gets the tapped stock as JSON in stockData: row 0 of the filtered
        // list, not the first catalogue row.
        assertTrue(detail.intent.getStringExtra("stockData")!!.contains("\"stockName\":\"Bluecrest Power\""))
        assertTrue(visibleTexts(detail).contains("Bluecrest Power"))
    }

    @Test
    fun stockDetail() {
        val detail = openDetail("Bluecrest")
        assertEquals("Bluecrest Power", text(detail, R.id.txt_stockName))
        for (id in listOf(R.id.open, R.id.close, R.id.todayLow, R.id.yearHigh, R.id.volume, R.id.markCap))
            // Each stat is a plain number, possibly negative and possibly with a percent sign, but
            // with no currency sign.
            assertTrue(text(detail, id).matches(Regex("-?[0-9.]+%?")))
        val candles = detail.priceHistory.size
        val price = text(detail, R.id.txt_price)
        assertTrue(price.startsWith("₹"))
        // Like the F&O screen, the detail screen adds one candle per 2 s tick.
        idle(2)
        assertEquals(candles + 1, detail.priceHistory.size)
        idle(2)
        assertEquals(candles + 2, detail.priceHistory.size)

        // Opened from the catalogue the model's id is the catalogue's (2): removal goes by name.
        val save = detail.findViewById<android.widget.ImageView>(R.id.img_save)
        // The first tap adds the stock to the wishlist with a toast, and the second tap removes
        // it.
        click(save)
        assertEquals("Add stock wishlist.", latestToast())
        assertEquals(listOf("Bluecrest Power"), table("wishlist").map { it["stockName"] })
        click(save)
        assertEquals(0, table("wishlist").size)

        click(detail.findViewById(R.id.btn_buy))
        // nextStartedActivity reads the intent without launching it, so the detail screen stays
        // current for the F&O click.
        val buy = shadowOf(detail).nextStartedActivity
        assertEquals(PaperTBuyActivity::class.java.name, buy.component!!.className)
        assertEquals("Bluecrest Power", buy.getStringExtra("stockname"))
        // The buy screen receives the price text exactly as shown, rupee sign included.
        assertEquals(text(detail, R.id.txt_price), buy.getStringExtra("stockprice"))
        click(detail.findViewById(R.id.btn_fno))
        val fno = shadowOf(detail).nextStartedActivity
        assertEquals(PaperTFNOActivity::class.java.name, fno.component!!.className)
        assertEquals("Bluecrest Power", fno.getStringExtra("name"))
    }

    @Test
    fun buy() {
        val detail = openDetail("Cedarline")
        click(detail.findViewById(R.id.btn_buy))
        val buy = follow(detail) as PaperTBuyActivity
        assertTrue(visibleTexts(buy).contains("Cedarline Foods"))
        val price = buy.buyPrice
        buy.findViewById<EditText>(R.id.et_quantity).setText("2")
        click(buy.findViewById(R.id.btn_buy))

        // The cost is price x 2 passed through money, the same rounding the stored values are
        // compared with.
        val cost = money(price * 2)
        assertEquals("Stock bought successfully.", latestToast())
        val position = table("stockData").single()
        assertEquals("Cedarline Foods", position["stockName"])
        // The position stores the price per share, not the total cost.
        assertEquals(price, position["price"]!!.toFloat())
        assertEquals("2", position["quantity"])
        // The starting balance is 1,000,000, so the new balance is that minus the cost, and the
        // cost moves into investamount.
        assertEquals(money(1000000f - cost), prefs().getFloat("totalAmount", 0f))
        assertEquals(cost, prefs().getFloat("investamount", 0f))
        val history = table("history").single()
        // A buy is logged with per 0, since it has no profit yet.
        assertEquals(listOf("Cedarline Foods", "2", "0", "Buy"),
            listOf(history["stockName"], history["quantity"], history["per"], history["type"]))
        val next = shadowOf(buy).nextStartedActivity
        assertEquals(PaperTMainStockActivity::class.java.name, next.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK clears the back stack, so Back from Main cannot return to the
        // buy screen.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun watchlist() {
        // Three stocks are inserted in this order and shown newest first.
        db().insertWishlist("Northwind Steel", 412.35f)
        db().insertWishlist("Bluecrest Power", 187.9f)
        db().insertWishlist("Cedarline Foods", 926.5f)
        val main = openMain()
        val watchlist = main.tab<WatchlistFragment>()
        val list = watchlist.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // idle() runs the pending work so the list is bound before it is read.
        idle()
        val first = rows(list)
        assertEquals(listOf("Cedarline Foods", "Bluecrest Power", "Northwind Steel"), first.map { it[0] })
        // Each row has four texts, the last being the change in parentheses, such as (+1.25%) or
        // (-0.40%); the pattern accepts either sign.
        assertTrue(first.all { it.size == 4 && it[3].matches(Regex("\\(\\+?-?[0-9.]+%\\)")) })
        // Within 3 s at least one tick has changed a row.
        idle(3)
        assertNotEquals(first, rows(list))
        // Each price is the stock's price plus its change, fraction included.
        assertEquals(watchlist.wishlistStocks.map { "%.2f".format(it.price!! + it.per!!.toDouble()) }, column(list, R.id.txt_currentprice))
        staleRowsShowNoChange(watchlist.wishlistStocks, list, R.id.txt_no)

        watchlist.requireView().findViewById<EditText>(R.id.et_search).setText("Blue")
        assertEquals(listOf("Bluecrest Power"), rows(list).map { it[0] })
        watchlist.requireView().findViewById<EditText>(R.id.et_search).setText("")
        // Clearing the search brings all three rows back.
        assertEquals(3, rows(list).size)

        click(watchlist.requireView().findViewById(R.id.img_filter))
        sortBy(R.id.ll_alphbet)
        // Sorting by alphabet orders the rows by name.
        assertEquals(listOf("Bluecrest Power", "Cedarline Foods", "Northwind Steel"), rows(list).map { it[0] })

        db().insertWishlist("Amberfield Pharma", 658.2f)
        pullToRefresh(watchlist.swipeRefreshLayout)
        assertFalse(watchlist.swipeRefreshLayout.isRefreshing)
        // The fourth stock appears only after the pull, and at the top since the newest comes
        // first; the refresh indicator stops by itself.
        assertEquals("Amberfield Pharma", rows(list)[0][0])
        // Sorted by gain at once, before the next tick: the refresh has already given each row its change.
        sortByGain(watchlist.requireView().findViewById(R.id.img_filter), list, watchlist.wishlistStocks, R.id.txt_no)

        // The row is found by its index in wishlistStocks, which follows row order after the gain
        // sort.
        tapRow(list, watchlist.wishlistStocks.indexOfFirst { it.stockName == "Cedarline Foods" })
        val opened = shadowOf(main).nextStartedActivity
        // A single tap starts exactly one activity.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(PaperTStockDataActivity::class.java.name, opened.component!!.className)
        // The wishlistdata extra carries its own key as its value.
        assertEquals("wishlistdata", opened.getStringExtra("wishlistdata"))
        // launch builds the detail activity from the captured intent.
        val detail = com.calvafen.stocktrading.AppRunner.launch(opened) as PaperTStockDataActivity
        assertEquals("Cedarline Foods", text(detail, R.id.txt_stockName))
        click(detail.findViewById(R.id.img_save))
        // Saving on a detail screen opened from the watchlist removes the stock, the same toggle
        // as from the catalogue.
        assertFalse(table("wishlist").any { it["stockName"] == "Cedarline Foods" })
    }

    @Test
    fun positions() {
        // Two positions of 2 shares, at 400 and at 100, make the 1,000 passed as invested; the
        // total of 999,000 plus 1,000 gives 1,000,000.
        db().insertStockData("Northwind Steel", "", 400f, 2, "01-01-2025", "10:00:00")
        db().insertStockData("Bluecrest Power", "", 100f, 2, "01-01-2025", "10:05:00")
        val main = openMain(total = 999000f, invested = 1000f)
        val positions = main.tab<PositionsFragment>()
        val list = positions.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        idle()
        // The fund is shown with one decimal and the invested amount with two.
        assertEquals("₹999000.0", text(positions, R.id.txt_fund))
        assertEquals("₹1000.00", text(positions, R.id.txt_invet))
        val shown = rows(list)
        // Positions are shown newest first.
        assertEquals(listOf("Bluecrest Power", "Northwind Steel"), shown.map { it[0] })
        // The older row shows quantity 2 and value 400 x 2 = 800.00.
        assertTrue(shown[1].containsAll(listOf("2", "₹800.00")))
        // Live P&L: the sum of the rows' changes, shown, saved and added to the total value.
        val pl = money(positions.positions.map { it.per!!.toFloat() }.sum())
        assertEquals(pl, money(prefs().getFloat("positionPL", 9f)))
        // The total value is 1,000,000, that is the fund of 999,000 plus the 1,000 invested, plus
        // the stored P&L, shown with two decimals.
        assertEquals("₹" + "%.2f".format(1000000f + prefs().getFloat("positionPL", 0f)), text(positions, R.id.totalvalue))
        idle(3)
        // Ticks change the rows within 3 s.
        assertNotEquals(shown, rows(list))
        staleRowsShowNoChange(positions.positions, list, R.id.txt_stockvlaue)

        positions.requireView().findViewById<EditText>(R.id.et_search).setText("North")
        assertEquals(listOf("Northwind Steel"), rows(list).map { it[0] })
        positions.requireView().findViewById<EditText>(R.id.et_search).setText("")

        click(positions.requireView().findViewById(R.id.img_filter))
        sortBy(R.id.ll_alphbet)
        assertEquals(listOf("Bluecrest Power", "Northwind Steel"), rows(list).map { it[0] })

        click(positions.requireView().findViewById(R.id.ll_info))
        // Every text in the info sheet is filled.
        assertTrue(infoSheetTexts().all { it.isNotBlank() })

        db().insertStockData("Amberfield Pharma", "", 650f, 1, "01-01-2025", "10:10:00")
        pullToRefresh(positions.swipeRefreshLayout)
        assertFalse(positions.swipeRefreshLayout.isRefreshing)
        // The third position appears only after the pull to refresh.
        assertEquals(3, rows(list).size)
        sortByGain(positions.requireView().findViewById(R.id.img_filter), list, positions.positions, R.id.txt_stockvlaue)

        tapRow(list, positions.positions.indexOfFirst { it.stockName == "Northwind Steel" })
        val opened = shadowOf(main).nextStartedActivity
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(PaperTStockInfoActivity::class.java.name, opened.component!!.className)
        // The stock info screen receives the tapped position as JSON in stockData.
        assertTrue(opened.getStringExtra("stockData")!!.contains("\"stockName\":\"Northwind Steel\""))
    }

    @Test
    fun stockInfoAndSell() {
        // Five shares at 400 make the 2,000 invested, with 998,000 left as the balance.
        db().insertStockData("Northwind Steel", "", 400f, 5, "01-01-2025", "10:00:00")
        val main = openMain(total = 998000f, invested = 2000f)
        tapRow(main.tab<PositionsFragment>().requireView().findViewById(R.id.recyclerview), 0)
        val info = follow(main) as PaperTStockInfoActivity
        // The info screen shows the name, the quantity of 5 and the buy price of 400.00.
        assertTrue(visibleTexts(info).containsAll(listOf("Northwind Steel", "5", "₹400.00")))
        val candles = info.priceHistory.size
        idle(2)
        assertEquals(candles + 1, info.priceHistory.size)
        // The shown price is the rupee sign plus sellPrice, which moves with each tick.
        assertEquals("₹" + info.sellPrice, text(info, R.id.txt_price))

        click(info.findViewById(R.id.btn_sell))
        // Starting the sale finishes the info screen, so Back from the sell screen cannot return
        // to it.
        assertTrue(info.isFinishing)
        val sell = follow(info) as PaperTSellActivity
        // sellPrice is read before any idle after the click, so it is the price that was handed to
        // the sell screen.
        val sellPrice = info.sellPrice.toFloat()
        assertTrue(visibleTexts(sell).contains("Northwind Steel"))
        sell.findViewById<EditText>(R.id.et_quantity).setText("2")
        click(sell.findViewById(R.id.btn_ok))

        assertEquals("Trade sell successfully.", latestToast())
        // 5 - 2 = 3 shares remain, in the same single row.
        assertEquals("3", table("stockData").single()["quantity"])
        val sale = money(sellPrice * 2)
        assertEquals(money(998000f + sale), prefs().getFloat("totalAmount", 0f))
        // investamount falls by the cost basis, 2 x 400 = 800, from 2,000 to 1,200, not by the
        // sale amount.
        assertEquals(1200f, prefs().getFloat("investamount", 0f))
        val history = table("history").single()
        assertEquals(listOf("Northwind Steel", "2", "Sell"), listOf(history["stockName"], history["quantity"], history["type"]))
        // per is the sale minus the cost basis: selling 2 at 410 for 820 would log 20.
        assertEquals(sale - 800f, history["per"]!!.toFloat(), 0.01f)
        assertEquals(PaperTMainStockActivity::class.java.name, shadowOf(sell).nextStartedActivity.component!!.className)
    }

    @Test
    fun portfolio() {
        // Seeds a buy of 2 shares at 400, a sale of them at 430, and one F&O row with a loss of
        // 25.5.
        db().insertHistory("Northwind Steel", 0, 400f, 2, "0", "400.0", "01-01-2025", "10:00:00", "Buy")
        db().insertHistory("Northwind Steel", 1, 430f, 2, "60.0", "400.0", "02-01-2025", "11:00:00", "Sell")
        db().insertHistory("Bluecrest Power", 190, 190f, 100, "-25.5", "188.0", "15", "00:00:30", "F&O")
        val main = openMain(positionPL = 10f)
        // Page 2 of the pager is the portfolio tab.
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 2
        idle()
        val portfolio = main.tab<PortfolioFragment>()
        val shown = rows(portfolio.requireView().findViewById(R.id.recyclerview))
        // Rows come newest first, so the types read in reverse order of insertion.
        assertEquals(listOf("F&O", "Sell", "Buy"), shown.map { row -> row.first { it in listOf("Buy", "Sell", "F&O") } })
        // The sale row shows 430 x 2 = 860.00 and a profit of 60.00, and 60 / (400 x 2) gives
        // 7.50%.
        assertTrue(shown[1].containsAll(listOf("430.00", "860.00", "+60.00", "(7.50%)")))
        assertTrue(shown[0].containsAll(listOf("-25.50", "(1.06%)")))
        // The realised P&L sums per over all rows: 0 + 60 - 25.5 = 34.50.
        assertEquals("+₹34.50", text(portfolio, R.id.pl))
        assertEquals("+₹10.00", text(portfolio, R.id.txt_positionpl))
        // The total adds the preset position P&L: 34.50 + 10.00 = 44.50.
        assertEquals("+₹44.50", text(portfolio, R.id.txt_totalpl))
        assertEquals("(+0.00%)", text(portfolio, R.id.txt_totalpl_per))

        click(portfolio.requireView().findViewById(R.id.ll_info))
        assertTrue(infoSheetTexts().all { it.isNotBlank() })

        db().insertHistory("Amberfield Pharma", 0, 650f, 1, "0", "650.0", "03-01-2025", "12:00:00", "Buy")
        pullToRefresh(portfolio.swipeRefreshLayout)
        assertFalse(portfolio.swipeRefreshLayout.isRefreshing)
        // After the refresh the newest row is on top.
        assertEquals("Amberfield Pharma", rows(portfolio.requireView().findViewById(R.id.recyclerview))[0][0])
    }
}
