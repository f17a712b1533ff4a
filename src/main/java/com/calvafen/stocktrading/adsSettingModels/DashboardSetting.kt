/*
 * Gson model of dashboard ad settings: one nullable ad-type string per network plus a status
 * string, each bound to a JSON key by SerializedName.
 */
package com.calvafen.stocktrading.adsSettingModels

import com.google.gson.annotations.SerializedName

class DashboardSetting {

    @SerializedName("dashAdTypeAdmob")
    var dashAdTypeAdmob: String? = null

    @SerializedName("dashAdTypeApplovin")
    var dashAdTypeApplovin: String? = null

    @SerializedName("dashAdTypeFan")
    var dashAdTypeFan: String? = null

    @SerializedName("dashAdTypeStartup")
    var dashAdTypeStartup: String? = null

    @SerializedName("dashAdTypeUnity")
    var dashAdTypeUnity: String? = null

    @SerializedName("dashboardAdTypeStatus")
    var dashboardAdTypeStatus: String? = null

    /**
     * Nullable Int, so a missing key reads as null rather than zero.
     */
    @SerializedName("dashboardInterstitialAdsInterval")
    var dashboardInterstitialAdsInterval: Int? = null
}
