package com.calvafen.stocktrading.adsSettings

import android.app.Activity

/**
 * Consent update before ads are requested. The consent SDK is not available in this build, so this
 * is a plain stand-in that does nothing.
 */
object GDPR {
    @JvmStatic
    fun updateConsentStatus(activity: Activity) {
    }
}
