package com.calvafen.stocktrading.adsSettings

/** Called after a shown interstitial has been closed, so the caller's flow goes on. */
interface AdsDismissInterface {
    fun adsDismiss()
}
