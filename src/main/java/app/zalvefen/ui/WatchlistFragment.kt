/*
 * Shows wishlist stocks from StockDatabase, with search, a filter action and pull to refresh.
 * While the screen is resumed, each stock's per and closprice are replaced with random values
 * every 3 seconds. onCreateView loads an interstitial ad, and onViewCreated binds views and
 * creates dbHelper and the handler. onResume reloads the list and starts the repeating tick on the
 * main thread, and onPause stops it. Tapping a stock goes through WatchlistStockSelectListener and
 * the ad, ending in WatchlistAdsDismissListener.
 */
package app.zalvefen.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.WishlistAdapter
import app.listeners.MultiActionClickListener
import app.stocklist.db.StockDatabase
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.paperTemptyRecyclerview.PaperTEmptyRecyclerView
import com.calvafen.stocktrading.paperTmodel.PaperTStockModel
import java.util.Locale
import kotlin.random.Random

class WatchlistFragment : BaseFragment() {

    lateinit var wishlistAdapter: WishlistAdapter
    var wishlistStocks: ArrayList<PaperTStockModel> = ArrayList()
    var searchResults: ArrayList<PaperTStockModel> = ArrayList()
    private lateinit var recyclerView: PaperTEmptyRecyclerView
    private lateinit var dbHelper: StockDatabase
    /**
     * Holds only the latest random draw; each stock gets its own draw inside the tick.
     */
    private var randomPer: Double = 0.0
    private lateinit var handler: Handler
    /**
     * A new Runnable is created on each onResume. onPause and tickNow remove exactly this
     * instance, so they must run after it is assigned.
     */
    private lateinit var updateRunnable: Runnable
    /** Runs the update tick at once, as onResume does; pull to refresh calls it after reloading. */
    fun tickNow() {
        // Removing the pending post first keeps a single repeating chain instead of starting a
        // second one.
        handler.removeCallbacks(updateRunnable)
        updateRunnable.run()
    }
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var selectedStock : PaperTStockModel
    private var filteredStocks: ArrayList<PaperTStockModel> = ArrayList()
    var adNetwork: AdNetwork? = null

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(updateRunnable)
    }
    override fun onResume() {
        super.onResume()
        wishlistStocks.clear()
        wishlistStocks.addAll(dbHelper.getWishlist())
        // The adapter is pointed at the same list that the tick mutates, so its redraws show the
        // random values.
        wishlistAdapter.stocks = wishlistStocks
        wishlistAdapter.notifyDataSetChanged()
        updateRunnable = object : Runnable {
            override fun run() {
                wishlistStocks.forEach {
                    // Draws from -10.0 inclusive to 10.0 exclusive. For example, 3.456 sets per to
                    // "3.46" and closprice to 3, since toInt truncates toward zero, so -7.9 gives
                    // -7.
                    randomPer = Random.nextDouble(-10.0, 10.0)
                    val formattedPer = "%.2f".format(Locale.US, randomPer)
                    it.per=formattedPer
                    it.closprice=randomPer.toInt()
                }
                // Notify the adapter that data has changed
                wishlistAdapter.notifyDataSetChanged()
                // The Runnable reposts itself every 3000 ms until onPause removes it.
                handler.postDelayed(this, 3000)
            }
        }
        // The first tick runs on the next main-loop pass rather than after 3 seconds.
        handler.post(updateRunnable)
    }


    @SuppressLint("SuspiciousIndentation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A main-looper Handler keeps the ticks and the adapter updates on the UI thread.
        handler = Handler(Looper.getMainLooper())
        val searchWishlist: AppCompatEditText = view.findViewById(R.id.et_search)
        recyclerView = view.findViewById(R.id.recyclerview)
        val imgFilter: ImageView = view.findViewById(R.id.img_filter)
        val emptyView: LinearLayout = view.findViewById(R.id.ll_empty)
        recyclerView.setEmptyView(emptyView)
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout)
        dbHelper = StockDatabase(requireContext())

        imgFilter.setOnClickListener(MultiActionClickListener(this, 2))
        wishlistAdapter = WishlistAdapter(requireContext(), wishlistStocks, WatchlistStockSelectListener(this))
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = wishlistAdapter
        swipeRefreshLayout.setOnRefreshListener(WatchlistRefreshListener(this))
        searchWishlist.addTextChangedListener(WishlistSearchWatcher(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(WatchlistFragment.ARG_PARAM1)
            it.getString(WatchlistFragment.ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View =  inflater.inflate(R.layout.fragment_papert_watchlist, container, false)
        // adNetwork is created here, so the select listener's non-null assertion fails if a tap
        // arrives before the view exists.
        adNetwork = AdNetwork(requireActivity())
        // The dismiss callback is bound to this fragment, so it reads this fragment's
        // selectedStock.
        adNetwork!!.loadInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, WatchlistAdsDismissListener(this))

        return view
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
