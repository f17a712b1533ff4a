/*
 * Gson model of three nullable Unity ad strings keyed by SerializedName; missing JSON keys leave
 * them null.
 */
package com.calvafen.stocktrading.adsSettingModels

import com.google.gson.annotations.SerializedName

class UnityAppAds {
    @SerializedName("unityBanner")
    var unityBanner: String? = null

    @SerializedName("unityGameId")
    var unityGameId: String? = null

    @SerializedName("unityInterstitial")
    var unityInterstitial: String? = null
}
