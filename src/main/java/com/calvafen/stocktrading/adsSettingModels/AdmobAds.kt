package com.calvafen.stocktrading.adsSettingModels

import j6.b_2

/**
 * Every id is nullable and starts null, so callers must handle a missing value.
 */
class AdmobAds {

    @b_2("admobAdsBanner")
    var admobAdsBanner: String? = null

    @b_2("admobAdsInterstitial")
    var admobAdsInterstitial: String? = null

    @b_2("admobAdsNative")
    var admobAdsNative: String? = null

    @b_2("admobAdsOpen")
    var admobAdsOpen: String? = null

    @b_2("admobAdsReward")
    var admobAdsReward: String? = null

    @b_2("admobPubId")
    var admobPubId: String? = null
}
