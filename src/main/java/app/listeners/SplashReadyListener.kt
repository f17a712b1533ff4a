/*
 * When PaperTBasicApp signals completion, this passes its held splash activity to
 * PaperTSplashActivity.onAppReady.
 */
package app.listeners

import com.calvafen.stocktrading.paperTUi.PaperTSplashActivity
import com.calvafen.stocktrading.paperTutility.PaperTBasicApp

class SplashReadyListener(private val activity: PaperTSplashActivity) : PaperTBasicApp.Callback {
    override fun onComplete() {
        PaperTSplashActivity.onAppReady(activity)
    }
}
