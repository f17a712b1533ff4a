/*
 * Logs the outcome of the UnityAds.initialize call in the FAN branch of RemoteAdsConfigListener;
 * on success it also logs the game ID read back from adsPref.
 */
package app.listeners

import android.util.Log
import com.calvafen.stocktrading.paperTUi.PaperTSplashActivity
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

internal class UnityInitFanListener(private val activity: PaperTSplashActivity) :
    IUnityAdsInitializationListener {
    override fun onInitializationComplete() {
        Log.d(activity.TAG, "Unity Ads Initialization Complete")
        Log.d(activity.TAG, "Unity Ads Game ID : " + activity.adsPref!!.unityGameId)
    }

    /**
     * Failure is only logged with its error code and message; nothing retries.
     */
    override fun onInitializationFailed(
        error: UnityAds.UnityAdsInitializationError,
        message: String,
    ) {
        Log.d(activity.TAG, "Unity Ads Initialization Failed: [$error] $message")
    }
}
