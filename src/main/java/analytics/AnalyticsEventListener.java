/*
 * Contract between code that reports analytics and whatever records it; each event arrives as a
 * parameter bundle plus its name.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** Receives analytics events and the user's language. */
public interface AnalyticsEventListener {
    void logEvent(@NonNull Bundle params, @NonNull String eventName);

    void setUserLanguage(@NonNull String value);
}
