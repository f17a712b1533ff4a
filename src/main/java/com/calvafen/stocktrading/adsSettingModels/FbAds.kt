package com.calvafen.stocktrading.adsSettingModels

import j6.b_2

/**
 * All three fields start null and nothing in this class checks them.
 */
class FbAds {
    @b_2("fbAdsBanner")
    var fbAdsBanner: String? = null

    @b_2("fbAdsInterstitial")
    var fbAdsInterstitial: String? = null

    @b_2("fbAdsNative")
    var fbAdsNative: String? = null
}
