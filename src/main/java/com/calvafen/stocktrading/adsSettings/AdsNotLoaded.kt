package com.calvafen.stocktrading.adsSettings

/** Called when a show request ends without an ad on screen, so the caller's flow goes on. */
interface AdsNotLoaded {
    fun adsNotLoaded()
}
