/*
 * Process-wide ad settings kept as mutable companion values: every string starts empty and every
 * number starts at 0, and nothing in this class assigns them. Code that reads a value before it
 * has been assigned gets that default. Any code can read or overwrite a value at any time.
 */
package com.calvafen.stocktrading.adsSettings

/** The remote ad settings of this process, filled by RemoteAdsConfigListener at start. */
class Config {
    companion object {
        var AD_STATUS = ""
        var AD_TYPE = ""
        var IS_FORCE_APP_UPDATE = 0
        var APP_UPDATE_LINK = ""
        var NATIVE_ADS_POSITION = 0
        var NATIVE_ADS_INTERVAL = 0
        /**
         * The intervals and the native position are plain Ints, so 0 is what a reader sees until a
         * value is assigned.
         */
        var INTERSTITIAL_ADS_INTERVAL = 0

        /**
         * One switch per ad format, kept separate from the per-network fields below.
         */
        var AD_TYPE_APPOPEN = ""
        var AD_TYPE_BANNER = ""
        var AD_TYPE_INTERSTITIAL = ""
        var AD_TYPE_NATIVE = ""

        /**
         * Per-network fields for each format: banner and interstitial cover five networks, native
         * only three.
         */
        var ADMOB_AD_TYPE_BANNER = ""
        var FAN_AD_TYPE_BANNER = ""
        var UNITY_AD_TYPE_BANNER = ""
        var APPLOVIN_AD_TYPE_BANNER = ""
        var STARTAPP_AD_TYPE_BANNER = ""

        var ADMOB_AD_TYPE_INTERSTITIAL = ""
        var FAN_AD_TYPE_INTERSTITIAL = ""
        var UNITY_AD_TYPE_INTERSTITIAL = ""
        var APPLOVIN_AD_TYPE_INTERSTITIAL = ""
        var STARTAPP_AD_TYPE_INTERSTITIAL = ""

        var ADMOB_AD_TYPE_NATIVE = ""
        var FAN_AD_TYPE_NATIVE = ""
        var STARTAPP_AD_TYPE_NATIVE = ""

        /**
         * A second set of switches and an interval under the DASHBOARD_ prefix, kept apart from
         * the ones above.
         */
        var DASHBOARD_AD_TYPE_STATUS = ""
        var DASHBOARD_INTERSTITIAL_ADS_INTERVAL = 0
        var DASHBOARD_TYPE_ADMOB = ""
        var DASHBOARD_TYPE_FAN = ""
        var DASHBOARD_TYPE_APPLOVIN = ""
        var DASHBOARD_TYPE_UNITY = ""
        var DASHBOARD_TYPE_STARTAPP = ""

        /**
         * Ad unit and app ids for each network, all strings; the Unity and AppLovin groups have no
         * native id.
         */
        var ADMOB_PUB_ID = ""
        var BANNER_ID = ""
        var INTER_ID = ""
        var NATIVE_ID = ""
        var OPEN_ID = ""
        var REWARD_ADS_ID = ""
        var DEVELOPER_NAME = ""

        var FACEBOOK_BANNER_ID = ""
        var FACEBOOK_INTER_ID = ""
        var FACEBOOK_NATIVE_ID = ""

        var STARTAPP_ID = ""

        var UNITY_GAME_ID = ""
        var UNITY_BANNER_ID = ""
        var UNITY_INTER_ID = ""

        var APPLOVIN_BANNER_ID = ""
        var APPLOVIN_INTER_ID = ""
    }
}
