/*
 * Lists a year-by-year SIP breakdown. Each PaperTSipDetailsModel fills one item_details_layout row
 * with its year, amount, returns and balance, shown as their toString text with no rounding or
 * formatting.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.paperTmodel.PaperTSipDetailsModel

class SipDetailsAdapter(dataSet: ArrayList<PaperTSipDetailsModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same list object that was passed in; the row count and each bind read it by position.
     */
    val sipList: List<PaperTSipDetailsModel> = dataSet

    /**
     * Finds the four text views once per inflated row.
     */
    class SipDetailsViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val year : TextView = view.findViewById(R.id.txt_year)
        val amount : TextView = view.findViewById(R.id.txt_amount)
        val returns : TextView = view.findViewById(R.id.txt_return)
        val balance : TextView = view.findViewById(R.id.txt_balance)
    }

    override fun getItemCount(): Int {
        return sipList.size
    }

    /**
     * The cast holds because onCreateViewHolder only creates SipDetailsViewHolder rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SipDetailsViewHolder).apply {
            val item = sipList[position]
            year.text = item.year.toString()
            amount.text = item.amount.toString()
            returns.text = item.returns.toString()
            balance.text = item.balance.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_details_layout,parent,false)
        return SipDetailsViewHolder(view)
    }
}
