/*
 * Checks AES-EAX key inputs through a builder before producing a key. build requires both
 * parameters and key material to be set. It requires the secret's length to match
 * parameters.keySize, and a variantId to be present exactly when the variant needs an ID. It then
 * builds the output prefix for the variant and returns a new AesEaxKey.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class AesEaxKey extends AesEaxBase {
  public AesEaxKey(final int throwable) {
    super(throwable);
  }
  
  public static final class Builder {
    
    public AesEaxParameters parameters;
    
    public ConfigHolder keyMaterial;
    
    public Integer variantId;
    
    /**
     * Builds a new {@link AesEaxKey} instance using values specified in this builder, after checking
     * their validity.
     */
    public final AesEaxKey build() throws GeneralSecurityException {
      if (parameters == null || keyMaterial == null) {
        throw new GeneralSecurityException(
            "Cannot build without parameters and/or key material");
      }
      // Both sides count the same units, so a 16-byte secret with keySize 32 is rejected.
      if (keyMaterial.secret.data.length != parameters.keySize) { 
        throw new GeneralSecurityException("Key size mismatch");
      }
      // Together with the next check, this makes variantId non-null exactly when the variant is
      // not NO_ID_REQUIREMENT.
      if (parameters.variant == AesEaxParameters.Variant.NO_ID_REQUIREMENT
          && variantId != null) {
        throw new GeneralSecurityException(
            "Cannot create key with ID requirement with parameters without ID requirement");
      }
      if (parameters.variant != AesEaxParameters.Variant.NO_ID_REQUIREMENT
          && variantId == null) {
        throw new GeneralSecurityException(
            "Cannot create key without ID requirement with parameters with ID requirement");
      }
      AesEaxParameters.Variant variant = parameters.variant;
      if (variant == AesEaxParameters.Variant.NO_ID_REQUIREMENT) {
        KeyStore.copyFrom(new byte[0]);
      } else if (variant == AesEaxParameters.Variant.ID_PREFIX_ZERO) {
        // This gives five bytes: a 0 marker byte, then the 4-byte big-endian variantId. For
        // example, ID 1 gives 00 00 00 00 01.
        KeyStore.copyFrom(
            ByteBuffer.allocate(5)
                .put((byte) 0)
                .putInt(variantId)
                .array());
      } else if (variant == AesEaxParameters.Variant.ID_PREFIX_ONE) {

        KeyStore.copyFrom(
            ByteBuffer.allocate(5)
                .put((byte) 1)
                .putInt(variantId)
                .array());
      } else {
        // This branch runs only for a variant other than the three handled above.
        throw new IllegalStateException("Unknown AesEaxParameters.Variant: " + parameters.variant);
      }
      return new AesEaxKey(17);
    }
  }
}
