// Stand-in for the AppLovin SDK com.applovin.sdk.AppLovinSdkConfiguration (not served here).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
