/*
 * Logs one debug line per mediation adapter, with its name, description and latency, once the
 * Google Mobile Ads SDK reports that initialization is complete. The adapter map is walked by key.
 * Each value is null-checked before it is formatted, so a null entry throws instead of being
 * skipped.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Map;

public final class AdInitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(final InitializationStatus status) {
        Intrinsics.checkNotNullParameter(status, "initializationStatus");


        Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
        Intrinsics.checkNotNullExpressionValue(statusMap, "initializationStatus.adapterStatusMap");

        for (String adapterKey : statusMap.keySet()) {
            AdapterStatus adapterStatus = statusMap.get(adapterKey);
            Intrinsics.checkNotNull(adapterStatus);
            String message = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(new Object[]{adapterKey, adapterStatus.getDescription(), adapterStatus.getLatency()}, 3));
            Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");

            Log.d("MyApp", message);
            // This second tag's line is written once per adapter inside the loop, not once per
            // callback; an empty adapter map logs nothing at all.
            Log.d("Open Bidding", "FAN open bidding with AdMob as mediation partner selected");
        }
    }
}
