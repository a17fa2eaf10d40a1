/*
 * Writes a ColorSchemeSpec to a ValueWriter as five named fields, in a fixed order, using keys
 * built once in the static initializer. Description goes out as rolloutId, parameterKey as
 * parameterKey, value as parameterValue and label as variantId. The timestamp goes out as the long
 * templateVersion.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoder2 implements ValueEncoder {
    /**
     * One shared instance; the encoder keeps no per-call state.
     */
    public static final RolloutEncoder2 INSTANCE = new RolloutEncoder2();
    public static final FieldKey ROLLOUT_ID;
    public static final FieldKey PARAMETER_KEY;
    public static final FieldKey PARAMETER_VALUE;
    public static final FieldKey VARIANT_ID;
    public static final FieldKey TEMPLATE_VERSION;

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Any other value or context type throws ClassCastException before anything is written.
        ColorSchemeSpec spec = (ColorSchemeSpec) value;
        ValueWriter writer = (ValueWriter) context;

        String rolloutId = spec.description();
        writer.add(ROLLOUT_ID, rolloutId);
        writer.add(PARAMETER_KEY, spec.parameterKey());
        writer.add(PARAMETER_VALUE, spec.value());
        writer.add(VARIANT_ID, spec.label());
        // Written with writeLong rather than add.
        writer.writeLong(TEMPLATE_VERSION, spec.timestamp());
    }

    static {
        FieldKey descriptor = FieldKey.of("rolloutId");

        ROLLOUT_ID = descriptor;
        descriptor = FieldKey.of("parameterKey");
        PARAMETER_KEY = descriptor;
        descriptor = FieldKey.of("parameterValue");
        PARAMETER_VALUE = descriptor;
        descriptor = FieldKey.of("variantId");
        VARIANT_ID = descriptor;
        descriptor = FieldKey.of("templateVersion");
        TEMPLATE_VERSION = descriptor;
    }
}
