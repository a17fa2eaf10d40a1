/*
 * Supplies XChaCha20Engine instances to the shared factory base, which receives the key bytes when
 * constructed.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class CipherFactory extends CipherFactoryBase {
    @Override
    public final CipherEngine createEngine(byte[] bArr, int i) throws InvalidKeyException {
        // The key bytes and the int are passed through unchanged.
        return new XChaCha20Engine(bArr, i);
    }

    public CipherFactory(byte[] bArr) throws GeneralSecurityException {
        super(bArr);
    }
}
