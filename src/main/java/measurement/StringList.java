/*
 * Read-only access to a string array, with its length in size.
 */
package measurement;

/** A fixed list of strings, read by index up to size. */
public final class StringList {
    public final int size;
    private final String[] items;

    public StringList(String... items) {
        // An array passed directly is kept, not copied.
        this.items = items;
        this.size = items.length;
    }

    public String get(int index) {
        return items[index];
    }
}
