/*
 * Hosts three tabs in a ViewPager fed by TabPagerAdapter, and the tab strip takes its labels from
 * the pager. The Portfolio tab gets the stored positionPL as an argument when it is created. The
 * profile icon goes to NavigationClickListener, and an update check starts through Play's
 * AppUpdateManager, with its result handled by AppUpdateSuccessListener. Back is overridden to
 * show an exit dialog instead of leaving at once.
 */
package com.calvafen.stocktrading.paperTUi

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.adapters.TabPagerAdapter
import app.listeners.AppUpdateSuccessListener
import app.listeners.BaseStockActivity
import app.listeners.DismissAndFinishClickListener
import app.listeners.DismissOrLoginClickListener
import app.listeners.NavigationClickListener
import app.ui.binding.TabsBinding
import app.zalvefen.ui.PortfolioFragment
import app.zalvefen.ui.PositionsFragment
import app.zalvefen.ui.WatchlistFragment
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.Constant
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/** Main screen: Watchlist, Positions and Portfolio tabs, the profile icon and the exit dialog. */
class PaperTMainStockActivity : BaseStockActivity() {
    @JvmField
    val updateRequestCode = 101
    lateinit var binding: TabsBinding
    lateinit var dialogInfo: AlertDialog
    lateinit var appUpdateManager: AppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdNetwork(this).loadBannerAdNetwork(Constant.BANNER_HOME)

        val tabPagerAdapter = TabPagerAdapter(supportFragmentManager)
        // Tabs appear in the order they are added: Watchlist, Positions, Portfolio.
        tabPagerAdapter.addFragment(WatchlistFragment(), "Watchlist")
        tabPagerAdapter.addFragment(PositionsFragment(), "Positions")
        val portfolioFragment = PortfolioFragment()
        val arguments = Bundle()
        // positionPL is copied once here, so the Portfolio tab sees the value from when this
        // screen was created, or 0 if none was ever stored.
        arguments.putFloat("positionPL", appPreferences.getFloat("positionPL", 0f))
        portfolioFragment.arguments = arguments
        tabPagerAdapter.addFragment(portfolioFragment, "Portfolio")
        binding.pager.adapter = tabPagerAdapter
        // setupWithViewPager creates one tab per page, using the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.pager)

        binding.profileImage.setOnClickListener(NavigationClickListener(this, 0))

        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateSuccessListener(this))
    }

    override fun onBackPressed() {
        // A fresh dialog view is inflated on every Back press, and dialogInfo is replaced so the
        // button listeners, which get this activity, reach the current dialog.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null)
        dialogView.findViewById<TextView>(R.id.txt_yes).setOnClickListener(DismissAndFinishClickListener(this))
        dialogView.findViewById<TextView>(R.id.txt_no).setOnClickListener(DismissOrLoginClickListener(this, 0))
        dialogInfo = AlertDialog.Builder(this).setView(dialogView).create()
        // The transparent window background lets the layout draw its own shape instead of the
        // default dialog background.
        dialogInfo.window?.setBackgroundDrawableResource(R.color.colorTransparent)
        dialogInfo.show()
    }
}
