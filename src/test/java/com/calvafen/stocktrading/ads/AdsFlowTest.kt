/*
 * Checks the ads setup end to end. The splash reads an edited copy of the app's settings data,
 * saves it for later screens, and starts the chosen ad SDKs and the app-open manager. AdNetwork
 * then places banners and shows interstitials on a screen according to those saved settings.
 * Separately, the detail and info screens must register a connectivity receiver that hears every
 * CONNECTIVITY_ACTION broadcast and is dropped when the screen is destroyed. The splash helper
 * runs before each ads case because every later check reads what it saved. The @After hook
 * restores the default data and resets PaperTAppOpenManager's static fields.
 */
package com.calvafen.stocktrading.ads

import adcallbacks.AppOpenContentCallback
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.ViewGroup
import app.listeners.StockDataSlideListener
import app.listeners.StockInfoSlideListener
import callbacks.OnSlideListener
import com.calvafen.stocktrading.AppRunner
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettings.AdNetwork
import com.calvafen.stocktrading.adsSettings.AdsDismissInterface
import com.calvafen.stocktrading.adsSettings.AdsNotLoaded
import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.paperTUi.PaperTAddStockDataActivity
import com.calvafen.stocktrading.paperTUi.PaperTStockDataActivity
import com.calvafen.stocktrading.paperTUi.PaperTStockInfoActivity
import com.calvafen.stocktrading.paperTUi.PaperTWelcomeActivity
import com.calvafen.stocktrading.paperTutility.PaperTAppOpenManager
import com.calvafen.stocktrading.paperTutility.PaperTBasicApp
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Jobs 19 (ads flow) and 20 (network watch). */
@RunWith(RobolectricTestRunner::class)
class AdsFlowTest {
    /**
     * Cast to PaperTBasicApp so the tests can read its appOpenManager.
     */
    private val app = RuntimeEnvironment.getApplication() as PaperTBasicApp

    @After
    fun tearDown() {
        AppRunner.useDefaultData()
        PaperTAppOpenManager.isShowingAd = false
        PaperTAppOpenManager.adUnitId = null
    }

    /**
     * Runs the launcher's splash on the data file changed by [settings] ("Child/field" to value)
     * and returns the one screen it opened.
     */
    private fun splash(vararg settings: Pair<String, Any>): Intent {
        // Each setting is a slash path into the JSON, where the parts before the last walk nested
        // objects and the last names the property. For example, "FbAds/fbAdsInterstitial" sets
        // fbAdsInterstitial inside FbAds.
        AppRunner.useData { text ->
            val root = JsonParser.parseString(text).asJsonObject
            for ((path, value) in settings) {
                val keys = path.split("/")
                val node = keys.dropLast(1).fold(root) { json, key -> json.getAsJsonObject(key) }
                // Int values are written as JSON numbers and everything else as strings, so "on"
                // stays a string and 4 stays a number.
                if (value is Int) node.addProperty(keys.last(), value) else node.addProperty(keys.last(), value.toString())
            }
            root.toString()
        }
        // Cleared so that splashLogs sees only this launch.
        ShadowLog.clear()
        val splash = AppRunner.launchApp()
        AppRunner.idle(10)
        // Exactly one screen must be opened: the first nextStartedActivity takes it, and a second
        // call must find none.
        val next = shadowOf(splash).nextStartedActivity
        assertNotNull("the splash opened no screen", next)
        assertNull("the splash opened a second screen", shadowOf(splash).nextStartedActivity)
        return next
    }

    /**
     * Reads only the splash's own log tag, so output from other classes does not count.
     */
    private fun splashLogs() = ShadowLog.getLogsForTag("PaperTSplashActivity").map { it.msg }

    /** Ads on with banners and interstitials on for [network] only (StartApp is "startup" in the data). */
    private fun adsOnFor(network: String): Array<Pair<String, Any>> {
        // Maps startapp to the startup spelling used in the data's keys, giving for example
        // BannerAdsSetting/startupAdTypeBanner.
        val key = if (network == "startapp") "startup" else network
        return arrayOf(
            "adSTATUS" to "on", "AdTypeSetting/adTypeBanner" to "on", "AdTypeSetting/adTypeInterstitial" to "on",
            "BannerAdsSetting/${key}AdTypeBanner" to "on", "InterstitialAdsSetting/${key}AdTypeInterstitial" to "on"
        )
    }

    /** What each banner container of [activity] holds, as "container/view class". */
    private fun banners(activity: Activity): List<String> =
        listOf(R.id.admob_banner_view_container, R.id.fan_banner_view_container, R.id.unity_banner_view_container,
            R.id.applovin_banner_view_container, R.id.startapp_banner_view_container).flatMap { id ->
            val container = activity.findViewById<ViewGroup>(id)
            (0 until container.childCount).map {
                // The entry name plus the child's class, such as
                // admob_banner_view_container/AdView, shows both where a banner went and which SDK
                // built it.
                activity.resources.getResourceEntryName(id) + "/" + container.getChildAt(it).javaClass.simpleName
            }
        }

