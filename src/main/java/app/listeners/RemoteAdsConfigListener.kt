/*
 * Reads the remote ad configuration for the splash screen and acts on it. onDataChange maps the
 * snapshot's nodes into model objects, copies every field into the shared mutable Config fields,
 * and saves them through the activity's adsPref. It then reads the ad status and network type back
 * from adsPref to pick which ad SDKs to start and in what order, and creates the app-open manager
 * when that format is switched on. Last, it either shows a non-cancelable update dialog or
 * schedules the activity's nextScreen after SPLASH_DELAY. Config and adsPref hold the results for
 * other code to read.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.applovin.sdk.AppLovinSdk
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.calvafen.stocktrading.R
import com.calvafen.stocktrading.adsSettingModels.AdTypeSetting
import com.calvafen.stocktrading.adsSettingModels.AdmobAds
import com.calvafen.stocktrading.adsSettingModels.AppLovinAds
import com.calvafen.stocktrading.adsSettingModels.BannerAdsSetting
import com.calvafen.stocktrading.adsSettingModels.DashboardSetting
import com.calvafen.stocktrading.adsSettingModels.FbAds
import com.calvafen.stocktrading.adsSettingModels.InterstitialAdsSetting
import com.calvafen.stocktrading.adsSettingModels.MyAds
import com.calvafen.stocktrading.adsSettingModels.NativeAdsSetting
import com.calvafen.stocktrading.adsSettingModels.StartAppAds
import com.calvafen.stocktrading.adsSettingModels.UnityAppAds
import com.calvafen.stocktrading.adsSettings.Config
import com.calvafen.stocktrading.adsSettings.Constant
import com.calvafen.stocktrading.adsSettings.GDPR
import com.calvafen.stocktrading.paperTUi.PaperTSplashActivity
import com.calvafen.stocktrading.paperTutility.PaperTAppOpenManager
import com.calvafen.stocktrading.paperTutility.PaperTBasicApp
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.unity3d.ads.UnityAds
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/**
 * Takes the splash activity because every step after parsing goes through it: adsPref for storage,
 * basicApp for the app-open manager, TAG for logging, and nextScreen with SPLASH_DELAY for leaving
 * the splash.
 */
