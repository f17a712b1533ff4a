/*
 * Plain Gson model of six nullable AdMob strings read from JSON by matching keys; any key absent
 * from the input leaves its property null.
 */
package com.calvafen.stocktrading.adsSettingModels

import com.google.gson.annotations.SerializedName

class AdmobAds {

    @SerializedName("admobAdsBanner")
    var admobAdsBanner: String? = null

    @SerializedName("admobAdsInterstitial")
    var admobAdsInterstitial: String? = null

    @SerializedName("admobAdsNative")
    var admobAdsNative: String? = null

    @SerializedName("admobAdsOpen")
    var admobAdsOpen: String? = null

    @SerializedName("admobAdsReward")
    var admobAdsReward: String? = null

    @SerializedName("admobPubId")
    var admobPubId: String? = null
}
