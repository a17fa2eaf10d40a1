package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

/**
 * An {@code AesGcmSivKey} represents a key to be used for AES-GCM-SIV.
 */
public final class AesGcmSivKey extends AesEaxBase {
    public AesGcmSivKey(int value) {
        super(value);
    }

    /** Can be used to create instances of {@link AesGcmSivKey}. */
    public static final class Builder {
        public AesGcmSivParameters parameters;
        public Integer idRequirement;
        public ConfigHolder key;

        /**
         * Creates an AesGcmSivKey from this builder, throwing a {@link GeneralSecurityException} if a
         * parameter of this builder is invalid (for example, the key has the wrong length), or if not
         * all necessary fields are set (for example, calling an {@code Builder} without a key).
         */
        public final AesGcmSivKey build() throws GeneralSecurityException {
            // The checks run in this order: missing parameters or key, length mismatch, then ID
            // rules. The first failure throws.
            if (parameters == null
                    || key == null) {
                throw new GeneralSecurityException(
                        "Cannot build without parameters and/or key material");
            }

            // The key material length must equal parameters.keySizeBytes exactly, for example 16
            // bytes for a 16-byte size.
            if (parameters.keySizeBytes != key.material.bytes.length) {
                throw new GeneralSecurityException("Key size mismatch");
            }

            final AesGcmSivParameters.Variant noPrefix = AesGcmSivParameters.Variant.NO_PREFIX;

            AesGcmSivParameters.Variant variant = parameters.variant;
            // Prefixed variants need an ID. This check also keeps the unboxing in putInt below
            // from meeting null.
            if (variant != noPrefix && idRequirement == null) {
                throw new GeneralSecurityException(
                        "Cannot create key without ID requirement with parameters with ID requirement");
            }

            // NO_PREFIX keys must not carry an ID.
            if (variant == noPrefix && idRequirement != null) {
                throw new GeneralSecurityException(
                        "Cannot create key with ID requirement with parameters without ID requirement");
            }

            if (variant == noPrefix) {
                ByteArrays.copyFrom(new byte[0]);
            } else if (variant == AesGcmSivParameters.Variant.TINK) {
                // The prefix is one marker byte followed by the ID as 4 big-endian bytes. TINK
                // uses 0 and CRUNCHY uses 1, so ID 258 gives 00 00 00 01 02.
                ByteArrays.copyFrom(
                        ByteBuffer.allocate(5).put((byte) 0).putInt(idRequirement).array());
            } else if (variant == AesGcmSivParameters.Variant.CRUNCHY) {
                ByteArrays.copyFrom(
                        ByteBuffer.allocate(5).put((byte) 1).putInt(idRequirement).array());
            } else {
                // Reached only by a variant other than the three handled above.
                throw new IllegalStateException("Unknown AesGcmSivParameters.Variant: " + parameters.variant);
            }
            return new AesGcmSivKey(17);
        }
    }

}
