package com.calvafen.stocktrading.adsSettingModels

import j6.b_2

/**
 * A single nullable id, null until assigned.
 */
class StartAppAds {
    @b_2("startAppId")
    var startAppId: String? = null
}
