// Stand-in for SafeDK's com.safedk.android.internal.DexBridge (not served here): the hook returns
// at once.
package com.safedk.android.internal;

import android.app.Application;

public class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
