/*
 * Application subclass that installs multidex as soon as the base context is attached. On creation
 * it runs SDK hooks, disables the StartApp splash and initialises OneSignal with an app id.
 */
package com.calvafen.stocktrading.paperTutility

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.onesignal.OneSignal
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import com.startapp.sdk.adsbase.StartAppAd

class PaperTBasicApp : Application() {
    @JvmField
    var appOpenManager: PaperTAppOpenManager? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        android.support.multidex.MultiDex.install(this)
    }
    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/calvafen/stocktrading/paperTutility/PaperTBasicApp;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        StartAppAd.disableSplash()
        // OneSignal receives the context before its app id is set.
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
    }

    interface Callback {
        fun onComplete()
    }
}
