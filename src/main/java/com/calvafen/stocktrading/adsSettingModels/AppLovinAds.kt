/*
 * Gson model of two nullable AppLovin strings; missing JSON keys leave them null.
 */
package com.calvafen.stocktrading.adsSettingModels

import com.google.gson.annotations.SerializedName

class AppLovinAds {
    @SerializedName("appLovinBanner")
    var appLovinBanner: String? = null

    @SerializedName("appLovinInterstitial")
    var appLovinInterstitial: String? = null
}
