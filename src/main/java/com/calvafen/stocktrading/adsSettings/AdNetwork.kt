/*
 * Holds at most one ready interstitial at a time. loadInterstitial asks the chosen network for an
 * ad, and that network's load callback stores a showLoaded closure, which
 * showInterstitialAdNetwork runs once and then clears. Every network's close and show-failure
 * events funnel into closed and failedToShow, which notify the caller and then call reload to
 * fetch the next ad from the same network. Because the dismiss callback, the pending notLoaded and
 * the counter are instance state, a load call must come before a show can display anything.
 */
package com.calvafen.stocktrading.adsSettings

import android.app.Activity
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.calvafen.stocktrading.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

/**
 * Requests banners and interstitials on the network the saved settings (AdsPref) name for that
 * placement type: the first of AdMob, Audience Network, Unity, AppLovin and StartApp whose switch is
 * on, and only while ads are on. A placement of 0 requests nothing.
 *
 * Every showInterstitialAdNetwork call ends in exactly one callback: the load-time
 * AdsDismissInterface after a shown ad is closed, or the AdsNotLoaded of that show when no ad is
 * shown (none loaded, the interval not reached, or the ad failed to show).
 */
class AdNetwork(private val activity: Activity) {
    /**
     * The getters read on every call, so settings saved by saveAds take effect at the next request
     * without rebuilding this object.
     */
    private val adsPref = AdsPref(activity)
    /**
     * Counts show requests since the last shown ad; it is reset only when an ad is actually shown.
     */
    private var counter = 0
    /**
     * Set by each load call, even one that returns early, so the latest caller is the one told
     * when a shown ad closes.
     */
    private var onDismiss: AdsDismissInterface? = null
    /**
     * The notLoaded of the show in progress, kept so that a show failure can still reach it; it is
     * cleared by close or failure.
     */
    private var pendingNotLoaded: AdsNotLoaded? = null
    /** Shows the loaded interstitial; null while none is loaded. */
    private var showLoaded: (() -> Unit)? = null
    /**
     * Repeats the last loadInterstitial with the same network; it does nothing until the first
     * load.
     */
    private var reload: () -> Unit = {}

    private fun adsOn() = adsPref.adStatus == Constant.AD_STATUS_ON

    /**
     * Pairs each network constant with its switch in a fixed priority order and returns the first
     * one switched on. With none on it returns null, and the when blocks below then match nothing.
     */
    private fun pick(admob: String, fan: String, unity: String, applovin: String, startapp: String): String? =
        listOf(Constant.ADMOB to admob, Constant.FAN to fan, Constant.UNITY to unity, Constant.APPLOVIN to applovin, Constant.STARTAPP to startapp)
            .firstOrNull { it.second == Constant.AD_TYPE_ON }?.first

    fun loadBannerAdNetwork(placement: Int) {
        // Each banner goes into its own network's container, so a screen needs that container id
        // for anything to appear; a null container skips the banner silently.
        if (!adsOn() || adsPref.adTypeBanner != Constant.AD_TYPE_ON || placement == 0) return
        val request = AdRequest.Builder().build()
        when (pick(adsPref.admobAdTypeBanner, adsPref.fanAdTypeBanner, adsPref.unityAdTypeBanner, adsPref.applovinAdTypeBanner, adsPref.startappAdTypeBanner)) {
            Constant.ADMOB -> container(R.id.admob_banner_view_container)?.addView(AdView(activity).apply {
                setAdUnitId(adsPref.admobBannerId); setAdSize(AdSize.BANNER); loadAd(request)
            })
            Constant.FAN -> container(R.id.fan_banner_view_container)?.addView(
                com.facebook.ads.AdView(activity, adsPref.fanBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50).apply { loadAd() })
            Constant.UNITY -> container(R.id.unity_banner_view_container)?.addView(
                BannerView(activity, adsPref.unityBannerId, UnityBannerSize(320, 50)).apply { load() })
            Constant.APPLOVIN -> container(R.id.applovin_banner_view_container)?.addView(
                MaxAdView(adsPref.applovinBannerId, activity).apply { loadAd() })
            Constant.STARTAPP -> container(R.id.startapp_banner_view_container)?.addView(Banner(activity))
        }
    }

    /** The banner containers of the lyt_banner_ad include; null on a screen without it. */
    private fun container(id: Int): ViewGroup? = activity.findViewById(id)

    fun loadInterstitialAdNetwork(placement: Int, onDismiss: AdsDismissInterface) {
        // Stored before the checks, so a disabled placement still replaces the earlier dismiss
        // callback.
        this.onDismiss = onDismiss
        if (!adsOn() || adsPref.adTypeInterstitial != Constant.AD_TYPE_ON || placement == 0) return
        loadInterstitial(pick(adsPref.admobAdTypeInterstitial, adsPref.fanAdTypeInterstitial, adsPref.unityAdTypeInterstitial,
            adsPref.applovinAdTypeInterstitial, adsPref.startappAdTypeInterstitial))
    }

