/*
 * Manages symmetric AES-CTR keys: it parses serialized keys and key formats, checks version, key
 * size and an IV size between 12 and 16 inclusive, and builds new keys from a format with freshly
 * generated random key bytes. The key factory returned by keyFactory handles the format side, and
 * the key class and primitive factories reach the base class through the constructor.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesCtrKeyManager extends KeyManagerBase {

    @Override
    public KeyMaterialType.Kind keyMaterialType() {
        return KeyMaterialType.Kind.SYMMETRIC;
    }

    @Override
    public MessageLiteApi parseKey(final ByteString serializedKey) throws InvalidKeyFormatException {
        return AesCtrKey.parseFrom(serializedKey, ExtensionRegistries.empty());
    }

    @Override
    public void validateKey(final MessageLiteApi keyMessage) throws GeneralSecurityException {
        final AesCtrKey key = (AesCtrKey) keyMessage;

        KeyValidation.validateVersion(key.getVersion());
        KeyValidation.validateKeySize(key.getKeyValue().size());

        final AesCtrParams params = key.getParams();
        // The IV size must lie in 12..16 inclusive, so 12 and 16 pass while 11 or 17 throw.
        if (params.getIvSize() < 12 || params.getIvSize() > 16) {
            throw new GeneralSecurityException("invalid IV size");
        }
    }

    @Override
    public String getKeyTypeUrl() {
        return "type.googleapis.com/google.crypto.tink.AesCtrKey";
    }

    @Override
    public KeyManagerBase.KeyFactory<AesCtrKeyFormat, AesCtrKey> keyFactory() {
        return new KeyManagerBase.KeyFactory<>(AesCtrKeyFormat.class) {

            @Override
            public MessageLiteApi createKey(final MessageLiteApi format) {
                final AesCtrKeyFormat aesCtrKeyFormat = (AesCtrKeyFormat) format;

                // Each static setter below is preceded by ensureMutable, which readies the
                // builder's instance for writing before the setter changes it directly; build then
                // yields the finished key.
                final GeneratedMessageLite.Builder newBuilder = AesCtrKey.newBuilder();
                final AesCtrParams params = aesCtrKeyFormat.getParams();

                newBuilder.ensureMutable();
                AesCtrKey.setParams((AesCtrKey) newBuilder.instance, params);
                // The key bytes come from RandomBytes with the length the format asks for, and
                // copyFrom copies the whole array, from offset 0 to its length.
                final byte[] keyBytes = RandomBytes.randBytes(aesCtrKeyFormat.getKeySize());
                final ByteString.LiteralByteString keyValue = ByteString.copyFrom(keyBytes, 0, keyBytes.length);
                newBuilder.ensureMutable();
                AesCtrKey.setKeyValue((AesCtrKey) newBuilder.instance, keyValue);

                AesCtrKeyManager.this.getClass();

                newBuilder.ensureMutable();

                // The version is set last and takes no argument, so it never comes from the
                // format.
                AesCtrKey.setVersion((AesCtrKey) newBuilder.instance);
                return (AesCtrKey) newBuilder.build();
            }

            @Override
            public MessageLiteApi parseKeyFormat(final ByteString byteString) throws InvalidKeyFormatException {
                return AesCtrKeyFormat.parseFrom(byteString, ExtensionRegistries.empty());
            }

            @Override
            public void validateKeyFormat(final MessageLiteApi format) throws GeneralSecurityException {
                final AesCtrKeyFormat keyFormat = (AesCtrKeyFormat) format;

                // Only the key size and the IV size are checked here, with the same IV range as
                // validateKey and no version check.
                KeyValidation.validateKeySize(keyFormat.getKeySize());

                final AesCtrParams params = keyFormat.getParams();
                AesCtrKeyManager.this.getClass();
                if (params.getIvSize() < 12 || params.getIvSize() > 16) {
                    throw new GeneralSecurityException("invalid IV size");
                }
            }
        };
    }

    /**
     * The key class and the primitive factories go straight to KeyManagerBase, and nothing in this
     * class reads them.
     */
    public AesCtrKeyManager(final Class keyClass, final PrimitiveFactory[] primitiveFactories) {
        super(keyClass, primitiveFactories);
    }

}
