/*
 * Lists stocks in a RecyclerView, one row per PaperTMydataModel, showing the symbol, its first
 * letter, the company name and a rupee price. There are two holder kinds: StockViewHolder for
 * stock rows and AdViewHolder for an ad layout, which onCreateViewHolder picks only when the view
 * type equals TYPE_AD. Each bound row gets a StockItemClickHandler built from this adapter and the
 * row's model.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.NativeAdLayout
import com.google.android.gms.ads.nativead.MediaView
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.TemplateView
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel
import app.listeners.BackOrPerformClickListener
import app.listeners.StockSelectionListener
import callbacks.ItemClickListener

class StockListAdapter(val context: Context, var stockList: ArrayList<PaperTMydataModel>, clickListener: StockSelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stored as an ItemClickListener; the constructor's StockSelectionListener is accepted here
     * because it is a subtype of ItemClickListener.
     */
    val clickListener: ItemClickListener = clickListener
    override fun getItemCount(): Int {
        return stockList.size
    }
    class StockViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val stockName :TextView = view.findViewById(R.id.txt_stock)
        val priceText  :TextView = view.findViewById(R.id.txt_isNew)
        val companyName  :TextView = view.findViewById(R.id.txt_company)
        val letter  :TextView = view.findViewById(R.id.txt_letter)
    }
    /**
     * Finds the views of the ad layout; startAppContainer is the only one kept as a field.
     */
    class AdViewHolder(view: View): RecyclerView.ViewHolder(view) {
        @JvmField
        var startAppContainer :View
        init {
            val admobAdBanner = view.findViewById<TemplateView>(R.id.admob_native_ad_container)
            val adMobNativeAd = view.findViewById<MediaView>(R.id.media_view)
            val adBackground = view.findViewById<ConstraintLayout>(R.id.background)
            val fanAdContainer = view.findViewById<NativeAdLayout>(R.id.native_banner_ad_container)
            startAppContainer = view.findViewById(R.id.startapp_native_ad_container)
            val imgStartApp = view.findViewById<ImageView?>(R.id.startapp_native_image)
            val txtAdTitle = view.findViewById<TextView?>(R.id.startapp_native_title)
            val txtAdShortDetail = view.findViewById<TextView?>(R.id.startapp_native_description)
            val startAppInstallButton = view.findViewById<Button?>(R.id.startapp_native_button)
            // The !! throws if the inflated layout has no startapp_native_button. Clicks on the
            // button go to a BackOrPerformClickListener given this holder and 1.
            startAppInstallButton!!.setOnClickListener(
                BackOrPerformClickListener(
                    this,
                    1
                )
            )
            val startAppBackground = view.findViewById<LinearLayout?>(R.id.startapp_native_background)
        }
        companion object {
            /**
             * The view type that onCreateViewHolder compares against to choose the ad layout.
             */
            const val TYPE_AD = 0
        }
    }
    /**
     * View type for stock rows; because it is 1 and TYPE_AD is 0, onCreateViewHolder inflates the
     * stock layout.
     */
    val viewType = 1
    // Every row is reported as a stock row, so the ad layout is never requested
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder.itemViewType == viewType) {
            val stockModel = stockList[position]
            val stockViewHolder = holder as StockViewHolder
            stockViewHolder.stockName.text = stockModel.stockName
            // Rupee sign plus two decimals in the default locale; for example, price 1234.5
            // becomes "₹1234.50".
            stockViewHolder.priceText.text = "\u20B9${String.format("%.2f", stockModel.price)}"
            stockViewHolder.companyName.text = stockModel.companyName
            // First character of the name, uppercased, so "infy" gives "I". A null name throws at
            // !!, and an empty one throws NoSuchElementException from first().
            stockViewHolder.letter.text = stockModel.stockName!!.first().uppercaseChar().toString()
            holder.itemView.setOnClickListener(StockItemClickHandler(this, stockModel))
        }
    }

    /**
     * Inflates with the adapter's context and attachToRoot false, because RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == AdViewHolder.TYPE_AD) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_ads_small, parent, false)
            viewHolder = AdViewHolder(view)
        }
        else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_stock_item, parent, false)
            viewHolder = StockViewHolder(view)
        }
        return viewHolder
    }
}
