package com.calvafen.stocktrading.adsSettingModels

import j6.b_2

/**
 * Both fields start null; an unset value stays null rather than empty.
 */
class AppLovinAds {
    @b_2("appLovinBanner")
    var appLovinBanner: String? = null

    @b_2("appLovinInterstitial")
    var appLovinInterstitial: String? = null
}
