/*
 * Shows each PaperTStockModel row as a wishlist item and passes taps to the listener. All reads go
 * through dataList, which the stocks property replaces without notifying the RecyclerView, so the
 * caller must trigger a refresh. A bind sets the name, then derives a price and a signed percent
 * change from price and per, colouring both green or red.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.zalvefen.ui.WatchlistStockSelectListener
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel
import java.util.Locale

class WishlistAdapter(val context: Context,private var dataList:ArrayList<PaperTStockModel>,var listener:WatchlistStockSelectListener):RecyclerView.Adapter<WishlistAdapter.StockViewHolder>() {

    /** The rows shown; the fragment and its search swap the list in. */
    var stocks: ArrayList<PaperTStockModel>
        get() = dataList
        set(value) {
            dataList = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.item_wishlist_layout,parent,false)
        return StockViewHolder(view)
    }
    override fun onBindViewHolder(holder: StockViewHolder, position: Int) {
        val model=dataList[position]
        var greenColor=context.resources.getColor(R.color.green)
        var redColor=context.resources.getColor(R.color.coloTextRed)

        // The click handler captures this position's model, so a recycled view reports the row it
        // was last bound to.
        holder.itemView.setOnClickListener { listener.onStockSelected(model) }
        holder.nameText.text=model.stockName

        // A null per throws here. An empty per, as in rows from getWishlist before the first tick,
        // clears the price and change texts.
        if(model.per!!.isNotEmpty())
        {
            if(model.per!!.toDouble()>0.00)
            {
                // The price plus per. For example, price 101.7 and per "2.5" show "104.20".
                holder.priceText.text="${"%.2f".format(model.price!!+model.per!!.toDouble())}"
                // Percent is per as a share of price, formatted with Locale.US so that toFloat
                // below can parse the dot decimal; for example per "2.5" and price 100 give
                // "2.50".
                var percent="%.2f".format(Locale.US, (model.per!!.toFloat()*100)/model.price!!)
                if(model.per!!.toFloat()>0 || percent.toFloat()>0) {
                    holder.changeText.text="+${model.per}"
                    holder.changeText.setTextColor(greenColor)
                    holder.perText.setTextColor(greenColor)
                    holder.perText.text="(+${percent}%)"
                }
                else {
                    holder.changeText.text="${model.per}"
                    holder.changeText.setTextColor(redColor)
                    holder.perText.setTextColor(redColor)
                    holder.perText.text="(${percent}%)"
                }
            }
            else
            {
                holder.priceText.text="${"%.2f".format(model.price!!+model.per!!.toDouble())}"
                var percent="%.2f".format(Locale.US, (model.per!!.toFloat()*100)/model.price!!)
                // For per of zero or below the second test decides: per "-1.2" at price 120 gives
                // "-1.00", so the row shows "-1.2" and "(-1.00%)" in red; per "0" gives "0.00" and
                // also takes the red branch.
                if(model.per!!.toFloat()>0 || percent.toFloat()>0) {
                    holder.changeText.text="+${model.per}"
                    holder.changeText.setTextColor(greenColor)
                    holder.perText.setTextColor(greenColor)
                    holder.perText.text="(+${percent}%)"
                }
                else {
                    holder.changeText.text="${model.per}"
                    holder.changeText.setTextColor(redColor)
                    holder.perText.setTextColor(redColor)
                    holder.perText.text="(${percent}%)"
                }
            }
        }
        else {
            // Recycled views keep text from their last bind, so all three fields are cleared
            // rather than left as they were.
            holder.priceText.text=""
            holder.changeText.text=""
            holder.perText.text=""
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
    /**
     * Finds each TextView once per holder, so binds reuse the references.
     */
    class StockViewHolder(view:View):RecyclerView.ViewHolder(view){
        val nameText=itemView.findViewById<TextView>(R.id.txt_nm)
        val priceText=itemView.findViewById<TextView>(R.id.txt_currentprice)
        val changeText=itemView.findViewById<TextView>(R.id.txt_no)
        val perText=itemView.findViewById<TextView>(R.id.txt_totalper)
    }

}
