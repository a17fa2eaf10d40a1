/*
 * Singleton encoder that writes a DefaultFlagsValue as five named fields into a ValueWriter. The
 * write order follows the descriptor declarations, and any IOException from the writer propagates
 * to the caller.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoder implements TypedResultCallback {
  public static final RolloutEncoder INSTANCE = new RolloutEncoder();
  /**
   * Each descriptor is created once and reused, so every encode call writes the same field keys.
   */
  public static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
  public static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");
  public static final FieldDescriptor PARAMETER_KEY = FieldDescriptor.of("parameterKey");
  public static final FieldDescriptor PARAMETER_VALUE = FieldDescriptor.of("parameterValue");
  public static final FieldDescriptor TEMPLATE_VERSION = FieldDescriptor.of("templateVersion");

  @Override
  public final void encode(Object obj, Object obj2) throws IOException {
    // Both casts throw ClassCastException if the caller passes other types.
    DefaultFlagsValue rolloutAssignment = (DefaultFlagsValue) obj;
    ValueWriter objectEncoderContext = (ValueWriter) obj2;
    // The mapping is fixed: rolloutId from getUserId, variantId from getValue, parameterKey from
    // getParameterKey, parameterValue from getName, and templateVersion from getVisibleRows.
    objectEncoderContext.write(ROLLOUT_ID, rolloutAssignment.getUserId());
    objectEncoderContext.write(VARIANT_ID, rolloutAssignment.getValue());
    objectEncoderContext.write(PARAMETER_KEY, rolloutAssignment.getParameterKey());
    objectEncoderContext.write(PARAMETER_VALUE, rolloutAssignment.getName());
    // Only this field is written with writeLong; the other four use write.
    objectEncoderContext.writeLong(TEMPLATE_VERSION, rolloutAssignment.getVisibleRows());
  }
}
