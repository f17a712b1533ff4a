/*
 * Opens Main as a logged-in user and checks its tab pager, the profile icon, the back-press exit
 * dialog and the in-app update check. The update check goes through the FakeUpdateFactory shadow.
 * Robolectric applies that shadow to the instrumented Play Core package, so Main's
 * AppUpdateManagerFactory.create call returns a FakeAppUpdateManager. availableVersion is shared
 * static state read at create time, so a test sets it before opening Main, and the @After hook
 * puts it back to 0.
 */
package com.calvafen.stocktrading.accounts

import android.content.Context
import android.widget.TextView
import app.adapters.TabPagerAdapter
import app.zalvefen.ui.PortfolioFragment
import com.calvafen.stocktrading.AppRunner
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.paperTUi.PaperTMainStockActivity
import com.calvafen.stocktrading.paperTUi.PaperTUserProfileActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** Job 6: the Main screen's tabs, profile icon, exit dialog and in-app update check. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MainScreenTest.FakeUpdateFactory::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class MainScreenTest {
    /** Hands Main Play Core's own FakeAppUpdateManager in place of the Play Store connection. */
    @Implements(AppUpdateManagerFactory::class)
    class FakeUpdateFactory {
        companion object {
            /**
             * Zero means no update is offered; any positive value is reported as an available
             * immediate update with that version code.
             */
            var availableVersion = 0
            /**
             * Holds the manager handed to the most recently created Main, so tests can check
             * whether the immediate update flow was started.
             */
            lateinit var manager: FakeAppUpdateManager

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager {
                // A new manager per call means that a second Main would replace the one tests read
                // here.
                manager = FakeAppUpdateManager(context)
                if (availableVersion > 0) manager.setUpdateAvailable(availableVersion, AppUpdateType.IMMEDIATE)
                return manager
            }
        }
    }

    @After
    fun noUpdate() {
        FakeUpdateFactory.availableVersion = 0
    }

    private fun openMain(): PaperTMainStockActivity {
        // positionPL 12.5 is stored before launch so Main can pass it into the Portfolio tab's
        // arguments.
        AppRunner.prefs().edit().putBoolean("cust_isLogin", true).putFloat("positionPL", 12.5f).commit()
        return AppRunner.startApp() as PaperTMainStockActivity
    }

    @Test
    fun mainShowsThreeTabsAndOpensProfile() {
        val main = openMain()
        val tabs = main.binding.tabLayout
        assertEquals(listOf("Watchlist", "Positions", "Portfolio"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val adapter = main.binding.pager.adapter as TabPagerAdapter
        val portfolio = adapter.getItem(2) as PortfolioFragment
        assertEquals(12.5f, portfolio.requireArguments().getFloat("positionPL"))

        tabs.getTabAt(2)!!.select()
        AppRunner.idle()
        // Selecting the tab and idling lets the fragment build its view. The value 12.5 is then
        // shown with a plus sign, the currency sign and two decimals.
        assertEquals("+\u20B912.50", portfolio.requireView().findViewById<TextView>(R.id.txt_positionpl).text.toString())
        // With availableVersion left at 0, no update flow is started.
        assertFalse(FakeUpdateFactory.manager.isImmediateFlowVisible)

        AppRunner.click(main.binding.profileImage)
        assertTrue(AppRunner.follow(main) is PaperTUserProfileActivity)
    }

    @Test
    fun backAsksBeforeExit() {
        val main = openMain()
        // Back does not finish at once: it shows a dialog where No only closes the dialog and Yes
        // also finishes Main.
        main.onBackPressed()
        val noDialog = ShadowDialog.getLatestDialog()
        assertTrue(noDialog.isShowing)
        AppRunner.click(noDialog.findViewById(R.id.txt_no))
        assertFalse(noDialog.isShowing)
        assertFalse(main.isFinishing)

        main.onBackPressed()
        val yesDialog = ShadowDialog.getLatestDialog()
        AppRunner.click(yesDialog.findViewById(R.id.txt_yes))
        assertFalse(yesDialog.isShowing)
        assertTrue(main.isFinishing)
    }

    @Test
    fun availableUpdateStartsTheImmediateFlow() {
        // Set before openMain because the factory reads it when Main creates its update manager;
        // version 2 makes the immediate flow start during launch.
        FakeUpdateFactory.availableVersion = 2
        openMain()
        assertTrue(FakeUpdateFactory.manager.isImmediateFlowVisible)
    }
}
