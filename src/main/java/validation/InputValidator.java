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
}
