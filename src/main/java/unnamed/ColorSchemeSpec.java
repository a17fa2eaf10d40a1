/*
 * Declares an AutoValue type with a name, label, description, timestamp and value. It also builds
 * one shared SCHEMA whose registry encodes both this type and RawValue with the same
 * RolloutEncoder2.ENCODER.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ColorSchemeSpec {
    public abstract String name();

    public abstract String label();

    public abstract String description();

    public abstract long timestamp();

    public abstract String value();

    public static final AutoValueSchema SCHEMA;

    static {
        JsonEncoderRegistry registry = new JsonEncoderRegistry();
        // Both registrations use one encoder, so it must handle ColorSchemeSpec and RawValue
        // alike.
        registry.registerEncoder(ColorSchemeSpec.class, RolloutEncoder2.ENCODER);
        registry.registerEncoder(RawValue.class, RolloutEncoder2.ENCODER);
        SCHEMA = new AutoValueSchema(registry);
    }
}
