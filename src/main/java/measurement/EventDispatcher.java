/*
 * Final stop for measurement tasks: the tasks call back into the package-private methods here,
 * which only write debug log lines tagged Measurement.
 */
package measurement;

import android.os.Bundle;
import android.util.Log;

/** Runs measurement tasks and records what they carry in the log. */
public class EventDispatcher {
    /**
     * Runs the task at once on the calling thread; nothing is queued.
     */
    public void dispatch(Runnable task) {
        task.run();
    }

    void logEvent(String origin, String name, Bundle params) {
        Log.d("Measurement", origin + " event " + name + " " + params);
    }

    void setUserProperty(String origin, String name, String value) {
        Log.d("Measurement", origin + " user property " + name + " = " + value);
    }
}
