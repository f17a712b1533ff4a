/*
 * Wraps one SharedPreferences file. saveAds writes every setting in a single editor batch, and
 * each getter reads its key from the file on every call, supplying a default when the key is
 * absent. AdNetwork builds its own instance and calls these getters on each request, so a new
 * saveAds affects the next banner or interstitial request without a reload. The keys are string
 * literals repeated in saveAds and in the getters, so renaming one side alone makes that getter
 * fall back to its default.
 */
package com.calvafen.stocktrading.adsSettings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The remote ad settings, persisted in the "ads_setting" preferences. saveAds takes them in the
 * order RemoteAdsConfigListener passes them; apply() updates the in-memory values at once, so the
 * getters read the new values as soon as saveAds returns.
 */
public class AdsPref {
    /**
     * Instances made from any Context share the same data, because Android caches one
     * SharedPreferences object per file name within a process.
     */
    private final SharedPreferences sharedPreferences;

    public AdsPref(Context context) {
        // MODE_PRIVATE restricts the file to this app.
        this.sharedPreferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
    }

    /**
     * Parameter order must match the caller exactly. Most parameters are Strings, so a swapped
     * pair still compiles and stores one setting under the other's key.
     */
    public void saveAds(
            String adStatus,
            String adTypeAppOpen,
            String adTypeBanner,
            String adTypeInterstitial,
            String adTypeNative,
            String adType,
            String admobAdTypeBanner,
            String fanAdTypeBanner,
            String unityAdTypeBanner,
            String applovinAdTypeBanner,
            String startappAdTypeBanner,
            String admobAdTypeInterstitial,
            String fanAdTypeInterstitial,
            String unityAdTypeInterstitial,
            String applovinAdTypeInterstitial,
            String startappAdTypeInterstitial,
            String admobAdTypeNative,
            String fanAdTypeNative,
            String startappAdTypeNative,
            String dashboardAdTypeStatus,
            int dashboardInterstitialAdsInterval,
            String dashboardTypeAdmob,
            String dashboardTypeFan,
            String dashboardTypeApplovin,
            String dashboardTypeUnity,
            String dashboardTypeStartapp,
            String admobPublisherId,
            String admobAppId,
            String admobBannerId,
            String admobInterstitialId,
            String admobNativeId,
            String developerName,
            String fanBannerId,
            String fanInterstitialId,
            String fanNativeId,
            String startappAppId,
            String unityGameId,
            String unityBannerId,
            String unityInterstitialId,
            String applovinBannerId,
            String applovinInterstitialId,
            int interstitialAdInterval,
            int nativeAdInterval,
            int nativeAdIndex,
            String extraSlot1,
            String extraSlot2) {
        // All puts go into one editor, so they are committed together as one batch.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each key is spelled like its parameter, and the getters below read the same literals.
        editor.putString("adStatus", adStatus);
        editor.putString("adTypeAppOpen", adTypeAppOpen);
        editor.putString("adTypeBanner", adTypeBanner);
        editor.putString("adTypeInterstitial", adTypeInterstitial);
        editor.putString("adTypeNative", adTypeNative);
        editor.putString("adType", adType);
        editor.putString("admobAdTypeBanner", admobAdTypeBanner);
        editor.putString("fanAdTypeBanner", fanAdTypeBanner);
        editor.putString("unityAdTypeBanner", unityAdTypeBanner);
        editor.putString("applovinAdTypeBanner", applovinAdTypeBanner);
        editor.putString("startappAdTypeBanner", startappAdTypeBanner);
        editor.putString("admobAdTypeInterstitial", admobAdTypeInterstitial);
        editor.putString("fanAdTypeInterstitial", fanAdTypeInterstitial);
        editor.putString("unityAdTypeInterstitial", unityAdTypeInterstitial);
        editor.putString("applovinAdTypeInterstitial", applovinAdTypeInterstitial);
        editor.putString("startappAdTypeInterstitial", startappAdTypeInterstitial);
        editor.putString("admobAdTypeNative", admobAdTypeNative);
        editor.putString("fanAdTypeNative", fanAdTypeNative);
        editor.putString("startappAdTypeNative", startappAdTypeNative);
        editor.putString("dashboardAdTypeStatus", dashboardAdTypeStatus);
        // The two interval values and nativeAdIndex are stored as ints, so they must be read back
        // with getInt; reading them with getString throws ClassCastException.
        editor.putInt("dashboardInterstitialAdsInterval", dashboardInterstitialAdsInterval);
        editor.putString("dashboardTypeAdmob", dashboardTypeAdmob);
        editor.putString("dashboardTypeFan", dashboardTypeFan);
        editor.putString("dashboardTypeApplovin", dashboardTypeApplovin);
        editor.putString("dashboardTypeUnity", dashboardTypeUnity);
        editor.putString("dashboardTypeStartapp", dashboardTypeStartapp);
        editor.putString("admobPublisherId", admobPublisherId);
        editor.putString("admobAppId", admobAppId);
        editor.putString("admobBannerId", admobBannerId);
        editor.putString("admobInterstitialId", admobInterstitialId);
        editor.putString("admobNativeId", admobNativeId);
        editor.putString("developerName", developerName);
        editor.putString("fanBannerId", fanBannerId);
        editor.putString("fanInterstitialId", fanInterstitialId);
        editor.putString("fanNativeId", fanNativeId);
        editor.putString("startappAppId", startappAppId);
        editor.putString("unityGameId", unityGameId);
        editor.putString("unityBannerId", unityBannerId);
        editor.putString("unityInterstitialId", unityInterstitialId);
        editor.putString("applovinBannerId", applovinBannerId);
        editor.putString("applovinInterstitialId", applovinInterstitialId);
        editor.putInt("interstitialAdInterval", interstitialAdInterval);
        editor.putInt("nativeAdInterval", nativeAdInterval);
        editor.putInt("nativeAdIndex", nativeAdIndex);
        editor.putString("extraSlot1", extraSlot1);
        editor.putString("extraSlot2", extraSlot2);
        // apply writes to disk in the background and reports no failure, unlike commit, which
        // blocks and returns a success flag.
        editor.apply();
    }

