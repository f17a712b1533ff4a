/*
 * Gives each host one EventDispatcher, created with the host and never replaced, since the field
 * is final.
 */
package sdk;

import measurement.EventDispatcher;

/** Owns the dispatcher that measurement tasks go through. */
public class EventMeasurementHost {
    public final EventDispatcher dispatcher = new EventDispatcher();
}
