/*
 * Process-wide analytics settings held in static fields, empty until other code assigns them.
 */
package config;

import measurement.StringList;

import java.util.Collections;
import java.util.Set;

/** Which integrations are active and which event names and parameters are reserved. */
public final class AnalyticsConfig {
    /**
     * Collections.emptySet() rejects add() with UnsupportedOperationException, so changing a set
     * means assigning a new one.
     */
    public static Set<String> integrations = Collections.emptySet();
    public static Set<String> reservedEvents = Collections.emptySet();
    public static StringList reservedParams = new StringList();

    private AnalyticsConfig() {
    }
}
