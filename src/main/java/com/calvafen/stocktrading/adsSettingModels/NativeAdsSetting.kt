package com.calvafen.stocktrading.adsSettingModels

import j6.b_2

/**
 * Only three networks have a field here, each null by default.
 */
class NativeAdsSetting {
    @b_2("admobAdTypeNative")
    var admobAdTypeNative: String? = null

    @b_2("fanAdTypeNative")
    var fanAdTypeNative: String? = null

    @b_2("startupAdTypeNative")
    var startupAdTypeNative: String? = null

}
