/*
 * Holds four nullable ad-type strings that Gson fills from JSON keys, and lets the object travel
 * between Android components as a Parcel.
 */
package com.calvafen.stocktrading.adsSettingModels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AdTypeSetting() : Parcelable {
    @SerializedName("adTypeAppOpen")
    var adTypeAppOpen: String? = null

    @SerializedName("adTypeBanner")
    var adTypeBanner: String? = null

    @SerializedName("adTypeInterstitial")
    var adTypeInterstitial: String? = null

    @SerializedName("adTypeNative")
    var adTypeNative: String? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * values into the wrong properties. A null string written there comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        adTypeAppOpen = parcel.readString()
        adTypeBanner = parcel.readString()
        adTypeInterstitial = parcel.readString()
        adTypeNative = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(adTypeAppOpen)
        writeString(adTypeBanner)
        writeString(adTypeInterstitial)
        writeString(adTypeNative)
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Android looks up this CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AdTypeSetting> {
        override fun createFromParcel(parcel: Parcel) = AdTypeSetting(parcel)
        override fun newArray(size: Int) = arrayOfNulls<AdTypeSetting?>(size)
    }
}
