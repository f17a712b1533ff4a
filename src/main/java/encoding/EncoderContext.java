/*
 * Fluent encoder callback: each add call writes one string or boolean value and returns a context
 * for chaining further adds.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface EncoderContext {
    @NonNull
    EncoderContext add(@Nullable String value) throws IOException;

    @NonNull
    EncoderContext add(boolean value) throws IOException;
}
