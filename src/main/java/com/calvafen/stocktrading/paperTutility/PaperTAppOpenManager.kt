/*
 * Loads an app-open ad and shows it when the app process comes to the foreground. The constructor
 * registers the manager for activity callbacks and for process lifecycle events. The activity
 * callbacks track the latest started or resumed activity. The process ON_START event calls
 * showAdIfAvailable, which shows a cached ad if it is fresh and none is already showing. Otherwise
 * it starts a load, whose callback stores the ad and its load time. adUnitId and isShowingAd sit
 * in the companion, so all instances share them, and nothing is shown or loaded while adUnitId is
 * null.
 */
package com.calvafen.stocktrading.paperTutility

import adcallbacks.AppOpenContentCallback
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class PaperTAppOpenManager(val application: PaperTBasicApp) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    val TAG = "AppOpenManager"

    companion object {
        var isShowingAd = false
        var adUnitId: String? = null
    }


    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    var currentActivity: Activity? = null
    /**
     * Milliseconds since the epoch when the current ad loaded; it stays 0 until the first load
     * succeeds.
     */
    var loadTime: Long = 0


    init {
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().lifecycle.addObserver(this);
    }

    fun loadAd() {
        // No new request is made while a fresh ad is cached.
        if ((isAdAvailable())) {
            return
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                appOpenAd = ad
                // The load is stamped so isAdAvailable can expire the ad later.
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
            }
        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            application,
            adUnitId!!,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback!!

        )


    }

    /**
     * 4 * 3600 * 1000 is 14,400,000 ms, so an ad loaded 14,400,000 ms ago or earlier counts as
     * stale.
     */
    fun isAdAvailable(): Boolean {

        // A loaded ad is treated as usable for four hours.
        return appOpenAd != null && Date().time - loadTime < 4 * 3600 * 1000
    }

    fun showAdIfAvailable() {
        if (adUnitId != null) {
            if (!isShowingAd && isAdAvailable()) {
                Log.d(TAG, "Will show ad.")
                // The callback gets this manager and is attached before show, so it is in place
                // for the ad's full-screen events.
                appOpenAd!!.fullScreenContentCallback = AppOpenContentCallback(this);
                appOpenAd!!.show(currentActivity!!);
            } else {
                Log.d(TAG, "Can not show ad.");
                // A missing, stale or already-showing ad leads to a load, which returns at once if
                // a fresh ad is cached.
                loadAd();
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null;
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Both resume and start record the activity, so the most recent foreground one is used for
        // showing.
        currentActivity = activity;
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity;
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Process-level ON_START fires when the app as a whole enters the foreground, not on each
     * switch between its activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfAvailable();

        if (adUnitId != null) {
            Log.d(TAG, "onStart");
        }
    }
}
