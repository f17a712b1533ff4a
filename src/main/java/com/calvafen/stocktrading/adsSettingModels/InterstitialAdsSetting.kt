package com.calvafen.stocktrading.adsSettingModels

import j6.b_2

/**
 * Same per-network layout as BannerAdsSetting; each field defaults to null on its own.
 */
class InterstitialAdsSetting {
    @b_2("admobAdTypeInterstitial")
    var admobAdTypeInterstitial: String? = null

    @b_2("applovinAdTypeInterstitial")
    var applovinAdTypeInterstitial: String? = null

    @b_2("fanAdTypeInterstitial")
    var fanAdTypeInterstitial: String? = null

    @b_2("startupAdTypeInterstitial")
    var startupAdTypeInterstitial: String? = null

    @b_2("unityAdTypeInterstitial")
    var unityAdTypeInterstitial: String? = null

}
