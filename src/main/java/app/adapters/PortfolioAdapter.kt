/*
 * Shows portfolio holdings in a RecyclerView, one row per PaperTStockModel in stockList.
 * onCreateViewHolder inflates item_stock_layout into a PortfolioViewHolder, and onBindViewHolder
 * fills it with the name, the quantity and the amount invested (price times quantity). When the
 * per text is set, the row also shows a current price, the change and its percentage in green or
 * red. Each bind attaches a PortfolioItemClickHandler built from this adapter and the row's model.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel
import app.stocklist.db.StockDatabase
import app.zalvefen.ui.StockSelectAdListener
import app.callbacks.StockSelectListener
import java.util.Locale

class PortfolioAdapter(val context: Context, dataList: ArrayList<PaperTStockModel>, listener: StockSelectAdListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the list passed in, not a copy; getItemCount and onBindViewHolder both read it, so the
     * adapter must be notified after the list is replaced or changed.
     */
    var stockList: List<PaperTStockModel> = dataList
    var listener: StockSelectListener = listener
    override fun getItemCount(): Int {
        return stockList.size
    }
    /**
     * Looks up the six text views once per inflated row, so binding only sets text and colors.
     */
    class PortfolioViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val stockName: TextView = view.findViewById(R.id.txt_nm)
        val currentPrice: TextView = view.findViewById(R.id.txt_currentprice)
        val quantity: TextView = view.findViewById(R.id.txt_quntity)
        var investment: TextView = view.findViewById(R.id.txt_investmest)
        var stockValue: TextView = view.findViewById(R.id.txt_stockvlaue)
        var stockPercent: TextView = view.findViewById(R.id.txt_stockper)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stockModel = stockList[position]
        val stockViewHolder = holder as PortfolioViewHolder
        val database = StockDatabase(context)
        val Green = context.resources.getColor(R.color.green)
        val red = context.resources.getColor(R.color.coloTextRed)
        stockViewHolder.stockName.text = stockModel.stockName
        stockViewHolder.quantity.text = stockModel.quantity.toString()
        // Throws if price or quantity is null; for example, price 101.75 and quantity 4 give
        // 407.0, shown as "₹407.00".
        val invest = stockModel.price!! * stockModel.quantity!!
        stockViewHolder.investment.text = "\u20B9" + "${String.format("%.2f", invest)}"
        // With an empty per, currentPrice, stockValue and stockPercent are cleared, so a recycled
        // row does not keep the text of its previous item.
        if (stockModel.per!!.isNotEmpty()) {
            if (stockModel.per!!.toDouble() > 0.0) {
                // The stored price plus the change
                val current = stockModel.price!! + stockModel.per!!.toDouble()
                // For example, price 101.75 and per 2.5 give 101.75 + 2.5, shown as "104.25".
                stockViewHolder.currentPrice.text = "${String.format("%.2f", current)}"
                // Percentage change against the stored price, formatted with Locale.US so the
                // decimal separator stays a "." that toFloat below can parse; per 2.5 and price
                // 101.75 give 250 / 101.75 = 2.457..., shown as "2.46".
                val format = "%.2f".format(Locale.US, ((stockModel.per!!.toFloat()*100) / stockModel.price!!))
                // In this branch per is above zero, so the green "+" style is always used.
                if (stockModel.per!!.toFloat() > 0f || format.toFloat()>0f) {
                    stockViewHolder.stockValue.text = "+" + stockModel.per
                    stockViewHolder.stockValue.setTextColor(Green)
                    stockViewHolder.stockPercent.setTextColor(Green)
                    stockViewHolder.stockPercent.text = "(+" + format + "%)"
                } else {
                    stockViewHolder.stockValue.text = stockModel.per
                    stockViewHolder.stockValue.setTextColor(red)
                    stockViewHolder.stockPercent.setTextColor(red)
                    stockViewHolder.stockPercent.text = "(" + format + "%)"
                }
            }
            else {
                // Per of zero or below: per "-1.5" and price 50 give a current price of "48.50"
                // and a percentage of -150 / 50, "-3.00". Both fail the test below, so the row
                // shows red "-1.5" and "(-3.00%)"; a per of "0" shows red "(0.00%)".
                val current = stockModel.price!! + stockModel.per!!.toDouble()
                stockViewHolder.currentPrice.text = "${String.format("%.2f", current)}"
                val format = "%.2f".format(Locale.US, ((stockModel.per!!.toFloat()*100) / stockModel.price!!))
                if (stockModel.per!!.toFloat() > 0f || format.toFloat()>0f) {
                    stockViewHolder.stockValue.text = "+" + stockModel.per
                    stockViewHolder.stockValue.setTextColor(Green)
                    stockViewHolder.stockPercent.setTextColor(Green)
                    stockViewHolder.stockPercent.text = "(+" + format + "%)"
                } else {
                    stockViewHolder.stockValue.text = stockModel.per
                    stockViewHolder.stockValue.setTextColor(red)
                    stockViewHolder.stockPercent.setTextColor(red)
                    stockViewHolder.stockPercent.text = "(" + format + "%)"
                }
            }
        } else {
            stockViewHolder.currentPrice.text = ""
            stockViewHolder.stockValue.text = ""
            stockViewHolder.stockPercent.text = ""
        }
        // A new handler is set on every bind and replaces the one from the row's previous item, so
        // a click always carries the model now shown.
        holder.itemView.setOnClickListener(PortfolioItemClickHandler(this, stockModel))
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_stock_layout, parent, false)
        return PortfolioViewHolder(itemView)
    }
}
