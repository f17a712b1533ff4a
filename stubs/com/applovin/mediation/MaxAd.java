// Stand-in for the AppLovin SDK com.applovin.mediation.MaxAd (not served here).
package com.applovin.mediation;

public interface MaxAd {
}
