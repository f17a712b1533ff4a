/*
 * Gson model holding one nullable banner ad-type string per ad network, each bound to its JSON key
 * by SerializedName; absent keys stay null.
 */
package com.calvafen.stocktrading.adsSettingModels

import com.google.gson.annotations.SerializedName

class BannerAdsSetting {
    @SerializedName("admobAdTypeBanner")
    var admobAdTypeBanner: String? = null

    @SerializedName("applovinAdTypeBanner")
    var applovinAdTypeBanner: String? = null

    @SerializedName("fanAdTypeBanner")
    var fanAdTypeBanner: String? = null

    @SerializedName("startupAdTypeBanner")
    var startupAdTypeBanner: String? = null

    @SerializedName("unityAdTypeBanner")
    var unityAdTypeBanner: String? = null

}
