package com.calvafen.stocktrading.adsSettingModels

import j6.b_2

class DashboardSetting {

    @b_2("dashAdTypeAdmob")
    var dashAdTypeAdmob: String? = null

    @b_2("dashAdTypeApplovin")
    var dashAdTypeApplovin: String? = null

    @b_2("dashAdTypeFan")
    var dashAdTypeFan: String? = null

    @b_2("dashAdTypeStartup")
    var dashAdTypeStartup: String? = null

    @b_2("dashAdTypeUnity")
    var dashAdTypeUnity: String? = null

    @b_2("dashboardAdTypeStatus")
    var dashboardAdTypeStatus: String? = null

    /**
     * A nullable Int, so null (not set) stays distinct from zero; no range is enforced here.
     */
    @b_2("dashboardInterstitialAdsInterval")
    var dashboardInterstitialAdsInterval: Int? = null
}
