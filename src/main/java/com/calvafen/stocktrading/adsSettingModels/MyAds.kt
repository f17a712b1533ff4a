package com.calvafen.stocktrading.adsSettingModels

import j6.b_2
import y4.i_2

class MyAds {

    @b_2("adType")
    var adType: String? = null

    /**
     * The annotation string starts with a capital letter while the property name does not.
     */
    @b_2("AdmobAds")
    var admobAds: AdmobAds? = null

    @b_2("FbAds")
    var fbAds: FbAds? = null

    @b_2("StartAppAds")
    var startAppAds: StartAppAds? = null

    @b_2("UnityAppAds")
    var unityAppAds: UnityAppAds? = null

    @b_2("AppLovinAds")
    var appLovinAds: AppLovinAds? = null

    @b_2("adSTATUS")
    var adSTATUS: String? = null

    @b_2("interstitialAdsInterval")
    var interstitialAdsInterval: Int? = null

    @b_2("updateAppLink")
    var updateAppLink: String? = null

    @b_2("nativeAdsInterval")
    var nativeAdsInterval: Int? = null

    @b_2("nativeAdsPosition")
    var nativeAdsPosition: Int? = null

    /**
     * A non-null Int defaulting to 0, so an unset value reads as 0 rather than null, unlike the
     * other numbers here.
     */
    @b_2("isForceUpdate")
    @get:i_2("isForceUpdate")
    @set:i_2("isForceUpdate")
    var isForceUpdate: Int = 0
}
