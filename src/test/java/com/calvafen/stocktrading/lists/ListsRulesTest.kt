/*
 * Robolectric tests of the stock database calls, the checks and balance moves of the buy and sell
 * screens, the list searches, the catalogue's offline and empty cases, a comma-decimal locale, the
 * sort sheets, the back icons and the portfolio's signed losses. Each test seeds rows through
 * ListsScreens.db() and balances through the preference floats totalAmount, investamount and
 * positionPL. It then drives the screens with AppRunner clicks and idles. Results are read back as
 * preference floats, as on-screen texts, or as table rows in text form, so stored numbers are
 * compared as strings such as "250.5".
 */
package com.calvafen.stocktrading.lists

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.zalvefen.ui.PortfolioFragment
import app.zalvefen.ui.PositionsFragment
import app.zalvefen.ui.WatchlistFragment
import com.calvafen.stocktrading.AppRunner.click
import com.calvafen.stocktrading.AppRunner.goOffline
import com.calvafen.stocktrading.AppRunner.idle
import com.calvafen.stocktrading.AppRunner.latestToast
import com.calvafen.stocktrading.AppRunner.launch
import com.calvafen.stocktrading.AppRunner.open
import com.calvafen.stocktrading.AppRunner.prefs
import com.calvafen.stocktrading.AppRunner.useData
import com.calvafen.stocktrading.AppRunner.useDefaultData
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.lists.ListsScreens.column
import com.calvafen.stocktrading.lists.ListsScreens.db
import com.calvafen.stocktrading.lists.ListsScreens.money
import com.calvafen.stocktrading.lists.ListsScreens.openMain
import com.calvafen.stocktrading.lists.ListsScreens.rows
import com.calvafen.stocktrading.lists.ListsScreens.sortBy
import com.calvafen.stocktrading.lists.ListsScreens.tab
import com.calvafen.stocktrading.lists.ListsScreens.table
import com.calvafen.stocktrading.lists.ListsScreens.text
import com.calvafen.stocktrading.paperTUi.PaperTAddStockDataActivity
import com.calvafen.stocktrading.paperTUi.PaperTBuyActivity
import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity
import com.calvafen.stocktrading.paperTUi.PaperTSellActivity
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity
import com.calvafen.stocktrading.paperTUi.PaperTStockInfoActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules jobs 7-13 rest on: the database statements, the balances, the filters and the sort orders. */
@RunWith(RobolectricTestRunner::class)
class ListsRulesTest {

    @Test
    fun stockDatabaseStatements() {
        // The assertions below count from empty tables, so the first insert of each table gets id
        // 1.
        val db = db()
        db.insertStockData("Northwind Steel", "Northwind Ltd", 10.5f, 3, "01-01-2025", "10:00:00")
        db.insertStockData("Bluecrest Power", "", 20f, 1, "02-01-2025", "11:00:00")
        // getStocks lists Bluecrest Power, inserted second, before Northwind Steel; the first
        // insert keeps id 1 and an empty per.
        val stocks = db.getStocks()
        assertEquals(listOf("Bluecrest Power", "Northwind Steel"), stocks.map { it.stockName })
        with(stocks[1]) {
            assertEquals(listOf<Any?>(1, "Northwind Ltd", 10.5f, 3, "", "01-01-2025", "10:00:00"),
                listOf(id, companyName, price, quantity, per, date, time))
        }

        // The argument order differs from the read order: the second argument comes back as
        // closprice and the third as price, and profitloss is left empty.
        db.insertHistory("Northwind Steel", 7, 12.25f, 3, "5.25", "10.5", "03-01-2025", "12:00:00", "Sell")
        with(db.getHistory().single()) {
            assertEquals(listOf<Any?>("Northwind Steel", 12.25f, 3, 7, "5.25", "10.5", "03-01-2025", "12:00:00", "", "Sell"),
                listOf(stockName, price, quantity, closprice, per, duration, date, time, profitloss, type))
        }

        db.insertWishlist("Northwind Steel", 412.35f)
        db.insertWishlist("Bluecrest Power", 187.9f)
        // Inserting the same name and price again adds a third row rather than replacing the
        // first.
        db.insertWishlist("Northwind Steel", 412.35f)
        // getWishlist returns the newest id first.
        assertEquals(listOf(3, 2, 1), db.getWishlist().map { it.id })
        assertEquals(412.35f, db.getWishlist()[0].price)
        // Deleting by id removes only row 2, which leaves both Northwind Steel rows.
        db.deleteWishlistItem(2)
        assertEquals(listOf("Northwind Steel", "Northwind Steel"), db.getWishlist().map { it.stockName })
        db.insertWishlist("Bluecrest Power", 187.9f)
        // Deleting by name removes every row with that name, here ids 1 and 3, and keeps the
        // Bluecrest Power row added just before.
        db.deleteWishlistItem("Northwind Steel")
        assertEquals(listOf("Bluecrest Power"), db.getWishlist().map { it.stockName })
    }

