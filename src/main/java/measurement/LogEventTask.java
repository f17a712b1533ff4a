/*
 * Packs one event's origin, name and parameters for EventDispatcher.dispatch, which calls run and
 * so reaches logEvent.
 */
package measurement;

import android.os.Bundle;

/** Logs one event through its dispatcher. */
public final class LogEventTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final String origin;
    private final String name;
    private final Bundle params;

    public LogEventTask(EventDispatcher dispatcher, String origin, String name, Bundle params) {
        this.dispatcher = dispatcher;
        this.origin = origin;
        this.name = name;
        // The Bundle is kept as given, so changes made to it before run show in the logged line.
        this.params = params;
    }

    @Override
    public void run() {
        dispatcher.logEvent(origin, name, params);
    }
}
