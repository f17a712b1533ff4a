/*
 * A searchable stock list screen. onCreate wires the list, the search box, a banner and an
 * interstitial, and the no-network dialog, then calls resetForm to fetch the catalogue once. The
 * helper listeners are each handed this activity and work through its public fields.
 * FirebaseStockLoader fills allStockList, StockFilterWatcher reacts to the search text, and
 * StockSelectionListener records the tapped stock before the interstitial. resetForm needs
 * dialogInfo built first, because its offline branch shows that dialog.
 */
package com.calvafen.stocktrading.paperTUi

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.StockListAdapter
import app.listeners.AddStockDismissListener
import app.listeners.BaseStockActivity
import app.listeners.DismissDialogClickListener
import app.listeners.FirebaseStockLoader
import app.listeners.MultiActionClickListener
import app.listeners.StockFilterWatcher
import app.listeners.StockSelectionListener
import app.ui.binding.SearchBinding
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.paperTmodel.PaperTMydataModel
import com.google.firebase.database.FirebaseDatabase

/**
 * The stock catalogue (Positions' add button): the stocks from the database's "stocks" node, a
 * search by name, and a tap opening the stock's detail screen.
 */
class PaperTAddStockDataActivity : BaseStockActivity() {

    lateinit var binding: SearchBinding
    /**
     * This is a val, and the adapter holds this same list, so new rows must be added to it in
     * place.
     */
    val allStockList = ArrayList<PaperTMydataModel>()
    val filterList = ArrayList<PaperTMydataModel>()
    lateinit var paperTMainDataAdapter: StockListAdapter
    /** Set by StockSelectionListener before the ad shows; the ad callbacks open it. */
    lateinit var selePaperTMydataModel: PaperTMydataModel
    var adNetwork: AdNetwork? = null
    /** Shown instead of loading when there is no network; its Retry button loads again. */
    lateinit var dialogInfo: AppCompatDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.titleText.text = "Add Stock"
        // The 0 picks which action MultiActionClickListener runs; goBack below is this screen's
        // back-icon handler.
        binding.titleBar.backIcon.setOnClickListener(MultiActionClickListener(this, 0))

        // The adapter starts on allStockList itself, so the loader's notify shows the rows.
        paperTMainDataAdapter = StockListAdapter(this, allStockList, StockSelectionListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = paperTMainDataAdapter
        binding.searchInput.addTextChangedListener(StockFilterWatcher(this))

        adNetwork = AdNetwork(this)
        // Both ads are requested at creation, so the interstitial is ready before any stock is
        // tapped; AddStockDismissListener receives its close.
        adNetwork!!.loadBannerAdNetwork(Constant.BANNER_HOME)
        adNetwork!!.loadInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, AddStockDismissListener(this))

        dialogInfo = AppCompatDialog(this)
        dialogInfo.setContentView(R.layout.dialog_no_internet)
        dialogInfo.setCancelable(false)
        // The !! requires dialog_no_internet to contain btn_retry; without that view onCreate
        // throws a NullPointerException.
        dialogInfo.findViewById<TextView>(R.id.btn_retry)!!.setOnClickListener(DismissDialogClickListener(this))

        // This runs last, after dialogInfo exists, since the offline branch shows that dialog.
        resetForm()
    }

    /**
     * Loads the catalogue behind the progress dialog (FirebaseStockLoader dismisses it), or shows
     * the no-network dialog when offline.
     */
    fun resetForm() {
        if (!isNetworkAvailable(this)) {
            dialogInfo.show()
            return
        }
        // The progress dialog comes from BaseStockActivity and is shown before the request goes
        // out.
        dialog.show()
        // A single-value listener reads the "stocks" node once, so later database changes do not
        // refresh the list; calling resetForm again reloads it.
        FirebaseDatabase.getInstance().getReference("stocks")
            .addListenerForSingleValueEvent(FirebaseStockLoader(this))
    }

    companion object {
        /** The back icon. */
        @JvmStatic
        fun goBack(activity: PaperTAddStockDataActivity) {
            activity.finish()
        }
    }
}
