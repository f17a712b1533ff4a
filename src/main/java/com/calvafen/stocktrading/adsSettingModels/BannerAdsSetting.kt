package com.calvafen.stocktrading.adsSettingModels

import j6.b_2

/**
 * One nullable string per network, each null until set; nothing here picks a default.
 */
class BannerAdsSetting {
    @b_2("admobAdTypeBanner")
    var admobAdTypeBanner: String? = null

    @b_2("applovinAdTypeBanner")
    var applovinAdTypeBanner: String? = null

    @b_2("fanAdTypeBanner")
    var fanAdTypeBanner: String? = null

    @b_2("startupAdTypeBanner")
    var startupAdTypeBanner: String? = null

    @b_2("unityAdTypeBanner")
    var unityAdTypeBanner: String? = null

}
