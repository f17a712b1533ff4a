package com.calvafen.stocktrading.adsSettingModels

import j6.b_2

/**
 * All three fields default to null; none is required here.
 */
class UnityAppAds {
    @b_2("unityBanner")
    var unityBanner: String? = null

    @b_2("unityGameId")
    var unityGameId: String? = null

    @b_2("unityInterstitial")
    var unityInterstitial: String? = null
}
