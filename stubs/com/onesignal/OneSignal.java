// Stand-in for the OneSignal push SDK com.onesignal.OneSignal (not served here): initialisation
// calls return at once and no push arrives.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
