/*
 * Forwards analytics events and the user language from the "fcm" source to a measurement host, as
 * tasks on that host's dispatcher. logEvent runs three gates in order: the "fcm" integration
 * check, the reserved-name check and the "_cmp" campaign check. Only an event that passes all
 * three reaches the dispatcher. Every gate reads the static lists in AnalyticsConfig, so changes
 * there change what is forwarded.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import config.AnalyticsConfig;
import measurement.EventDispatcher;
import measurement.LogEventTask;
import measurement.SetUserPropertyTask;
import measurement.StringList;
import sdk.EventMeasurementHost;
import validation.InputValidator;

public final class FirebaseAnalyticsBridge implements AnalyticsEventListener {
    /**
     * Volatile, so a reference written by one thread is seen by every other thread that reads it.
     */
    public static volatile FirebaseAnalyticsBridge instance;
    @VisibleForTesting
    public final EventMeasurementHost measurement;

    /**
     * Rejects a null host at construction, so later reads of measurement.dispatcher never see a
     * null host.
     */
    public FirebaseAnalyticsBridge(EventMeasurementHost eventMeasurementHost) {
        super();
        InputValidator.checkNotNull(eventMeasurementHost);
        this.measurement = eventMeasurementHost;
    }

    @Override
    public final void logEvent(@NonNull Bundle params, @NonNull String eventName) {
        // If "fcm" is listed as an integration, the event is dropped before any parameter checks.
        if(AnalyticsConfig.integrations.contains("fcm")) {
            return;
        }
        // Reserved events and events carrying reserved params are not forwarded
        int allowed;
        // Sets allowed to 1 only when the event name is not reserved and no reserved parameter key
        // appears in params. The first reserved key found ends the loop. An empty reservedParams
        // list passes straight to allowed = 1.
        checkReserved: {
            if(!AnalyticsConfig.reservedEvents.contains(eventName)) {
                StringList reservedParams = AnalyticsConfig.reservedParams;
                int size = reservedParams.size;
                int index = 0;
                boolean containsKey;
                do {
                    if(index >= size) {
                        allowed = 1;
                        break checkReserved;
                    }
                    containsKey = params.containsKey(reservedParams.get(index));
                    index++;
                } while(!containsKey);
            }
            // Reached when the event name is reserved or a reserved key was found.
            allowed = 0;
        }
        if(allowed == 0) {
            return;
        }
        int dispatch = 1;
        markCampaign: {
            // For "_cmp" the reserved-key scan runs again. When it finds none, params gets "_cis"
            // = "fcm_integration" and the event is still dispatched. Example: "_cmp" with params
            // {"source": "x"} is sent as {"source": "x", "_cis": "fcm_integration"}.
            if("_cmp".equals(eventName)) {
                if(!AnalyticsConfig.integrations.contains("fcm")) {
                    StringList reservedParams = AnalyticsConfig.reservedParams;
                    int size = reservedParams.size;
                    int index = 0;
                    boolean containsKey;
                    do {
                        if(index >= size) {
                            params.putString("_cis", "fcm_integration");
                            break markCampaign;
                        }
                        containsKey = params.containsKey(reservedParams.get(index));
                        index++;
                    } while(!containsKey);
                }
                // Clearing dispatch here drops a "_cmp" event when the second scan finds a
                // reserved key.
                dispatch = 0;
            }
        }
        if(dispatch != 0) {
            EventDispatcher eventDispatcher = this.measurement.dispatcher;
            // The task carries the dispatcher, the "fcm" source tag, the event name and the
            // params, which are mutated in place if the event is "_cmp".
            eventDispatcher.dispatch(new LogEventTask(eventDispatcher, "fcm", eventName, params));
        }
    }

    @Override
    public final void setUserLanguage(@NonNull String value) {
        // Same integration gate as logEvent, and no reserved checks follow. The value is queued as
        // the "_ln" user property.
        if(AnalyticsConfig.integrations.contains("fcm")) {
            return;
        }
        EventDispatcher eventDispatcher = this.measurement.dispatcher;
        eventDispatcher.dispatch(new SetUserPropertyTask(eventDispatcher, "fcm", "_ln", value));
    }
}
