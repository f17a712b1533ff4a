/*
 * Lists transaction rows from PaperTStockModel items: name, quantity, price, amount invested,
 * date, time and type. Each row also shows a profit or loss figure taken from per and a bracketed
 * percentage worked out from price and duration. Both are green when the rounded per is above zero
 * and red otherwise.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.assetpack.PortfolioItemListener
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel
import java.util.Locale

class TransactionAdapter(val context: Context, dataList: ArrayList<PaperTStockModel>, listener: PortfolioItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The same list object that was passed in; the row count and binding both read it.
     */
    var dataList: ArrayList<PaperTStockModel> = dataList
    override fun getItemCount(): Int {
        return dataList.size
    }
    class TransactionViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val stockName: TextView = view.findViewById(R.id.txt_stockName)
        val price: TextView = view.findViewById(R.id.txt_price)
        val quantity: TextView = view.findViewById(R.id.txt_stockqty)
        val invested: TextView = view.findViewById(R.id.txt_invested)
        val type: TextView = view.findViewById(R.id.txt_type)
        val date: TextView = view.findViewById(R.id.txt_date)
        val time: TextView = view.findViewById(R.id.txt_time)
        val profitLoss: TextView = view.findViewById(R.id.txt_profitloss)
        val per: TextView = view.findViewById(R.id.txt_per)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        val transactionViewHolder = holder as TransactionViewHolder
        // Price times quantity; throws if either is null.
        val invest = item.price!! * item.quantity!!
        transactionViewHolder.stockName.setText(item.stockName)
        transactionViewHolder.quantity.setText(item.quantity.toString())
        transactionViewHolder.price.setText("${String.format("%.2f", item.price)}")
        transactionViewHolder.invested.setText("${String.format("%.2f", invest)}")
        transactionViewHolder.date.setText(item.date)
        transactionViewHolder.time.setText(item.time)
        transactionViewHolder.type.setText(item.type)
        val per = item.per
        // Bracketed percentage: price * 100 / duration - 100. For example, price 110 and duration
        // 100 give 11000 / 100 - 100 = 10, shown as "10.00". This uses the default locale, while
        // per below uses Locale.US. Throws if duration is null.
        val value = String.format("%.2f", (item.price!!*100/item.duration!!.toFloat())- 100)
        // Rounded to two decimals with a "." separator so toFloat can read it back; per "-3.456"
        // gives "-3.46".
        val format = "%.2f".format(Locale.US, per!!.toFloat())
        val green = context.resources.getColor(R.color.green)
        val red = context.resources.getColor(R.color.coloTextRed)
        // The test uses the rounded value, so a per of 0.004 becomes "0.00" and shows in red with
        // no "+".
        if (format.toFloat()>0f){
            transactionViewHolder.profitLoss.text = "+"+format
            transactionViewHolder.profitLoss.setTextColor(green)
            transactionViewHolder.per.setTextColor(green)
            transactionViewHolder.per.text = "($value%)"
        }
        else {
            transactionViewHolder.profitLoss.text = format
            transactionViewHolder.profitLoss.setTextColor(red)
            transactionViewHolder.per.setTextColor(red)
            transactionViewHolder.per.text = "($value%)"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_transactions_layout, parent, false)
        return TransactionViewHolder(itemView)
    }
}
