/*
 * Value type naming one encoded field, with a map of extra properties keyed by class. Two
 * descriptors are equal when both the name and the property map are equal, and hashCode is built
 * to agree with that.
 */
package encoding;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        super();
        this.name = name;
        this.properties = properties;
    }

    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor descriptor = (FieldDescriptor) other;
        // The map comparison follows Map.equals, so the property order does not matter.
        if(this.name.equals(descriptor.name) && this.properties.equals(descriptor.properties)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × name hash + properties hash. Descriptors that are equal under equals
        // get the same value.
        return this.properties.hashCode() + this.name.hashCode() * 0x1F;
    }

    @Override
    @NonNull
    public final String toString() {
        // Prints only the property values, not their class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