    /** Loads an interstitial on [activity] and shows it [times] times; the callbacks heard, in order. */
    private fun shows(activity: Activity, times: Int, interval: Int): List<String> {
        // Callbacks go into one list in the order they fire, so a test can see duplicates and
        // ordering.
        val heard = ArrayList<String>()
        val network = AdNetwork(activity)
        network.loadInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, object : AdsDismissInterface {
            override fun adsDismiss() { heard.add("dismiss") }
        })
        // Idling lets the load request run before the first show.
        AppRunner.idle()
        repeat(times) {
            // The interval is passed on every show; with nothing loaded, each show must still call
            // adsNotLoaded once.
            network.showInterstitialAdNetwork(Constant.INTERSTITIAL_POST_LIST, interval, object : AdsNotLoaded {
                override fun adsNotLoaded() { heard.add("notLoaded") }
            })
            AppRunner.idle()
        }
        return heard
    }

    @Test
    fun splashSavesTheRemoteSettingsForLaterScreens() {
        val next = splash(
            "adSTATUS" to "on", "adType" to "unity", "interstitialAdsInterval" to 4, "UnityAppAds/unityGameId" to "game-7",
            "InterstitialAdsSetting/fanAdTypeInterstitial" to "on", "FbAds/fbAdsInterstitial" to "fan-inter-9",
            "DashboardSetting/dashboardAdTypeStatus" to "on", "DashboardSetting/dashboardInterstitialAdsInterval" to 6
        )
        // With no stored login, Welcome is the screen the splash opens.
        assertEquals(PaperTWelcomeActivity::class.java.name, next.component!!.className)
        val welcome = AppRunner.launch(next) as PaperTWelcomeActivity
        // adsPref holds the settings as the splash saved them, read back here by a later screen.
        val saved = welcome.adsPref!!
        assertEquals("on", saved.adStatus)
        assertEquals("unity", saved.adType)
        assertEquals(4, saved.interstitialAdInterval)
        assertEquals("game-7", saved.unityGameId)
        assertEquals("on", saved.fanAdTypeInterstitial)
        // Fields the test did not set keep the data's default, which is off for AdMob
        // interstitials.
        assertEquals("off", saved.admobAdTypeInterstitial)
        assertEquals("fan-inter-9", saved.fanInterstitialId)
        assertEquals("on", saved.dashboardAdTypeStatus)
        assertEquals(6, saved.dashboardInterstitialAdsInterval)
        // The Unity start read the game id back from the saved settings.
        assertTrue(splashLogs().contains("Unity Ads Game ID : game-7"))
    }

    @Test
    fun catalogueTapWithInterstitialsOnOpensTheDetailOnce() {
        splash(*adsOnFor("admob"))
        val catalogue = AppRunner.open(PaperTAddStockDataActivity::class.java)
        // One idle pass lets the catalogue list lay out, so that child 0 exists to click.
        AppRunner.idle(1)
        AppRunner.click(catalogue.binding.recyclerView.getChildAt(0))
        val detail = shadowOf(catalogue).nextStartedActivity
        assertEquals(PaperTStockDataActivity::class.java.name, detail.component!!.className)
        // With interstitials on, the detail must be opened only once, not once from the tap and
        // again from an ad callback.
        assertNull(shadowOf(catalogue).nextStartedActivity)
        assertTrue(AppRunner.visibleTexts(AppRunner.launch(detail)).contains("Northwind Steel"))
    }

    @Test
    fun splashStartsTheChosenNetworkOnlyWhenAdsAreOn() {
        fun networkLogs() = splashLogs().filter { it.startsWith("AppLovin") || it.startsWith("Unity") }
        // Ads off: no network is asked and no app-open manager is made, even with app-open on.
        splash("adType" to "fan", "AdTypeSetting/adTypeAppOpen" to "on")
        // With adSTATUS left off, neither SDK logs anything and no app-open manager exists.
        assertEquals(emptyList<String>(), networkLogs())
        assertNull(app.appOpenManager)
        // AdMob and Audience Network start every SDK; Unity and AppLovin start those two.
        for (network in listOf("admob", "fan", "unity", "applovin")) {
            splash("adSTATUS" to "on", "adType" to network)
            val logs = networkLogs()
            assertTrue(network, logs.contains("Unity Ads Initialization Complete"))
            assertTrue(network, logs.any { it.startsWith("AppLovin SDK Key") })
            assertNull(network, app.appOpenManager)
        }
        // StartApp only sets its consent and switches off its automatic interstitials.
        splash("adSTATUS" to "on", "adType" to "startapp")
        // The StartApp choice logs nothing from Unity or AppLovin.
        assertEquals(emptyList<String>(), networkLogs())
    }

    @Test
    fun appOpenManagerLoadsThroughAdMobAndTracksTheShownAd() {
        splash("adSTATUS" to "on", "AdTypeSetting/adTypeAppOpen" to "on")
        // adSTATUS on plus app-open on is what makes the app create an appOpenManager during the
        // splash.
        val manager = app.appOpenManager!!
        assertEquals("test-app-open", PaperTAppOpenManager.adUnitId)
        // The app came to the foreground through ProcessLifecycleOwner: no ad held, so one is requested.
        assertEquals(listOf("Can not show ad.", "onStart"), ShadowLog.getLogsForTag(manager.TAG).map { it.msg })
        // A set loadCallback shows that an ad request was made.
        assertNotNull("no app-open ad was requested", manager.loadCallback)
        assertFalse("the stand-in's failed load left an ad", manager.isAdAvailable())

        val callback = AppOpenContentCallback(manager)
        callback.onAdShowedFullScreenContent()
        assertTrue(PaperTAppOpenManager.isShowingAd)
        // Cleared so the next check proves that dismissing requested a fresh ad, rather than
        // seeing the earlier callback.
        manager.loadCallback = null
        callback.onAdDismissedFullScreenContent()
        assertFalse(PaperTAppOpenManager.isShowingAd)
        assertNotNull("no next ad was requested", manager.loadCallback)
    }

    @Test
    fun adNetworkRequestsBySettingsAndCallsBackOncePerShow() {
        // Ads off: no banner, and a show goes on at once.
        splash(*adsOnFor("admob"), "adSTATUS" to "off")
        var screen: Activity = AppRunner.open(PaperTAddStockDataActivity::class.java)
        assertEquals(emptyList<String>(), banners(screen))
        // With ads off, the show reports notLoaded at once so the caller can move on.
        assertEquals(listOf("notLoaded"), shows(screen, 1, 1))

        // Ads on but banners off: no banner.
        splash(*adsOnFor("admob"), "AdTypeSetting/adTypeBanner" to "off")
        assertEquals(emptyList<String>(), banners(AppRunner.open(PaperTAddStockDataActivity::class.java)))

        // Interval 3 with no ad loaded: every show still goes on exactly once.
        splash(*adsOnFor("admob"), "interstitialAdsInterval" to 3)
        screen = AppRunner.open(PaperTAddStockDataActivity::class.java)
        // Four shows at interval 3 still give four notLoaded calls, so the interval never swallows
        // a callback when no ad is loaded.
        assertEquals(List(4) { "notLoaded" }, shows(screen, 4, 3))

        // Each network: its banner in its container, and its interstitial's show goes on once.
        val expected = mapOf(
            "admob" to "admob_banner_view_container/AdView", "fan" to "fan_banner_view_container/AdView",
            "unity" to "unity_banner_view_container/BannerView", "applovin" to "applovin_banner_view_container/MaxAdView",
            "startapp" to "startapp_banner_view_container/Banner"
        )
        // Each network's banner class must land in its own container, with the other four left
        // empty.
        for ((network, banner) in expected) {
            splash(*adsOnFor(network))
            screen = AppRunner.open(PaperTAddStockDataActivity::class.java)
            assertEquals(network, listOf(banner), banners(screen))
            assertEquals(network, listOf("notLoaded"), shows(screen, 1, 1))
        }
    }

    @Test
    fun connectivityChangesReachTheDetailAndInfoScreens() {
        // A minimal stock in JSON is passed under both extra names the two screens read.
        val stock = """{"id":1,"stockName":"Northwind Steel","companyName":"Northwind","price":412.35,"quantity":2}"""
        val detail = AppRunner.open(PaperTStockDataActivity::class.java, "stockData" to stock, "stock" to stock)
        val info = AppRunner.open(PaperTStockInfoActivity::class.java, "stockData" to stock, "stock" to stock)
        // Each screen wires its receiver to its own slide listener; the test then swaps in a
        // recorder.
        assertTrue(detail.internetReceiver.listener is StockDataSlideListener)
        assertTrue(info.internetReceiver.listener is StockInfoSlideListener)
        val heard = ArrayList<Boolean>()
        val recorder = object : OnSlideListener {
            override fun onSlide(isSelected: Boolean) { heard.add(isSelected) }
        }
        for (receiver in listOf(detail.internetReceiver, info.internetReceiver)) {
            // The receiver must be registered on the application for CONNECTIVITY_ACTION, not just
            // held by the activity.
            assertTrue(shadowOf(app).registeredReceivers.any {
                it.broadcastReceiver === receiver && it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)
            })
            receiver.listener = recorder
        }
        // One broadcast while online and one after goOffline; both receivers hear each, giving
        // true, true, then false, false.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppRunner.idle()
        AppRunner.goOffline()
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppRunner.idle()
        assertEquals(listOf(true, true, false, false), heard)
        // A closed screen stops listening.
        val closed = Robolectric.buildActivity(PaperTStockDataActivity::class.java, detail.intent).setup()
        val receiver = closed.get().internetReceiver
        closed.pause().stop().destroy()
        assertFalse(shadowOf(app).registeredReceivers.any { it.broadcastReceiver === receiver })
    }
}