    @Test
    fun buyChecksQuantityAndBalance() {
        // The balance is 751.5 with 100 already invested, checked against a price of 250.50.
        prefs().edit().putFloat("totalAmount", 751.5f).putFloat("investamount", 100f).commit()
        // The price arrives as text with the rupee sign, and the stored rows later show it as
        // 250.5.
        val buy = open(PaperTBuyActivity::class.java, "stockname" to "Quillstone Software", "stockprice" to "₹250.50")
        val quantity = buy.findViewById<EditText>(R.id.et_quantity)
        // A blank quantity and a zero quantity both ask for a quantity, and 4 × 250.5 = 1002
        // exceeds 751.5; each refusal must leave both tables, the balance and the navigation
        // untouched.
        for ((entered, toast) in listOf("" to "Enter quantity.", "0" to "Enter quantity.", "4" to "Balance too low for this quantity.")) {
            quantity.setText(entered)
            click(buy.findViewById(R.id.btn_buy))
            assertEquals(toast, latestToast())
            assertTrue(table("stockData").isEmpty() && table("history").isEmpty())
            assertEquals(751.5f, prefs().getFloat("totalAmount", 0f))
            assertNull(shadowOf(buy).nextStartedActivity)
        }
        // A cost equal to the whole balance is allowed.
        quantity.setText("3")
        // 3 × 250.5 = 751.5 takes the balance to exactly 0 and raises invested from 100 to 851.5.
        click(buy.findViewById(R.id.btn_buy))
        assertEquals(0f, prefs().getFloat("totalAmount", -1f))
        assertEquals(851.5f, prefs().getFloat("investamount", 0f))
        val position = table("stockData").single()
        assertEquals(listOf("Quillstone Software", "250.5", "3"), listOf(position["stockName"], position["price"], position["quantity"]))
        val history = table("history").single()
        // The buy's history row has per 0 and carries the buy price in duration.
        assertEquals(listOf("250.5", "3", "0", "250.5", "Buy"),
            listOf(history["price"], history["quantity"], history["per"], history["duration"], history["type"]))
        // A successful buy returns to Main.
        assertEquals(PaperTMainStockActivity::class.java.name, shadowOf(buy).nextStartedActivity.component!!.className)
    }