    fun dashboardLoadInterstitialAdNetwork(placement: Int, onDismiss: AdsDismissInterface) {
        this.onDismiss = onDismiss
        // Gated by the dashboard status switch instead of adTypeInterstitial, and picks the
        // network from the dashboard switches; otherwise it works like loadInterstitialAdNetwork.
        if (!adsOn() || adsPref.dashboardAdTypeStatus != Constant.AD_STATUS_ON || placement == 0) return
        loadInterstitial(pick(adsPref.dashboardTypeAdmob, adsPref.dashboardTypeFan, adsPref.dashboardTypeUnity,
            adsPref.dashboardTypeApplovin, adsPref.dashboardTypeStartapp))
    }

    /** Shows the loaded ad on every interval-th call (every call for an interval of 0 or 1). */
    fun showInterstitialAdNetwork(placement: Int, interval: Int, notLoaded: AdsNotLoaded) {
        // With interval 3 and an ad loaded, calls 1 and 2 go straight to notLoaded, and call 3
        // shows the ad and resets counter to 0. If nothing is loaded at call 3, counter keeps
        // climbing, so the first call after a load shows the ad at once.
        counter++
        val show = showLoaded
        if (show != null && placement != 0 && counter >= interval) {
            counter = 0
            // Cleared before showing so the same ad object is never shown twice; a new one arrives
            // only through reload.
            showLoaded = null
            pendingNotLoaded = notLoaded
            show()
        } else {
            notLoaded.adsNotLoaded()
        }
    }

    private fun closed() {
        // Clearing pendingNotLoaded first means a later failure event from the same ad cannot also
        // fire the caller's notLoaded.
        pendingNotLoaded = null
        onDismiss?.adsDismiss()
        // Reloading after each close keeps an ad ready for the next show request.
        reload()
    }

    private fun failedToShow() {
        // Load errors routed here, such as the Audience Network onError before any show, arrive
        // with no show pending, so this return drops them.
        val notLoaded = pendingNotLoaded ?: return
        pendingNotLoaded = null
        notLoaded.adsNotLoaded()
        reload()
    }

    private fun loadInterstitial(network: String?) {
        // Capturing network lets closed and failedToShow load from the same network again without
        // re-reading the settings.
        reload = { loadInterstitial(network) }
        when (network) {
            Constant.ADMOB -> InterstitialAd.load(activity, adsPref.admobInterstitialId, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() = closed()
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) = failedToShow()
                        })
                        // The ad counts as ready only once loaded; until then, show requests fall
                        // through to notLoaded.
                        showLoaded = { ad.show(activity) }
                    }
                })
            Constant.FAN -> {
                val ad = com.facebook.ads.InterstitialAd(activity, adsPref.fanInterstitialId)
                ad.loadAd(ad.buildLoadAdConfig().withAdListener(object : com.facebook.ads.InterstitialAdListener {
                    override fun onAdLoaded(loaded: com.facebook.ads.Ad) { showLoaded = { ad.show() } }
                    override fun onInterstitialDismissed(shown: com.facebook.ads.Ad) = closed()
                    override fun onError(failed: com.facebook.ads.Ad, adError: com.facebook.ads.AdError) = failedToShow()
                    override fun onInterstitialDisplayed(shown: com.facebook.ads.Ad) {}
                    override fun onAdClicked(clicked: com.facebook.ads.Ad) {}
                    override fun onLoggingImpression(shown: com.facebook.ads.Ad) {}
                }).build())
            }
            Constant.UNITY -> UnityAds.load(adsPref.unityInterstitialId, object : IUnityAdsLoadListener {
                override fun onUnityAdsAdLoaded(placementId: String) {
                    showLoaded = { UnityAds.show(activity, placementId, unityShowListener) }
                }
                // After a failed Unity load, showLoaded stays as it was, so show requests take the
                // notLoaded path until a later load succeeds.
                override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {}
            })
            Constant.APPLOVIN -> {
                val ad = MaxInterstitialAd(adsPref.applovinInterstitialId, activity)
                ad.setListener(object : MaxAdListener {
                    override fun onAdLoaded(loaded: MaxAd) { showLoaded = { ad.showAd() } }
                    override fun onAdHidden(shown: MaxAd) = closed()
                    override fun onAdDisplayFailed(failed: MaxAd, error: MaxError) = failedToShow()
                    override fun onAdDisplayed(shown: MaxAd) {}
                    override fun onAdClicked(clicked: MaxAd) {}
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
                })
                ad.loadAd()
            }
            Constant.STARTAPP -> {
                val ad = StartAppAd(activity)
                ad.loadAd(object : AdEventListener {
                    override fun onReceiveAd(loaded: Ad) { showLoaded = { ad.showAd(startAppDisplayListener) } }
                    override fun onFailedToReceiveAd(failed: Ad?) {}
                })
            }
        }
    }

    /**
     * Shared by every Unity show; both completion and failure go to the same close and failure
     * paths as the other networks.
     */
    private val unityShowListener = object : IUnityAdsShowListener {
        override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) = closed()
        override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) = failedToShow()
        override fun onUnityAdsShowStart(placementId: String) {}
        override fun onUnityAdsShowClick(placementId: String) {}
    }

    private val startAppDisplayListener = object : AdDisplayListener {
        override fun adHidden(shown: Ad) = closed()
        override fun adNotDisplayed(failed: Ad) = failedToShow()
        override fun adDisplayed(shown: Ad) {}
        override fun adClicked(clicked: Ad) {}
    }
}
