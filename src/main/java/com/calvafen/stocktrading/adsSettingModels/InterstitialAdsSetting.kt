/*
 * Gson model holding one nullable interstitial ad-type string per network, each read from its JSON
 * key; properties stay null when the key is missing, so callers must null-check.
 */
package com.calvafen.stocktrading.adsSettingModels

import com.google.gson.annotations.SerializedName

class InterstitialAdsSetting {
    @SerializedName("admobAdTypeInterstitial")
    var admobAdTypeInterstitial: String? = null

    @SerializedName("applovinAdTypeInterstitial")
    var applovinAdTypeInterstitial: String? = null

    @SerializedName("fanAdTypeInterstitial")
    var fanAdTypeInterstitial: String? = null

    @SerializedName("startupAdTypeInterstitial")
    var startupAdTypeInterstitial: String? = null

    @SerializedName("unityAdTypeInterstitial")
    var unityAdTypeInterstitial: String? = null

}
