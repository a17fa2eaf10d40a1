/*
 * Makes a KeyPrimitive from the raw bytes of a VersionedKeyValue's key value. Any other message
 * type fails with ClassCastException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ObjectCipherFactory extends KeyPrimitiveFactory {
    @Override
    public final Object getPrimitive(MessageLiteApi messageLiteApi) throws GeneralSecurityException {
        return new KeyPrimitive(((VersionedKeyValue) messageLiteApi).getKeyValue().toByteArray());
    }

    public ObjectCipherFactory(Class cls) {
        super(cls);
    }
}