internal class RemoteAdsConfigListener(private val activity: PaperTSplashActivity) :
    ValueEventListener {
    /**
     * The steps run in a fixed order: parse, copy to Config, save, start SDKs, then leave the
     * splash. Later steps read what earlier ones wrote.
     */
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // The top-level MyAds fields come from the root of the snapshot itself, while each other
        // model comes from a named child node; getValue gives null when that node is absent.
        val myAds = dataSnapshot.getValue(MyAds::class.java)
        val admobAds = dataSnapshot.child("AdmobAds").getValue(AdmobAds::class.java)
        val fbAds = dataSnapshot.child("FbAds").getValue(FbAds::class.java)
        val unityAppAds = dataSnapshot.child("UnityAppAds").getValue(UnityAppAds::class.java)
        val appLovinAds = dataSnapshot.child("AppLovinAds").getValue(AppLovinAds::class.java)
        val startAppAds = dataSnapshot.child("StartAppAds").getValue(StartAppAds::class.java)

        val adTypeSetting: AdTypeSetting?
        val bannerAdsSetting: BannerAdsSetting?
        val interstitialAdsSetting: InterstitialAdsSetting?
        val nativeAdsSetting: NativeAdsSetting?
        val dashboardSetting: DashboardSetting?

        adTypeSetting = dataSnapshot.child("AdTypeSetting").getValue(AdTypeSetting::class.java)
        bannerAdsSetting = dataSnapshot.child("BannerAdsSetting").getValue(BannerAdsSetting::class.java)
        interstitialAdsSetting = dataSnapshot.child("InterstitialAdsSetting").getValue(InterstitialAdsSetting::class.java)
        nativeAdsSetting = dataSnapshot.child("NativeAdsSetting").getValue(NativeAdsSetting::class.java)
        dashboardSetting = dataSnapshot.child("DashboardSetting").getValue(DashboardSetting::class.java)


        // Every value below is required: a missing node or field makes its !! throw a
        // NullPointerException inside this callback, so nothing is saved and neither the update
        // dialog nor nextScreen is reached.
        Config.AD_STATUS = myAds!!.adSTATUS!!
        Config.AD_TYPE = myAds.adType!!

        // CHeck For Force Update
        Config.IS_FORCE_APP_UPDATE = myAds.isForceUpdate
        // The update link must be present even when IS_FORCE_APP_UPDATE is not 1, because it is
        // unwrapped here before the flag is checked at the end.
        Config.APP_UPDATE_LINK = myAds.updateAppLink!!

        Config.NATIVE_ADS_POSITION = myAds.nativeAdsPosition!!
        Config.NATIVE_ADS_INTERVAL = myAds.nativeAdsInterval!!
        Config.INTERSTITIAL_ADS_INTERVAL = myAds.interstitialAdsInterval!!

        // Per-format switches; the app-open one is read back later through adsPref.
        Config.AD_TYPE_APPOPEN = adTypeSetting!!.adTypeAppOpen!!
        Config.AD_TYPE_BANNER = adTypeSetting.adTypeBanner!!
        Config.AD_TYPE_INTERSTITIAL = adTypeSetting.adTypeInterstitial!!
        Config.AD_TYPE_NATIVE = adTypeSetting.adTypeNative!!

        // Per-network choices for each ad format; the native group has only AdMob, FAN and
        // StartApp entries.
        Config.ADMOB_AD_TYPE_BANNER = bannerAdsSetting!!.admobAdTypeBanner!!
        Config.FAN_AD_TYPE_BANNER = bannerAdsSetting.fanAdTypeBanner!!
        Config.UNITY_AD_TYPE_BANNER = bannerAdsSetting.unityAdTypeBanner!!
        Config.APPLOVIN_AD_TYPE_BANNER = bannerAdsSetting.applovinAdTypeBanner!!
        Config.STARTAPP_AD_TYPE_BANNER = bannerAdsSetting.startupAdTypeBanner!!

        Config.ADMOB_AD_TYPE_INTERSTITIAL = interstitialAdsSetting!!.admobAdTypeInterstitial!!
        Config.FAN_AD_TYPE_INTERSTITIAL = interstitialAdsSetting.fanAdTypeInterstitial!!
        Config.UNITY_AD_TYPE_INTERSTITIAL = interstitialAdsSetting.unityAdTypeInterstitial!!
        Config.APPLOVIN_AD_TYPE_INTERSTITIAL = interstitialAdsSetting.applovinAdTypeInterstitial!!
        Config.STARTAPP_AD_TYPE_INTERSTITIAL = interstitialAdsSetting.startupAdTypeInterstitial!!

        Config.ADMOB_AD_TYPE_NATIVE = nativeAdsSetting!!.admobAdTypeNative!!
        Config.FAN_AD_TYPE_NATIVE = nativeAdsSetting.fanAdTypeNative!!
        Config.STARTAPP_AD_TYPE_NATIVE = nativeAdsSetting.startupAdTypeNative!!

        // Dashboard settings are kept apart from the general ones, with their own interstitial
        // interval and per-network values.
        Config.DASHBOARD_AD_TYPE_STATUS = dashboardSetting!!.dashboardAdTypeStatus!!
        Config.DASHBOARD_INTERSTITIAL_ADS_INTERVAL = dashboardSetting.dashboardInterstitialAdsInterval!!
        Config.DASHBOARD_TYPE_ADMOB = dashboardSetting.dashAdTypeAdmob!!
        Config.DASHBOARD_TYPE_FAN = dashboardSetting.dashAdTypeFan!!
        Config.DASHBOARD_TYPE_APPLOVIN = dashboardSetting.dashAdTypeApplovin!!
        Config.DASHBOARD_TYPE_UNITY = dashboardSetting.dashAdTypeUnity!!
        Config.DASHBOARD_TYPE_STARTAPP = dashboardSetting.dashAdTypeStartup!!


        Config.ADMOB_PUB_ID = admobAds!!.admobPubId!!

        Config.BANNER_ID = admobAds.admobAdsBanner!!
        Config.INTER_ID = admobAds.admobAdsInterstitial!!
        Config.NATIVE_ID = admobAds.admobAdsNative!!
        Config.OPEN_ID = admobAds.admobAdsOpen!!
        Config.REWARD_ADS_ID = admobAds.admobAdsReward!!

        Config.FACEBOOK_BANNER_ID = fbAds!!.fbAdsBanner!!
        Config.FACEBOOK_INTER_ID = fbAds.fbAdsInterstitial!!
        Config.FACEBOOK_NATIVE_ID = fbAds.fbAdsNative!!


        Config.STARTAPP_ID = startAppAds!!.startAppId!!


        Config.UNITY_GAME_ID = unityAppAds!!.unityGameId!!
        Config.UNITY_BANNER_ID = unityAppAds.unityBanner!!
        Config.UNITY_INTER_ID = unityAppAds.unityInterstitial!!


        Config.APPLOVIN_BANNER_ID = appLovinAds!!.appLovinBanner!!
        Config.APPLOVIN_INTER_ID = appLovinAds.appLovinInterstitial!!


        // Set before the manager may be created further down, so PaperTAppOpenManager already
        // holds this run's AdMob open ID at that point.
        PaperTAppOpenManager.adUnitId = Config.OPEN_ID


        // Arguments are positional and must stay in the order saveAds declares. Some are Config
        // values this method does not assign, such as DEVELOPER_NAME, and they are saved as they
        // currently stand.
        activity.adsPref!!.saveAds(
            Config.AD_STATUS,
            Config.AD_TYPE_APPOPEN,
            Config.AD_TYPE_BANNER,
            Config.AD_TYPE_INTERSTITIAL,
            Config.AD_TYPE_NATIVE,
            Config.AD_TYPE,

            Config.ADMOB_AD_TYPE_BANNER,
            Config.FAN_AD_TYPE_BANNER,
            Config.UNITY_AD_TYPE_BANNER,
            Config.APPLOVIN_AD_TYPE_BANNER,
            Config.STARTAPP_AD_TYPE_BANNER,

            Config.ADMOB_AD_TYPE_INTERSTITIAL,
            Config.FAN_AD_TYPE_INTERSTITIAL,
            Config.UNITY_AD_TYPE_INTERSTITIAL,
            Config.APPLOVIN_AD_TYPE_INTERSTITIAL,
            Config.STARTAPP_AD_TYPE_INTERSTITIAL,

            Config.ADMOB_AD_TYPE_NATIVE,
            Config.FAN_AD_TYPE_NATIVE,
            Config.STARTAPP_AD_TYPE_NATIVE,

            Config.DASHBOARD_AD_TYPE_STATUS,
            Config.DASHBOARD_INTERSTITIAL_ADS_INTERVAL,
            Config.DASHBOARD_TYPE_ADMOB,
            Config.DASHBOARD_TYPE_FAN,
            Config.DASHBOARD_TYPE_APPLOVIN,
            Config.DASHBOARD_TYPE_UNITY,
            Config.DASHBOARD_TYPE_STARTAPP,

            Config.ADMOB_PUB_ID,
            Config.ADMOB_PUB_ID,
            Config.BANNER_ID,
            Config.INTER_ID,
            Config.NATIVE_ID,
            Config.DEVELOPER_NAME,
            Config.FACEBOOK_BANNER_ID,
            Config.FACEBOOK_INTER_ID,
            Config.FACEBOOK_NATIVE_ID,
            Config.STARTAPP_ID,
            Config.UNITY_GAME_ID,
            Config.UNITY_BANNER_ID,
            Config.UNITY_INTER_ID,
            Config.APPLOVIN_BANNER_ID,
            Config.APPLOVIN_INTER_ID,
            Config.INTERSTITIAL_ADS_INTERVAL,
            Config.NATIVE_ADS_INTERVAL,
            Config.NATIVE_ADS_POSITION,
            "",
            ""
        )

        // The decisions below read the values back from adsPref rather than Config, so they follow
        // whatever saveAds stored. With ads off, no SDK is started and no app-open manager is
        // created, and an adType matching none of the constants starts no SDK.
        if (activity.adsPref!!.adStatus == Constant.AD_STATUS_ON) {
            val adType = activity.adsPref!!.adType
            // Each branch starts its own network first and then some of the others. For FAN that
            // is Audience Network, then Mobile Ads with its consent update, then AppLovin and
            // Unity.
            if (adType == Constant.FAN) {
                AudienceNetworkAds.initialize(activity.applicationContext)
                MobileAds.initialize(
                    activity.applicationContext,
                    AdInitializationListener()
                )
                GDPR.updateConsentStatus(activity)

                // The mediation provider is set on the shared AppLovin instance before
                // initializeSdk, so it is in place when the SDK starts.
                AppLovinSdk.getInstance(activity.applicationContext).mediationProvider = "max"

                // The completion callback is empty, so the code below runs without waiting for
                // AppLovin to finish.
                AppLovinSdk.getInstance(activity.applicationContext)
                    .initializeSdk { }

                // A mismatch with R.string.applovin_sdk_key is only logged; initialization and the
                // splash flow go on either way.
                val applovinKeyCheck =
                    AppLovinSdk.getInstance(activity.applicationContext).sdkKey
                if (applovinKeyCheck != activity.getString(R.string.applovin_sdk_key)) {
                    Log.e(
                        activity.TAG,
                        "AppLovin ERROR : Please update your sdk key in the manifest file."
                    )
                }

                Log.d(activity.TAG, "AppLovin SDK Key : $applovinKeyCheck")


                // The false argument turns Unity test mode off; the listener only logs the
                // outcome.
                UnityAds.initialize(
                    activity.applicationContext, activity.adsPref!!.unityGameId,
                    false, UnityInitFanListener(activity)
                )
            } else if (adType == Constant.ADMOB) {

                // AdMob and its consent update come first here, followed by Audience Network,
                // AppLovin and Unity.
                MobileAds.initialize(activity.applicationContext, AdInitializationListener())
                GDPR.updateConsentStatus(activity)

                AudienceNetworkAds.initialize(activity.applicationContext)

                AppLovinSdk.getInstance(activity.applicationContext).mediationProvider = "max"

                AppLovinSdk.getInstance(activity.applicationContext)
                    .initializeSdk { }

                val applovinKeyCheck =
                    AppLovinSdk.getInstance(activity.applicationContext).sdkKey
                if (applovinKeyCheck != activity.getString(R.string.applovin_sdk_key)) {
                    Log.e(
                        activity.TAG,
                        "AppLovin ERROR : Please update your sdk key in the manifest file."
                    )
                }

                Log.d(activity.TAG, "AppLovin SDK Key : $applovinKeyCheck")


                UnityAds.initialize(
                    activity.applicationContext,
                    activity.adsPref!!.getUnityGameId(),
                    false,
                    UnityInitAdmobListener(activity)
                )
            } else if (adType == Constant.UNITY) {
                // The Unity branch starts Unity and AppLovin only; neither Mobile Ads nor Audience
                // Network is started for it.
                UnityAds.initialize(
                    activity.applicationContext,
                    activity.adsPref!!.getUnityGameId(),
                    false,
                    UnityInitUnityListener(activity)
                )

                AppLovinSdk.getInstance(activity.applicationContext).mediationProvider = "max"

                AppLovinSdk.getInstance(activity.applicationContext)
                    .initializeSdk { }

                val applovinKeyCheck =
                    AppLovinSdk.getInstance(activity.applicationContext).sdkKey
                if (applovinKeyCheck != activity.getString(R.string.applovin_sdk_key)) {
                    Log.e(
                        activity.TAG,
                        "AppLovin ERROR : Please update your sdk key in the manifest file."
                    )
                }

                Log.d(activity.TAG, "AppLovin SDK Key : $applovinKeyCheck")
            } else if (adType == Constant.APPLOVIN) {
                // The AppLovin branch starts AppLovin and then Unity, again without Mobile Ads or
                // Audience Network.
                AppLovinSdk.getInstance(activity.applicationContext).mediationProvider = "max"

                AppLovinSdk.getInstance(activity.applicationContext)
                    .initializeSdk { }

                val applovinKeyCheck =
                    AppLovinSdk.getInstance(activity.applicationContext).sdkKey
                if (applovinKeyCheck != activity.getString(R.string.applovin_sdk_key)) {
                    Log.e(
                        activity.TAG,
                        "AppLovin ERROR : Please update your sdk key in the manifest file."
                    )
                }

                Log.d(activity.TAG, "AppLovin SDK Key : $applovinKeyCheck")

                // UnityAds init
                UnityAds.initialize(
                    activity.applicationContext, activity.adsPref!!.unityGameId,
                    false, UnityInitAppLovinListener(activity)
                )
            } else if (adType == Constant.STARTAPP) {
                val privacyConsent: String = "pas"

                // StartApp gets only a consent record stamped with the current time and the flag
                // false, and its automatic interstitials are turned off; no other network is
                // started for this type.
                StartAppSDK.setUserConsent(
                    activity.applicationContext,
                    privacyConsent,
                    System.currentTimeMillis(),
                    false
                )
                StartAppAd.disableAutoInterstitial()
            }

            if (activity.adsPref!!.adStatus == Constant.AD_STATUS_ON) {
                // The app-open manager is created only when ads are on and the app-open switch is
                // on. It is stored on the application object reached through basicApp, not on the
                // splash activity.
                if (activity.adsPref!!.adTypeAppOpen == Constant.AD_TYPE_ON) {
                    val application: PaperTBasicApp = activity.basicApp!!
                    application.appOpenManager = PaperTAppOpenManager(application)
                }
            }
        }


        // This check runs whether ads are on or off. With force update set to 1, the dialog cannot
        // be dismissed and nextScreen is never scheduled, so the user stays on the splash. The
        // button opens APP_UPDATE_LINK with ACTION_VIEW and leaves the dialog showing.
        if (Config.IS_FORCE_APP_UPDATE == 1) {
            val builder = AlertDialog.Builder(activity)
            builder.setCancelable(false)
            val dialogView: View = activity.layoutInflater.inflate(R.layout.dialog_appupdate, null)
            builder.setView(dialogView)
            val dialog = builder.create()
            val btnUpdate = dialogView.findViewById<TextView>(R.id.btn_update)
            btnUpdate.setOnClickListener {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Config.APP_UPDATE_LINK)))
            }
            // The window background is set to transparent so that only the inflated layout's own
            // drawing shows.
            if (dialog.window != null) {
                val window = dialog.window!!
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
            dialog.show()
        } else {
            // Posted to the main looper so nextScreen runs on the UI thread after SPLASH_DELAY
            // milliseconds.
            Handler(Looper.getMainLooper()).postDelayed({
                activity.nextScreen()
            }, activity.SPLASH_DELAY)
        }
    }

    /**
     * A failed read is only logged: nothing is saved and nextScreen is not called, so the splash
     * does not move on from here.
     */
    override fun onCancelled(databaseError: DatabaseError) {
        Log.d(activity.TAG, "onCancelled: " + databaseError.message)
    }
}
