/*
 * Subscriber whose handle method null-checks the event through getClass and then always throws a
 * NullPointerException.
 */
package analytics;

import events.Event;
import events.Subscriber;

public final class FailingSubscriber implements Subscriber {
    public static final FailingSubscriber INSTANCE = new FailingSubscriber();

    @Override
    public final void handle(Event event) {
        event.getClass();
        throw null;
    }
}
