/*
 * Gson model of three nullable ad strings bound to JSON keys by SerializedName; missing keys
 * remain null.
 */
package com.calvafen.stocktrading.adsSettingModels

import com.google.gson.annotations.SerializedName

class FbAds {
    @SerializedName("fbAdsBanner")
    var fbAdsBanner: String? = null

    @SerializedName("fbAdsInterstitial")
    var fbAdsInterstitial: String? = null

    @SerializedName("fbAdsNative")
    var fbAdsNative: String? = null
}
