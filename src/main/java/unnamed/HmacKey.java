/*
 * Pairs HMAC parameters with key bytes; instances are created through the nested Builder. build
 * checks that the secret's length matches the configured key size and that an ID requirement is
 * present exactly when the variant uses a prefix. Any mismatch or missing input throws
 * GeneralSecurityException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class HmacKey extends BaseStateHolder {
    public final HmacParameters parameters;
    public final KeyStore keyBytes;

    public HmacKey(HmacParameters oz, KeyStore st) {
        this.parameters = oz;
        this.keyBytes = st;
    }

    @Override
    public final KeyStore getKeyBytes() {
        return keyBytes;
    }

    @Override
    public final KeyParameters getParameters() {
        return parameters;
    }

    public static final class Builder {
        public HmacParameters parameters;
        public ConfigHolder keyMaterial;
        public Integer idRequirement;

        /**
         * Builds a new {@code HmacKey}
         */
        public final HmacKey build() throws GeneralSecurityException {
            // Parameters and key material are both required; idRequirement may be null only for
            // the NO_PREFIX variant.
            if (parameters != null && keyMaterial != null) {
                if (parameters.keySize != keyMaterial.secret.bytes.length) {
                    throw new GeneralSecurityException("Key size mismatch");
                }

                // Together, these two checks make the presence of idRequirement match the variant,
                // so the putInt unboxing below never sees null.
                if (parameters.variant != HmacParameters.Variant.NO_PREFIX && idRequirement == null) {
                    throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                }
                if (parameters.variant == HmacParameters.Variant.NO_PREFIX && idRequirement != null) {
                    throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                }
                KeyStore bytes;
                if (parameters.variant == HmacParameters.Variant.NO_PREFIX) {
                    // Prefix layout: NO_PREFIX is empty, and the other variants use five bytes, a
                    // marker byte followed by the ID as a big-endian int. For example, ID 258 with
                    // PREFIX_A gives 00 00 00 01 02.
                    bytes = KeyStore.copyFrom(new byte[0]);
                } else if (parameters.variant == HmacParameters.Variant.PREFIX_A || parameters.variant == HmacParameters.Variant.PREFIX_B) {
                    bytes = KeyStore.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(idRequirement).array());
                } else {
                    // A variant that none of these branches handles raises IllegalStateException
                    // rather than GeneralSecurityException.
                    if (parameters.variant != HmacParameters.Variant.PREFIX_C) {
                        throw new IllegalStateException("Unknown HmacParameters.Variant: " + parameters.variant);
                    }
                    // PREFIX_C differs only in its marker byte, which is 1 instead of 0.
                    bytes = KeyStore.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(idRequirement).array());
                }
                // keyBytes receives the secret key material, not the prefix built here.
                return new HmacKey(parameters, keyMaterial.keyStore);
            } else {
                throw new GeneralSecurityException("Cannot build without parameters and/or key material");
            }
        }
    }
}
