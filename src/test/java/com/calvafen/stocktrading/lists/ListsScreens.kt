/*
 * Shared helpers for the list tests. They seed a logged-in guest and open Main, find a tab's
 * fragment, and read SQLite tables as text rows. They also read and tap RecyclerView rows and
 * drive the latest dialog. rows, column and tapRow all call layOut first, which idles and then
 * measures the list so that every row has a view holder.
 */
package com.calvafen.stocktrading.lists

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.stocklist.db.StockDatabase
import com.calvafen.stocktrading.AppRunner
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Helpers of the LISTS tests: a guest on Main, rows of a list, the tables of Mystock.db. */
object ListsScreens {
    /** Opens Main as a guest who has just started: logged in, the opening balance. */
    fun openMain(total: Float = 1000000f, invested: Float = 0f, positionPL: Float = 0f): PaperTMainStockActivity {
        // commit writes synchronously, so the values are stored before Main starts and reads them.
        AppRunner.prefs().edit().putBoolean("cust_isLogin", true).putString("cust_name", "Guest")
            .putFloat("totalAmount", total).putFloat("investamount", invested).putFloat("positionPL", positionPL).commit()
        return AppRunner.open(PaperTMainStockActivity::class.java)
    }

    /**
     * single() fails when the fragment manager holds no fragment of that type, or more than one.
     */
    inline fun <reified T : Fragment> PaperTMainStockActivity.tab(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * A new helper on each call; table() closes the database it opens.
     */
    fun db() = StockDatabase(RuntimeEnvironment.getApplication())

    /** Rows of a table, every column as text, in id order. */
    fun table(name: String): List<Map<String, String?>> {
        val rows = ArrayList<Map<String, String?>>()
        val database = db().readableDatabase
        // Every column is read with getString, so float columns come back as text such as "250.5";
        // the table name is spliced into the SQL as given.
        database.rawQuery("SELECT * FROM $name ORDER BY id", null).use { c ->
            while (c.moveToNext()) rows.add(c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) })
        }
        database.close()
        return rows
    }

    /** The rows a list shows, each as its texts, top to bottom. */
    fun rows(list: RecyclerView): List<List<String>> {
        layOut(list)
        return (0 until list.adapter!!.itemCount).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    /** The text of the view [id] in each row of [list], top to bottom. */
    fun column(list: RecyclerView, id: Int): List<String> {
        layOut(list)
        return (0 until list.adapter!!.itemCount)
            .map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString() }
    }

    /** Taps the row at [position] of [list]. */
    fun tapRow(list: RecyclerView, position: Int) {
        layOut(list)
        AppRunner.click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so the list is
     * given a 20000-pixel height to lay out all of its rows.
     */
    private fun layOut(list: RecyclerView) {
        AppRunner.idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
    }

    /**
     * Walks depth-first, so texts come in view order; TextViews with blank text are skipped.
     */
    fun texts(view: View): List<String> {
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.text.isNotBlank()) found.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    fun text(fragment: Fragment, id: Int): String = fragment.requireView().findViewById<TextView>(id).text.toString()

    /** Pulls [layout] down: its refresh listener runs as after a swipe. */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        // Set before the listener runs, as a swipe would.
        layout.isRefreshing = true
        // Reads the private listener by reflection so that it can be fired without a touch
        // gesture.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppRunner.idle()
    }

    /** The sort sheet shown last: taps the option with [optionId] (name, gain or loss). */
    fun sortBy(optionId: Int) {
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        AppRunner.click(sheet.findViewById(optionId))
        // Tapping an option must also dismiss the sheet.
        check(!sheet.isShowing)
    }

    /** The eight texts of the info sheet shown last. */
    fun infoSheetTexts(): List<String> {
        val sheet: Dialog = ShadowDialog.getLatestDialog()
        check(sheet.isShowing)
        return listOf(R.id.txt_firsttext, R.id.txt_twotext, R.id.txt_threetext, R.id.txt_fourtext,
            R.id.txt_fivetext, R.id.txt_sixtext, R.id.txt_seventext, R.id.txt_eighttext)
            .map { sheet.findViewById<TextView>(it).text.toString() }
    }

    /**
     * Formats in Locale.US so the string uses a dot and parses back with toFloat under any device
     * locale, for example 412.3456f to "412.35" to 412.35f.
     */
    fun money(value: Float) = "%.2f".format(java.util.Locale.US, value).toFloat()
}
