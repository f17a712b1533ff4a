/*
 * Packs one user property's origin, name and value for EventDispatcher.dispatch. run forwards them
 * to setUserProperty, which logs them.
 */
package measurement;

/** Sets one user property through its dispatcher. */
public final class SetUserPropertyTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final String origin;
    private final String name;
    private final String value;

    public SetUserPropertyTask(EventDispatcher dispatcher, String origin, String name, String value) {
        this.dispatcher = dispatcher;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        // A null value is written as "null" by the string concatenation in the log line.
        dispatcher.setUserProperty(origin, name, value);
    }
}
