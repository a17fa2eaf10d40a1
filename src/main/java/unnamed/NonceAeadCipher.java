/*
 * Encrypts with a fresh random 12-byte nonce on each call and stores the nonce in front of the
 * output, so decrypt can read it back from the first 12 bytes. CipherEngine does the cipher work
 * on the rest.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class NonceAeadCipher implements AuthenticatedCipher {
    public final CipherEngine delegate;

    public NonceAeadCipher(final byte[] key) throws GeneralSecurityException {
        delegate = new CipherEngine(key);
    }

    @Override
    public final byte[] encrypt(final byte[] plaintext, final byte[] associatedData) throws GeneralSecurityException {
        // Room for the nonce, the plaintext and 16 more bytes written by encryptInto.
        final ByteBuffer output = ByteBuffer.allocate(28 + plaintext.length);

        final byte[] nonce = RandomBytes.generate(12);
        output.put(nonce);

        delegate.encryptInto(output, nonce, plaintext, associatedData);

        return output.array();
    }

    @Override
    public final byte[] decrypt(final byte[] ciphertext, final byte[] associatedData) throws GeneralSecurityException {
        // Input shorter than the nonce plus those 16 bytes is rejected before any decryption.
        if (ciphertext.length < 28)
            throw new GeneralSecurityException("ciphertext too short");

        final byte[] nonce = Arrays.copyOf(ciphertext, 12);
        // Wraps the remaining bytes without copying them.
        final ByteBuffer encryptedPlaintext = ByteBuffer.wrap(ciphertext, 12, ciphertext.length - 12);

        return delegate.decryptFrom(encryptedPlaintext, nonce, associatedData);
    }
}
