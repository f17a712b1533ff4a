/*
 * Static argument checks that throw on bad input and otherwise return it, so they can wrap an
 * assignment.
 */
package validation;

/** Argument checks. */
public final class InputValidator {
    private InputValidator() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Throws IllegalArgumentException for an empty string, else gives it back. */
    public static String checkNotEmpty(String value) {
        // null is rejected the same way, with IllegalArgumentException rather than
        // NullPointerException.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
