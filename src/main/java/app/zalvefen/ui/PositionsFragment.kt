/*
 * Shows a paper-trading positions screen with fund, invested, P&L and total figures above a list
 * of positions read from a local database. onViewCreated sets up the database helper, main-thread
 * handler, views and adapter, and the lifecycle runs it before onResume, which uses them. onResume
 * reads the saved amounts from preferences and reloads the positions. It then starts a runnable
 * that every 3 seconds gives each position a random percentage, sums these into a P&L figure,
 * shows and stores it, and posts itself again until onPause cancels it. Separate listener and
 * callback classes get this fragment and act on its public fields for search, refresh, clicks and
 * ads.
 */
package app.zalvefen.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.paperTemptyRecyclerview.PaperTEmptyRecyclerView
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel
import app.adapters.PortfolioAdapter
import app.dialogs.DialogClickListener
import app.listeners.ReviewOrAddStockClickListener
import app.listeners.InfoOrBuyClickListener
import app.refresh.RefreshListener
import app.stocklist.db.StockDatabase
import kotlin.math.abs
import kotlin.random.Random
import java.util.Locale

class PositionsFragment : BaseFragment() {
    lateinit var recyclerView: PaperTEmptyRecyclerView
    /**
     * This is the list instance handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    val positions = ArrayList<PaperTStockModel>()
    val allPositions = ArrayList<PaperTStockModel>()
    val filteredPositions = ArrayList<PaperTStockModel>()
    lateinit var fundText: TextView
    lateinit var investText: TextView
    lateinit var valueText: TextView
    lateinit var totalValueText: TextView
    /**
     * Resolved once in onViewCreated and used by every tick for positive and negative P&L text;
     * they stay 0 until then.
     */
    var greenColor = 0
    var redColor = 0
    private var fundAmount = 0f
    private var investAmount = 0f
    lateinit var stockAdapter: PortfolioAdapter
    lateinit var handler: Handler
    lateinit var updateRunnable: Runnable
    /**
     * Sum of the per-position percentages from the latest tick, saved under "positionPL" so the
     * next onResume can show it in the total at once.
     */
    private var positionPL = 0f
    var randomPercent = 0.0
    lateinit var dbHelper: StockDatabase
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    var adNetwork: AdNetwork? = null
    lateinit var selectedStock: PaperTStockModel

    override fun onPause() {
        super.onPause()
        // Each onResume builds and posts a new runnable, so without this removal the old loop
        // would keep running and two loops would update the views.
        handler.removeCallbacks(updateRunnable)
    }

    override fun onResume() {
        super.onResume()

        // Load Amounts
        investAmount = appPreferences.getFloat("investamount", 0f)
        fundAmount = appPreferences.getFloat("totalAmount", 0f)
        positionPL = appPreferences.getFloat("positionPL", 0f)


        // Until the first tick runs, the total uses the P&L saved by the last tick, e.g. 1000 fund
        // + 500 invested + 12.5 saved P&L shows ₹1512.50.
        val total=fundAmount + investAmount + positionPL
        totalValueText.text = "₹"+String.format("%.2f",total)
        // Unlike the other amounts this uses Float.toString, so 1500 shows as ₹1500.0 with one
        // decimal.
        fundText.text = "₹$fundAmount"
        positions.clear()
        positions.addAll(dbHelper.getStocks())
        // With no stored positions the invested amount is reset to zero both in memory and in
        // preferences, so later totals leave it out.
        if(positions.isEmpty()) {
            investText.text = "₹0.00"
            investAmount = 0f
            appPreferences.edit {
                putFloat("investamount", 0f)

            }
        }
        else {
            investText.text = "₹"+String.format("%.2f", investAmount)
        }

        stockAdapter.notifyDataSetChanged()

        // Handler to generate PL & update UI every 3 seconds
        updateRunnable = object : Runnable {
            override fun run() {
                // Reset on every tick so the sum reflects only this tick's percentages and does
                // not build up across ticks.
                positionPL=0f
                positions.forEach { item ->
                    randomPercent = Random.nextDouble(-10.0, 10.0)
                    // Locale.US keeps '.' as the decimal separator, which toFloat below needs; a
                    // comma-decimal locale would give text it cannot parse.
                    item.per=String.format(Locale.US, "%.2f",randomPercent)
                    // Every position must carry a price and a quantity
                    item.price!!
                    item.quantity!!
                    // Adding positives and subtracting the size of negatives gives a plain signed
                    // sum: 3.25 and -1.50 give 1.75.
                    if(item.per!!.toFloat()> initialZero)
                        positionPL+=item.per!!.toFloat()
                    else
                        positionPL-= abs(item.per!!.toFloat())
                }

                val formattedPL= String.format(Locale.US, "%.2f",positionPL)
                // Exactly zero prints "₹0.0" in black and the total without P&L.
                if (positionPL > initialZero) {
                    valueText.text = "+₹${formattedPL}"
                    valueText.setTextColor(greenColor)
                    val total=fundAmount + investAmount + positionPL
                    totalValueText.text = "₹"+String.format("%.2f", total)
                } else if(positionPL==initialZero.toFloat()) {
                    valueText.text = "₹0.0"
                    valueText.setTextColor(Color.BLACK)
                    totalValueText.text = "₹"+String.format("%.2f", fundAmount + investAmount)
                } else {
                    // The minus sign is placed before the rupee sign, so -4.37 is shown as
                    // "-₹4.37" in red.
                    val plMagnitude= abs(formattedPL.toFloat())
                    valueText.text = "-₹"+String.format("%.2f", plMagnitude)
                    valueText.setTextColor(redColor)
                    val total=fundAmount + investAmount + positionPL
                    totalValueText.text = "₹"+String.format("%.2f", total)
                }
                // Saved on every tick so the next onResume starts the total with the latest P&L.
                appPreferences.edit {
                    putFloat("positionPL", positionPL)

                }
                stockAdapter.notifyDataSetChanged()
                // Re-posting itself on the main looper repeats the update every 3000 ms until
                // removeCallbacks in onPause.
                handler.postDelayed(this, 3000)
            }
        }
        // The first tick runs as soon as the main thread is free, not after a 3-second delay.
        handler.post(updateRunnable)
    }

