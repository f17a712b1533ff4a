/*
 * Gson model of three nullable native ad-type strings, one per network, read from matching JSON
 * keys.
 */
package com.calvafen.stocktrading.adsSettingModels

import com.google.gson.annotations.SerializedName

class NativeAdsSetting {
    @SerializedName("admobAdTypeNative")
    var admobAdTypeNative: String? = null

    @SerializedName("fanAdTypeNative")
    var fanAdTypeNative: String? = null

    @SerializedName("startupAdTypeNative")
    var startupAdTypeNative: String? = null

}
