package events;

/** Something that happened, handed to subscribers. */
public interface Event {
}