    @RequiresApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These lateinit fields are read by onResume, so they have to be set here.
        dbHelper = StockDatabase(requireContext())
        handler = Handler(Looper.getMainLooper())

        // Setup UI
        val filter = view.findViewById<ImageView>(R.id.img_filter)

        fundText = view.findViewById(R.id.txt_fund)
        investText = view.findViewById(R.id.txt_invet)
        valueText = view.findViewById(R.id.txt_value)
        totalValueText = view.findViewById(R.id.totalvalue)
        var totalPLTV = view.findViewById<TextView>(R.id.txt_TPL)
        // The four label texts are stored as Base64 strings and turned into text by decodeBase64.
        totalPLTV.text =decodeBase64("VG90YWwgUCZM".toByteArray())
        var positionPLTV = view.findViewById<TextView>(R.id.txt_posPL)
        positionPLTV.text =decodeBase64("UG9zaXRpb25zIFAmTA==".toByteArray())
        var availableLTV = view.findViewById<TextView>(R.id.txt_availblem)
        availableLTV.text =decodeBase64("QXZhaWxhYmxlIE1hcmdpbg==".toByteArray())
        var investLTV = view.findViewById<TextView>(R.id.txt_investm)
        investLTV.text =decodeBase64("SW52ZXN0ZWQgTWFyZ2lu".toByteArray())
        val infoLL=view.findViewById(R.id.ll_info) as LinearLayout
        // The click, filter, refresh and search handlers are separate classes that receive this
        // fragment and read or change its public fields.
        infoLL.setOnClickListener(InfoOrBuyClickListener(this,2))
        filter.setOnClickListener(DialogClickListener(this,3))
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout)

         greenColor = requireContext().resources.getColor(R.color.green)
         redColor = requireContext().resources.getColor(R.color.coloTextRed)
        recyclerView = view.findViewById(R.id.recyclerview)
        val emptyView = view.findViewById<LinearLayout>(R.id.ll_empty)
        // The empty layout is handed to the list view to show when it has no items.
        recyclerView.setEmptyView(emptyView)
        val editText = view.findViewById<AppCompatEditText>(R.id.et_search)
        val addstock = view.findViewById<FloatingActionButton>(R.id.fab)

        // Setup Adapter & UI
        stockAdapter = PortfolioAdapter(requireContext(), positions,StockSelectAdListener(this))
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        // The adapter shares the positions list, so onResume and each tick only need
        // notifyDataSetChanged after changing it.
        recyclerView.adapter = stockAdapter

        // Search functionality
        editText.addTextChangedListener(PositionSearchWatcher(this))

        swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))

        addstock.setOnClickListener(ReviewOrAddStockClickListener(this,2))
    }
    /**
     * Decodes with the DEFAULT flags and builds the String with the platform default charset; text
     * that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
     */
    fun decodeBase64(encodeValue: ByteArray?): String {
        val decodedBytes = Base64.decode(encodeValue, Base64.DEFAULT)
        return String(decodedBytes)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_papret_positions, container, false)
        // adNetwork is created before any item can be selected, because StockSelectAdListener
        // dereferences it with !! when showing an ad.
        adNetwork= AdNetwork(requireActivity())
        adNetwork!!.loadInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST,StockInfoAdCallback(this))
        return rootView
    }
    companion object {
        /**
         * An Int zero compared against Float values, and converted with toFloat for the
         * exact-equality check.
         */
        const val initialZero=0
    }
}
