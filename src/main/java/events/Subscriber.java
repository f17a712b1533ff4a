/*
 * Contract for objects that receive Event instances through handle.
 */
package events;

/** Handles events. */
public interface Subscriber {
    void handle(Event event);
}
