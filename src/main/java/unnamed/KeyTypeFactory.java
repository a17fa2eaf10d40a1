/*
 * Turns a key format into a KeyHandle made of a cipher primitive, parsed MAC key data and the MAC
 * key size.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTypeFactory extends KeyFactory
{
    public KeyTypeFactory(final Class clazz) {
        super(clazz);
    }
    
    @Override
    public final Object createKey(final MessageLiteApi key) throws GeneralSecurityException {
        final KeyFormat keyFormat = (KeyFormat) key;
        final Class keyClass = AesCtrPrimitiveImpl.class;
        final KeyFactory[] factories = { new PrimitiveFactory(CipherPrimitive.class) };
        // The cipher comes from the format's params and the other two parts from its MAC params;
        // any GeneralSecurityException propagates to the caller.
        final CipherPrimitive cipher = new AesCtrKeyManager(keyClass, factories).getPrimitive(keyFormat.getParams(), CipherPrimitive.class);
        final KeyData keyData = new KeyDeserializer().parse(keyFormat.getMacParams(), KeyData.class);
        final int keySize = keyFormat.getMacParams().getSettings().getKeySize();
        return new KeyHandle(cipher, keyData, keySize);
    }
}
