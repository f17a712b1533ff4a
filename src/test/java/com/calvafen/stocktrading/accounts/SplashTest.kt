/*
 * Launches the app on edited remote-settings data and checks two ways the splash screen holds the
 * user back. A forced update shows a dialog that cannot be cancelled, and its button opens the
 * update link without ever leaving the splash. Offline, a dialog waits for retry, and once the
 * network is back the splash moves on to Welcome. The @After hook restores the default data and
 * clears the static Config.IS_FORCE_APP_UPDATE, which would otherwise carry into later tests.
 */
package com.calvafen.stocktrading.accounts

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import com.calvafen.stocktrading.AppRunner
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.Config
import com.calvafen.stocktrading.paperTUi.PaperTSplashActivity
import com.calvafen.stocktrading.paperTUi.PaperTWelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 2 (forced update) and the splash's offline retry. Job 1's routing is StartAppTest's. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @After
    fun restore() {
        AppRunner.useDefaultData()
        Config.IS_FORCE_APP_UPDATE = 0
    }

    @Test
    fun forcedUpdateDialogStaysAndOpensTheStoreLink() {
        val link = "https://example.com/new-version"
        AppRunner.useData {
            // Both patterns allow any whitespace after the colon, so they match the data however
            // it is spaced, and the link is replaced whatever it held before.
            it.replace(Regex("\"isForceUpdate\":\\s*0"), "\"isForceUpdate\": 1")
                .replace(Regex("\"updateAppLink\":\\s*\"[^\"]*\""), "\"updateAppLink\": \"$link\"")
        }
        val splash = AppRunner.startApp()
        assertTrue(splash is PaperTSplashActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Not cancelable, so neither back nor an outside touch can dismiss it.
        assertFalse(shadowOf(dialog).isCancelable)

        AppRunner.click(dialog.findViewById(R.id.btn_update))
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(link), opened.data)

        // Ten idle passes give any delayed splash navigation time to run; the dialog must still be
        // up and no further screen started.
        AppRunner.idle(10)
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun offlineSplashWaitsForRetry() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The current network info is kept so it can be put back after going offline.
        val network = manager.activeNetworkInfo
        AppRunner.goOffline()
        val splash = AppRunner.startApp()
        assertTrue(splash is PaperTSplashActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)

        // The network is restored before retry, so the retry's check passes, the dialog closes and
        // the splash continues to Welcome after idling.
        shadowOf(manager).setActiveNetworkInfo(network)
        AppRunner.click(dialog.findViewById(R.id.btn_retry))
        assertFalse(dialog.isShowing)
        AppRunner.idle(10)
        assertTrue(AppRunner.follow(splash) is PaperTWelcomeActivity)
    }
}
