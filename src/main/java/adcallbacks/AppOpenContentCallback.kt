/*
 * Tracks one app-open ad's display state for PaperTAppOpenManager. Showing sets the shared static
 * flag. Closing and failing to show take the same path: clear the manager's ad, clear the flag,
 * then request a replacement.
 */
package adcallbacks

import com.calvafen.stocktrading.paperTutility.PaperTAppOpenManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Full-screen callback of a shown app-open ad: marks it showing, and once it is closed or fails to
 * show, drops it and requests the next one.
 */
class AppOpenContentCallback(private val manager: PaperTAppOpenManager) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        PaperTAppOpenManager.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() {
        // The ad reference is dropped before loadAd, so the finished ad is not kept as the current
        // one while the next one loads.
        manager.appOpenAd = null
        PaperTAppOpenManager.isShowingAd = false
        manager.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.appOpenAd = null
        PaperTAppOpenManager.isShowingAd = false
        manager.loadAd()
    }
}