    @Test
    fun sellChecksQuantityAndMovesBalances() {
        // One holding of 3 at 100, with id 1, which is the id the intent's stockid carries.
        db().insertStockData("Harborview Logistics", "", 100f, 3, "01-01-2025", "10:00:00")
        prefs().edit().putFloat("totalAmount", 1000f).putFloat("investamount", 300f).commit()
        // The intent carries price and id as Serializable extras, and quantity and sell price as
        // strings.
        val intent = Intent(RuntimeEnvironment.getApplication(), PaperTSellActivity::class.java)
            .putExtra("stockname", "Harborview Logistics").putExtra("stockprice", 100f as java.io.Serializable)
            .putExtra("stockqty", "3").putExtra("sellprice", "120.00").putExtra("stockid", 1 as java.io.Serializable)
        val sell = launch(intent) as PaperTSellActivity
        val quantity = sell.findViewById<EditText>(R.id.et_quantity)
        // A quantity above the 3 held gets its own toast; every refusal keeps the row at 3, writes
        // no history, leaves cash at 1000 and starts nothing.
        for ((entered, toast) in listOf("" to "Enter quantity.", "0" to "Enter quantity.", "4" to "Not available quantity")) {
            quantity.setText(entered)
            click(sell.btnok)
            assertEquals(toast, latestToast())
            assertEquals("3", table("stockData").single()["quantity"])
            assertTrue(table("history").isEmpty())
            assertEquals(1000f, prefs().getFloat("totalAmount", 0f))
            assertNull(shadowOf(sell).nextStartedActivity)
        }
        // Selling all of it: 3 bought at 100 sold at 120 -> cash +360, invested -300, profit 60, row gone.
        quantity.setText("3")
        click(sell.btnok)
        // Selling the whole quantity deletes the row instead of leaving a quantity of 0.
        assertTrue(table("stockData").isEmpty())
        assertEquals(1360f, prefs().getFloat("totalAmount", 0f))
        assertEquals(0f, prefs().getFloat("investamount", -1f))
        val history = table("history").single()
        // per holds the profit, (120 − 100) × 3 = 60, and duration holds the buy price 100.
        assertEquals(listOf("Harborview Logistics", "120.0", "3", "60.0", "100.0", "Sell"),
            listOf(history["stockName"], history["price"], history["quantity"], history["per"], history["duration"], history["type"]))
        assertEquals(PaperTMainStockActivity::class.java.name, shadowOf(sell).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchesMatchTrimmedNamesCaseSensitively() {
        // Both names sit in the watchlist and in positions, so the same searches run on each
        // screen.
        db().insertWishlist("Northwind Steel", 412.35f)
        db().insertWishlist("Bluecrest Power", 187.9f)
        db().insertStockData("Northwind Steel", "", 400f, 2, "01-01-2025", "10:00:00")
        db().insertStockData("Bluecrest Power", "", 100f, 2, "01-01-2025", "10:05:00")
        val main = openMain()
        val screens = listOf(main.tab<WatchlistFragment>().requireView(), main.tab<PositionsFragment>().requireView())
        for (screen in screens) {
            val search = screen.findViewById<EditText>(R.id.et_search)
            // A lambda, so the names are read again after each setText refilters the list.
            val names = { column(screen.findViewById(R.id.recyclerview), R.id.txt_nm) }
            // Lower case finds nothing because the match is case sensitive.
            search.setText("north")
            assertEquals(emptyList<String>(), names())
            // Surrounding spaces are trimmed before matching.
            search.setText("  North ")
            assertEquals(listOf("Northwind Steel"), names())
            // A query that is blank once trimmed shows every row.
            search.setText(" ")
            assertEquals(listOf("Bluecrest Power", "Northwind Steel"), names())
        }
        // The positions FAB opens the catalogue.
        click(main.tab<PositionsFragment>().requireView().findViewById(R.id.fab))
        val catalogue = launch(shadowOf(main).nextStartedActivity) as PaperTAddStockDataActivity
        idle(1)
        val list = catalogue.findViewById<RecyclerView>(R.id.recyclerview)
        val search = catalogue.findViewById<EditText>(R.id.et_search)
        // The catalogue also matches a word in the middle of a name, with the same case rule and
        // trimming.
        search.setText("steel")
        assertEquals(0, rows(list).size)
        search.setText(" Steel ")
        assertEquals(listOf("Northwind Steel"), column(list, R.id.txt_stock))
        search.setText("")
        // An empty query brings back all six stocks of the default catalogue.
        assertEquals(6, rows(list).size)
    }

    @Test
    fun catalogueOfflineOffersRetry() {
        val main = openMain()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network is saved before going offline so that it can be restored for the
        // retry.
        val online = manager.activeNetworkInfo
        goOffline()
        click(main.tab<PositionsFragment>().requireView().findViewById(R.id.fab))
        val catalogue = launch(shadowOf(main).nextStartedActivity) as PaperTAddStockDataActivity
        idle(1)
        // Offline, the info dialog shows instead of the progress dialog, and no rows load.
        assertTrue(catalogue.dialogInfo.isShowing && !catalogue.dialog.isShowing)
        assertEquals(0, rows(catalogue.findViewById(R.id.recyclerview)).size)
        // With the saved network restored, the retry loads the full catalogue and closes both
        // dialogs.
        shadowOf(manager).setActiveNetworkInfo(online)
        click(catalogue.dialogInfo.findViewById(R.id.btn_retry)!!)
        idle(1)
        assertTrue(!catalogue.dialogInfo.isShowing && !catalogue.dialog.isShowing)
        assertEquals(6, rows(catalogue.findViewById(R.id.recyclerview)).size)
    }

    @Test
    fun emptyCatalogueClosesItsProgressDialog() {
        // Serves data whose stocks object is replaced by an empty one.
        useData { JsonParser.parseString(it).asJsonObject.apply { add("stocks", JsonObject()) }.toString() }
        try {
            val catalogue = open(PaperTAddStockDataActivity::class.java)
            idle(1)
            // With no stocks, the progress dialog still has to close, and no info dialog appears.
            assertTrue(!catalogue.dialog.isShowing && !catalogue.dialogInfo.isShowing)
            assertEquals(0, rows(catalogue.findViewById(R.id.recyclerview)).size)
        } finally {
            // Restores the default data even when an assertion fails, so later tests see the usual
            // catalogue.
            useDefaultData()
        }
    }

    /** A device whose locale writes decimals with a comma: every list, the buy and the sell still read their own numbers. */
    @Test
    @Config(qualifiers = "de-rDE")
    fun commaDecimalLocale() {
        // Confirms that this locale writes 1.5 as 1,50, so the checks below really run with comma
        // decimals.
        assertEquals("1,50", "%.2f".format(1.5))
        db().insertWishlist("Northwind Steel", 412.35f)
        db().insertStockData("Northwind Steel", "", 400.5f, 3, "01-01-2025", "10:00:00")
        // A closed trade with a loss of -25.5, for the portfolio's total.
        db().insertHistory("Bluecrest Power", 190, 190f, 100, "-25.5", "188.0", "15", "00:00:30", "F&O")
        // The invested 1201.5 is the position's 3 × 400.5.
        val main = openMain(total = 998798.5f, invested = 1201.5f)
        idle()
        val positions = main.tab<PositionsFragment>()
        val position = positions.positions.single()
        // positionPL holds the single position's per; money() rounds both sides to two decimals so
        // that float noise cannot fail the check.
        assertEquals(money(position.per!!.toFloat()), money(prefs().getFloat("positionPL", 9f)))
        // The current price is buy price plus per, written in the device locale with a comma.
        assertEquals(listOf("%.2f".format(400.5f + position.per!!.toDouble())),
            column(positions.requireView().findViewById(R.id.recyclerview), R.id.txt_currentprice))
        val watched = main.tab<WatchlistFragment>().wishlistStocks.single()
        assertEquals(listOf("%.2f".format(412.35f + watched.per!!.toDouble())),
            column(main.tab<WatchlistFragment>().requireView().findViewById(R.id.recyclerview), R.id.txt_currentprice))
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 2
        idle()
        // The portfolio reads the history row's "-25.5" despite the locale and keeps its sign.
        assertEquals("-₹25.5", text(main.tab<PortfolioFragment>(), R.id.pl))

        // Tapping the position opens its info screen, whose sell button then opens the sell
        // screen.
        ListsScreens.tapRow(positions.requireView().findViewById(R.id.recyclerview), 0)
        val info = launch(shadowOf(main).nextStartedActivity) as PaperTStockInfoActivity
        click(info.findViewById(R.id.btn_sell))
        val sell = launch(shadowOf(info).nextStartedActivity) as PaperTSellActivity
        sell.findViewById<EditText>(R.id.et_quantity).setText("1")
        click(sell.btnok)
        assertEquals("Trade sell successfully.", latestToast())
        // Selling 1 of 3 adds the info screen's sell price to cash and takes one buy price off
        // invested: 1201.5 − 400.5 = 801.
        assertEquals(money(998798.5f + info.sellPrice.toFloat()), prefs().getFloat("totalAmount", 0f))
        assertEquals(801f, prefs().getFloat("investamount", 0f))

        // The same JSON serves as both extras of the detail screen.
        val stock = """{"id":1,"stockName":"Northwind Steel","price":412.35}"""
        val detail = open(PaperTStockDataActivity::class.java, "stockData" to stock, "stock" to stock)
        idle(2)
        click(detail.findViewById(R.id.btn_buy))
        val buy = launch(shadowOf(detail).nextStartedActivity) as PaperTBuyActivity
        // The buy screen receives the detail screen's placeholder price as a float.
        assertEquals(detail.placeholder.toFloat(), buy.buyPrice)
        buy.findViewById<EditText>(R.id.et_quantity).setText("1")
        click(buy.findViewById(R.id.btn_buy))
        assertEquals("Stock bought successfully.", latestToast())
        // Buying 1 adds that price to the 801 invested.
        assertEquals(money(801f + buy.buyPrice), prefs().getFloat("investamount", 0f))
    }

    @Test
    fun sortSheetsOrderByGainAndLoss() {
        // Three names, each both watched and held at quantity 1.
        for ((name, price) in listOf("Northwind Steel" to 412.35f, "Bluecrest Power" to 187.9f, "Cedarline Foods" to 926.5f)) {
            db().insertWishlist(name, price)
            db().insertStockData(name, "", price, 1, "01-01-2025", "10:00:00")
        }
        val main = openMain()
        idle()
        val watchlist = main.tab<WatchlistFragment>().requireView()
        val positions = main.tab<PositionsFragment>().requireView()
        for ((screen, change) in listOf(watchlist to R.id.txt_no, positions to R.id.txt_stockvlaue)) {
            // The change column as floats: txt_no on the watchlist and txt_stockvlaue on
            // positions.
            val changes = { column(screen.findViewById(R.id.recyclerview), change).map { it.toFloat() } }
            click(screen.findViewById(R.id.img_filter))
            // Gain orders the changes from high to low.
            sortBy(R.id.ll_gain)
            assertEquals(changes().sortedDescending(), changes())
            click(screen.findViewById(R.id.img_filter))
            // Loss orders them from low to high; each choice first reopens the sheet through
            // img_filter.
            sortBy(R.id.ll_loss)
            assertEquals(changes().sorted(), changes())
        }
    }

    @Test
    fun backIconsCloseTheirScreens() {
        // A minimal position that both extras of the info screen can share.
        val position = """{"id":1,"stockName":"Northwind Steel","price":400.0,"quantity":2}"""
        val screens = listOf(open(PaperTAddStockDataActivity::class.java), open(PaperTBuyActivity::class.java, "stockname" to "A", "stockprice" to "₹1.00"),
            open(PaperTSellActivity::class.java, "stockname" to "A", "stockqty" to "1", "sellprice" to "1.00"), open(PaperTStockInfoActivity::class.java, "stockData" to position, "stock" to position))
        for (screen in screens) {
            click(screen.findViewById(R.id.iv_back))
            // The simple class name labels a failure with the screen that stayed open.
            assertTrue(screen.javaClass.simpleName, screen.isFinishing)
        }
    }

    @Test
    fun positionsWithoutHoldingsResetTheInvestedMargin() {
        // An invested margin of 500 with no holdings behind it.
        val positions = openMain(total = 1000000f, invested = 500f).tab<PositionsFragment>()
        idle()
        assertEquals("₹0.00", text(positions, R.id.txt_invet))
        // With no positions, both the shown and the stored invested amount go back to 0, and
        // positionPL does too.
        assertEquals(0f, prefs().getFloat("investamount", -1f))
        assertEquals("₹0.0", text(positions, R.id.txt_value))
        assertEquals(0f, prefs().getFloat("positionPL", -1f))
        // The empty view shows in place of the list.
        assertEquals(View.VISIBLE, positions.requireView().findViewById<View>(R.id.ll_empty).visibility)
    }

    @Test
    fun portfolioShowsLossesWithTheirSign() {
        // A closed trade with a loss of -100.
        db().insertHistory("Bluecrest Power", 190, 190f, 100, "-100.0", "200.0", "15", "00:00:30", "F&O")
        // A running position loss of -20.5, kept in preferences.
        val main = openMain(positionPL = -20.5f)
        // Page 2 of the pager is the portfolio.
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 2
        idle()
        val portfolio = main.tab<PortfolioFragment>()
        val list = portfolio.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(listOf("-100.00"), column(list, R.id.txt_profitloss))
        assertEquals(listOf("(-5.00%)"), column(list, R.id.txt_per))
        assertEquals("-₹100.0", text(portfolio, R.id.pl))
        assertEquals("-₹20.50", text(portfolio, R.id.txt_positionpl))
        // The total is the closed -100 plus the position's -20.5, giving -120.5, with the minus
        // placed before the rupee sign.
        assertEquals("-₹120.5", text(portfolio, R.id.txt_totalpl))
        // This matches -120.5 set against the default opening balance of 1,000,000, which is about
        // -0.012 %.
        assertEquals("(-0.01%)", text(portfolio, R.id.txt_totalpl_per))
    }
}