    public String getAdStatus() {
        // Every string getter falls back to an empty string when saveAds has never run.
        return sharedPreferences.getString("adStatus", "");
    }

    public String getAdType() {
        return sharedPreferences.getString("adType", "");
    }

    public String getAdTypeAppOpen() {
        return sharedPreferences.getString("adTypeAppOpen", "");
    }

    public String getAdTypeBanner() {
        return sharedPreferences.getString("adTypeBanner", "");
    }

    public String getAdTypeInterstitial() {
        // Gates loadInterstitialAdNetwork: any value other than the ON constant stops the load
        // before a network is picked.
        return sharedPreferences.getString("adTypeInterstitial", "");
    }

    /**
     * The five banner switches reach AdNetwork.pick in the order AdMob, FAN, Unity, AppLovin,
     * StartApp, and that order decides which banner network wins.
     */
    public String getAdmobAdTypeBanner() {
        return sharedPreferences.getString("admobAdTypeBanner", "");
    }

    public String getFanAdTypeBanner() {
        return sharedPreferences.getString("fanAdTypeBanner", "");
    }

    public String getUnityAdTypeBanner() {
        return sharedPreferences.getString("unityAdTypeBanner", "");
    }

    public String getApplovinAdTypeBanner() {
        return sharedPreferences.getString("applovinAdTypeBanner", "");
    }

    public String getStartappAdTypeBanner() {
        return sharedPreferences.getString("startappAdTypeBanner", "");
    }

    /**
     * The interstitial switches feed pick in the same priority order as the banner ones.
     */
    public String getAdmobAdTypeInterstitial() {
        return sharedPreferences.getString("admobAdTypeInterstitial", "");
    }

    public String getFanAdTypeInterstitial() {
        return sharedPreferences.getString("fanAdTypeInterstitial", "");
    }

    public String getUnityAdTypeInterstitial() {
        return sharedPreferences.getString("unityAdTypeInterstitial", "");
    }

    public String getApplovinAdTypeInterstitial() {
        return sharedPreferences.getString("applovinAdTypeInterstitial", "");
    }

    public String getStartappAdTypeInterstitial() {
        return sharedPreferences.getString("startappAdTypeInterstitial", "");
    }

    /**
     * Gates dashboardLoadInterstitialAdNetwork in place of adTypeInterstitial.
     */
    public String getDashboardAdTypeStatus() {
        return sharedPreferences.getString("dashboardAdTypeStatus", "");
    }

    public int getDashboardInterstitialAdsInterval() {
        // Read with getInt because saveAds stores this key with putInt; 0 when never saved.
        return sharedPreferences.getInt("dashboardInterstitialAdsInterval", 0);
    }

    /**
     * The dashboard switches are passed to pick in the order AdMob, FAN, Unity, AppLovin,
     * StartApp, even though Unity's getter comes after AppLovin's here.
     */
    public String getDashboardTypeAdmob() {
        return sharedPreferences.getString("dashboardTypeAdmob", "");
    }

    public String getDashboardTypeFan() {
        return sharedPreferences.getString("dashboardTypeFan", "");
    }

    public String getDashboardTypeApplovin() {
        return sharedPreferences.getString("dashboardTypeApplovin", "");
    }

    public String getDashboardTypeUnity() {
        return sharedPreferences.getString("dashboardTypeUnity", "");
    }

    public String getDashboardTypeStartapp() {
        return sharedPreferences.getString("dashboardTypeStartapp", "");
    }

    /**
     * Unit ids are read only when their network wins pick: an AdMob banner uses admobBannerId, and
     * an AdMob interstitial uses admobInterstitialId.
     */
    public String getAdmobBannerId() {
        return sharedPreferences.getString("admobBannerId", "");
    }

    public String getAdmobInterstitialId() {
        return sharedPreferences.getString("admobInterstitialId", "");
    }

    /**
     * Audience Network ids go straight into the SDK constructors, the banner with a 50-pixel-high
     * size.
     */
    public String getFanBannerId() {
        return sharedPreferences.getString("fanBannerId", "");
    }

    public String getFanInterstitialId() {
        return sharedPreferences.getString("fanInterstitialId", "");
    }

    public String getUnityGameId() {
        return sharedPreferences.getString("unityGameId", "");
    }

    /**
     * Passed to BannerView together with a fixed 320 by 50 size.
     */
    public String getUnityBannerId() {
        return sharedPreferences.getString("unityBannerId", "");
    }

    public String getUnityInterstitialId() {
        return sharedPreferences.getString("unityInterstitialId", "");
    }

    public String getApplovinBannerId() {
        return sharedPreferences.getString("applovinBannerId", "");
    }

    /**
     * Handed to MaxInterstitialAd, which loads and shows under this unit id.
     */
    public String getApplovinInterstitialId() {
        return sharedPreferences.getString("applovinInterstitialId", "");
    }

    public int getInterstitialAdInterval() {
        // 0 when never saved; with an interval of 0, AdNetwork's counter >= interval check passes
        // on every show request once an ad is loaded.
        return sharedPreferences.getInt("interstitialAdInterval", 0);
    }
}
