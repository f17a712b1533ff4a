/*
 * Top-level ad configuration that nests the per-network models, read by Gson through
 * SerializedName keys and mapped by the Firebase database through its public properties.
 */
package com.calvafen.stocktrading.adsSettingModels

import com.google.gson.annotations.SerializedName
import com.google.firebase.database.PropertyName

class MyAds {

    @SerializedName("adType")
    var adType: String? = null

    @SerializedName("AdmobAds")
    var admobAds: AdmobAds? = null

    @SerializedName("FbAds")
    var fbAds: FbAds? = null

    @SerializedName("StartAppAds")
    var startAppAds: StartAppAds? = null

    @SerializedName("UnityAppAds")
    var unityAppAds: UnityAppAds? = null

    @SerializedName("AppLovinAds")
    var appLovinAds: AppLovinAds? = null

    @SerializedName("adSTATUS")
    var adSTATUS: String? = null

    @SerializedName("interstitialAdsInterval")
    var interstitialAdsInterval: Int? = null

    @SerializedName("updateAppLink")
    var updateAppLink: String? = null

    @SerializedName("nativeAdsInterval")
    var nativeAdsInterval: Int? = null

    @SerializedName("nativeAdsPosition")
    var nativeAdsPosition: Int? = null

    /**
     * Kotlin names the accessors isForceUpdate and setForceUpdate, from which Firebase would
     * derive forceUpdate; PropertyName pins both to the stored key. The non-null default is 0.
     */
    @SerializedName("isForceUpdate")
    @get:PropertyName("isForceUpdate")
    @set:PropertyName("isForceUpdate")
    var isForceUpdate: Int = 0
}
