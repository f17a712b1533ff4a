/*
 * Profile screen whose taps are all handled by listeners that each receive this activity. onCreate
 * sets dbHelper and adNetwork before wiring the buttons, then fills the name and email from
 * preferences.
 */
package com.calvafen.stocktrading.paperTUi

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.listeners.BaseStockActivity
import app.listeners.ButtonClickListener
import app.listeners.LogoutClickListener
import app.listeners.ReviewOrAddStockClickListener
import app.listeners.ProfileInterstitialListener
import app.listeners.ShowInterstitialClickListener
import app.stocklist.db.StockDatabase
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.Constant

/** Profile: name and email, the SIP calculator, reset of the trading data, and logout. */
class PaperTUserProfileActivity : BaseStockActivity() {
    /**
     * Not set in onCreate; reading it before other code assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogInfo: AlertDialog
    lateinit var dbHelper: StockDatabase
    @JvmField
    var adNetwork: AdNetwork? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_papert_user_profile)
        dbHelper = StockDatabase(this)
        adNetwork = AdNetwork(this)
        adNetwork!!.loadBannerAdNetwork(Constant.BANNER_HOME)
        // After a shown interstitial is closed, the SIP calculator opens as when none is shown.
        adNetwork!!.loadInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, ProfileInterstitialListener(this))

        findViewById<TextView>(R.id.txt_title).text = "Profile"
        findViewById<View>(R.id.iv_back).setOnClickListener(ReviewOrAddStockClickListener(this, 1))
        // Missing keys show as empty text, since both reads default to an empty string.
        findViewById<TextView>(R.id.txt_name).text = appPreferences.getString("cust_name", "")
        findViewById<TextView>(R.id.txt_email).text = appPreferences.getString("cust_email", "")
        findViewById<View>(R.id.txt_sip).setOnClickListener(ShowInterstitialClickListener(this))
        findViewById<View>(R.id.txt_reset).setOnClickListener(ButtonClickListener(this, 1))
        findViewById<View>(R.id.txt_logout).setOnClickListener(LogoutClickListener(this))
    }

    companion object {
        @JvmStatic
        fun goBack(activity: PaperTUserProfileActivity) {
            activity.onBackPressed()
        }
    }
}
