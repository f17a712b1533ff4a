/*
 * Shows the stored trade history from StockDatabase in a list, with position, past and total P&L
 * figures and a total percentage. onViewCreated binds the views, colours, adapter and listeners
 * and creates dbHelper. onResume runs after it on each return to the screen. It reloads the
 * history into the shared list and recomputes every figure. Position P&L comes from the
 * "positionPL" argument, and past P&L is the sum of each row's per. Total is their sum, and the
 * percentage is taken against a fixed base.
 */
package app.zalvefen.ui

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.TransactionAdapter
import app.assetpack.PortfolioItemListener
import app.handlers.PortfolioRefreshListener
import app.listeners.SplashAndInfoClickListener
import app.stocklist.db.StockDatabase
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.paperTemptyRecyclerview.PaperTEmptyRecyclerView
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel
import java.util.Locale
import kotlin.math.abs

class PortfolioFragment : BaseFragment() {

    private lateinit var recyclerView: PaperTEmptyRecyclerView
    private lateinit var positionPLView: TextView
    private lateinit var pastPLView: TextView
    private lateinit var totalPLView: TextView
    private lateinit var totalPLPercentView: TextView
    /**
     * Running sum of the rows' per values. It is rebuilt from zero on every onResume, so reloading
     * does not add twice.
     */
    private var pastPLValue = 0f
    private var positionPLValue = 0f
    private var greenColor: Int = 0
    private var redColor: Int = 0
    lateinit var portfolioAdapter: TransactionAdapter
    var portfolioStocks: ArrayList<PaperTStockModel> = ArrayList()
    /**
     * Fixed base for the percentage. For example, a total of 5000 gives 5000 * 100 / 1000000 =
     * 0.5%.
     */
    private var totalInvestmentAmount = 1000000f
    private lateinit var dbHelper: StockDatabase
    lateinit var swipeRefreshLayout: SwipeRefreshLayout


    override fun onResume() {
        super.onResume()

        // The list is cleared and refilled in place rather than replaced, because the adapter
        // holds this same instance.
        portfolioStocks.clear()
        portfolioStocks.addAll(dbHelper.getHistory())
        portfolioAdapter.notifyDataSetChanged()

        // Retrieve data from the arguments Bundle
        positionPLValue = requireArguments().getFloat("positionPL", 0f)

        // Format position P&L to two decimals
        val formattedPositionPL = "%.2f".format(Locale.US, positionPLValue)

        // The same three-way sign pattern repeats for every figure. Positive shows "+₹" in green,
        // exactly zero shows "₹0.0" in green, and negative shows "-₹" with the absolute value in
        // red.
        if (positionPLValue > 0) {
            positionPLView.text = "+\u20B9" + formattedPositionPL
            positionPLView.setTextColor(greenColor)
        } else if (positionPLValue == 0.0f) {
            positionPLView.text = "\u20B90.0"
            positionPLView.setTextColor(greenColor)
        } else {
            // The already-rounded text is parsed and reformatted without Locale.US, so the device
            // locale picks the decimal mark. For example, -12.346 becomes "-12.35" and then
            // "12.35".
            positionPLView.text = "-\u20B9" + "%.2f".format(abs(formattedPositionPL.toFloat()))
            positionPLView.setTextColor(redColor)
        }

        pastPLValue = 0f // Reset pastPLValue before recalculating

         // Each per is rounded to two decimals before it is added. Both branches add the signed
         // value: per "-3.456" becomes -3.46, so 3.46 is subtracted. A null or non-numeric per
         // throws.
         portfolioStocks.forEach {

                 var roundedPer = "%.2f".format(Locale.US, it.per!!.toFloat()).toFloat()

             if (roundedPer > 0) {
                     pastPLValue += roundedPer

             } else {
                     val lossAmount =
                         roundedPer.let { it1 -> abs(it1) }
                     pastPLValue -= lossAmount

             }
         }
            // Format past profit/loss value
            val formattedPastProfitValue = "%.2f".format(Locale.US, pastPLValue)
            // The sign is tested on the rounded text, so a sum such as 0.004 shows as zero.
            if (formattedPastProfitValue.toFloat() > 0) {
                pastPLView.text = "+\u20B9" + formattedPastProfitValue
                pastPLView.setTextColor(greenColor)
            } else if (formattedPastProfitValue.toFloat() == 0.0f) {
                pastPLView.text = "\u20B90.0"
                pastPLView.setTextColor(greenColor)
            } else {
                // Float.toString is used here instead of "%.2f", so trailing zeros drop: -5.50
                // shows as "-₹5.5".
                pastPLView.text = "-\u20B9" + abs(formattedPastProfitValue.toFloat()).toString()
                pastPLView.setTextColor(redColor)
            }

            // Calculate total profit/loss
            val totalProfitValue = formattedPastProfitValue.toFloat() + formattedPositionPL.toFloat()
            val formattedTotalProfitValue = "%.2f".format(Locale.US, totalProfitValue)

            if (formattedTotalProfitValue.toFloat() > 0) {
                totalPLView.text = "+\u20B9" + formattedTotalProfitValue
                totalPLView.setTextColor(greenColor)
            } else if (formattedTotalProfitValue.toFloat() == 0.0f) {
                totalPLView.text = "\u20B90.0"
                totalPLView.setTextColor(greenColor)
            } else {
                totalPLView.text = "-\u20B9" + abs(formattedTotalProfitValue.toFloat()).toString()
                totalPLView.setTextColor(redColor)
            }

            // Calculate total profit/loss percentage
            val percentageChange = (formattedTotalProfitValue.toFloat() * 100) / totalInvestmentAmount
            // This format has no Locale argument, so the decimal mark follows the device locale.
            val formattedPercentageChange = "%.2f".format(percentageChange)

            if (percentageChange > 0) {
                totalPLPercentView.text = "(" + "+" + formattedPercentageChange + "%" + ")"
                totalPLPercentView.setTextColor(greenColor)
            } else if (percentageChange == 0.0f) {
                totalPLPercentView.text = "(0.0)"
                totalPLPercentView.setTextColor(greenColor)
            } else {
                // A negative formatted value already carries its minus sign, so no prefix is
                // added.
                totalPLPercentView.text = "(" + formattedPercentageChange + "%" + ")"
                totalPLPercentView.setTextColor(redColor)
            }

        }



