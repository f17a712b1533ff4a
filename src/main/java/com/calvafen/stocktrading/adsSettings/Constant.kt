/*
 * Fixed comparison strings and placement numbers as read-only companion values. AD_STATUS_ON and
 * AD_TYPE_ON share "on", and BANNER_HOME and INTERSTITIAL_POST_LIST are both 1.
 */
package com.calvafen.stocktrading.adsSettings

/**
 * Values compared with the remote ad settings, and the ad placements. A placement of 0 would
 * switch that placement off.
 */
class Constant {
    companion object {
        val AD_STATUS_ON = "on"
        val AD_TYPE_ON = "on"

        val ADMOB = "admob"
        val FAN = "fan"
        val UNITY = "unity"
        val APPLOVIN = "applovin"
        val STARTAPP = "startapp"

        val BANNER_HOME = 1
        val INTERSTITIAL_POST_LIST = 1
    }
}
