/*
 * A @JvmStatic entry point, so Java callers can invoke it as a plain static method.
 */
package com.calvafen.stocktrading.adsSettings

import android.app.Activity

/**
 * Consent update before ads are requested. It asks for no consent here and does nothing.
 */
object GDPR {
    @JvmStatic
    fun updateConsentStatus(activity: Activity) {
    }
}
