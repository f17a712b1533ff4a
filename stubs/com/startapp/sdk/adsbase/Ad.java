// Stand-in for the StartApp (Start.io) SDK com.startapp.sdk.adsbase.Ad (not served here).
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