    @RequiresApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Both colours are resolved once here, before onResume colours the figures.
        greenColor = requireContext().resources.getColor(R.color.green)
        redColor = requireContext().resources.getColor(R.color.coloTextRed)

        val llInfo: LinearLayout = view.findViewById(R.id.ll_info)
        totalPLView = view.findViewById(R.id.txt_totalpl)
        totalPLPercentView = view.findViewById(R.id.txt_totalpl_per)
        pastPLView = view.findViewById(R.id.pl)
        positionPLView = view.findViewById(R.id.txt_positionpl)
        recyclerView = view.findViewById(R.id.recyclerview)
        val emptyView: LinearLayout = view.findViewById(R.id.ll_empty)
        recyclerView.setEmptyView(emptyView)
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout)
        val tvTPL: TextView = view.findViewById(R.id.txt_TPL)
        val tvpastPL: TextView = view.findViewById(R.id.txt_pastPL)
        val tvpositionPL: TextView = view.findViewById(R.id.txt_posPL)

        // The three label texts are stored as Base64 bytes and turned into strings by
        // decodeBase64.
        val tplbase64: ByteArray = "VG90YWwgUCZM".toByteArray()
        tvTPL.setText(decodeBase64(tplbase64))
        val pastPlBase64: ByteArray = "UGFzdCBQJkw=".toByteArray()
        tvpastPL.setText(decodeBase64(pastPlBase64))
        val posPlBase64: ByteArray = "UG9zaXRpb24gUCZM".toByteArray()
        tvpositionPL.setText(decodeBase64(posPlBase64))
        // onResume reads history through dbHelper, so it must be set here first.
        dbHelper = StockDatabase(requireContext())

        // The adapter receives portfolioStocks itself, so what onResume puts in that list is what
        // gets displayed.
        portfolioAdapter = TransactionAdapter(requireContext(), portfolioStocks,
            PortfolioItemListener()
        )

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = portfolioAdapter

        // Pull to refresh is passed to PortfolioRefreshListener along with this fragment. The info
        // row uses SplashAndInfoClickListener with code 1.
        swipeRefreshLayout.setOnRefreshListener(PortfolioRefreshListener(this))
        llInfo.setOnClickListener(SplashAndInfoClickListener(this,1))
    }


    /**
     * Decodes with Base64.DEFAULT and builds a String with the platform's default charset. Input
     * that is not valid Base64 throws IllegalArgumentException.
     */
    fun decodeBase64(base64Data: ByteArray) : String{
            val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)
            return String(decodedBytes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }
    /**
     * Uses attachToRoot false because the fragment's container adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_papret_portfolio, container, false)
    }
}
