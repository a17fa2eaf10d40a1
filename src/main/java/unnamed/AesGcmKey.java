/*
 * Validates the builder's parameters, key material and ID requirement before producing a key, and
 * for prefixed variants lays out a five-byte prefix: one marker byte, then the four-byte ID. The
 * checks run in a fixed order. A missing field is reported before a size mismatch, and the
 * variant/ID consistency checks come last.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class AesGcmKey extends AesEaxBase {
    public AesGcmKey(int i) {
        super(i);
    }

    public static final class Builder {
        public AesGcmParameters parameters;
        public Integer idRequirement;
        public ConfigHolder keyMaterial;

        public final AesGcmKey build() throws GeneralSecurityException {
            if (this.parameters == null || this.keyMaterial == null) {
                throw new GeneralSecurityException("Cannot build without parameters and/or key material");
            } else if (this.keyMaterial.secret.data.length != this.parameters.keySizeBytes) {
                throw new GeneralSecurityException("Key size mismatch");
            } else if (this.parameters.variant != AesGcmParameters.Variant.NO_PREFIX && this.idRequirement == null) {
                throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
            } else if (this.parameters.variant == AesGcmParameters.Variant.NO_PREFIX && this.idRequirement != null) {
                throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
            } else {
                if (this.parameters.variant == AesGcmParameters.Variant.NO_PREFIX) {
                    KeyStore.copyFrom(new byte[0]);
                } else if (this.parameters.variant == AesGcmParameters.Variant.ZERO_PREFIXED) {
                    // ByteBuffer writes big-endian, so ID 258 yields the bytes 0, 0, 0, 1, 2 after
                    // the leading 0 marker.
                    KeyStore.copyFrom(ByteBuffer.allocate(5).put((byte)0).putInt(this.idRequirement).array());
                } else {
                    // Any variant other than the three handled here raises IllegalStateException
                    // rather than GeneralSecurityException.
                    if (this.parameters.variant != AesGcmParameters.Variant.ONE_PREFIXED) {
                        throw new IllegalStateException("Unknown AesGcmParameters.Variant: " + this.parameters.variant);
                    }

                    KeyStore.copyFrom(ByteBuffer.allocate(5).put((byte)1).putInt(this.idRequirement).array());
                }

                return new AesGcmKey(17);
            }
        }
    }
}
