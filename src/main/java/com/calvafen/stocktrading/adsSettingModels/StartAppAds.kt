/*
 * Gson model with one nullable id string; stays null if absent.
 */
package com.calvafen.stocktrading.adsSettingModels

import com.google.gson.annotations.SerializedName

class StartAppAds {
    @SerializedName("startAppId")
    var startAppId: String? = null
}
