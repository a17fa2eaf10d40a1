/*
 * An AutoValue-annotated value type with four non-null strings and a timestamp; AutoValue
 * generates the concrete class, and the generated constructor rejects null for the non-null
 * properties.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DefaultFlagsValue {

    public static final int DEFAULT_VERSION;

    static {
        DEFAULT_VERSION = 0;
        final JsonEncoderRegistry jsonEncoderRegistry = new JsonEncoderRegistry();
        jsonEncoderRegistry.registerEncoder(DefaultFlagsValue.class, RolloutEncoder.INSTANCE);
        jsonEncoderRegistry.registerEncoder(FlagsWrapper.class, RolloutEncoder.INSTANCE);
    }

    @AutoValue.Builder
    public abstract static class Builder {
    }

    @NonNull
    public abstract String getName();

    @NonNull
    public abstract String getIdentifier();

    @NonNull
    public abstract String getValue();

    @NonNull
    public abstract String getLabel();

    public abstract long getTimestamp();
}
