/*
 * AEAD that prefixes each ciphertext with a fresh random 24-byte nonce and hands the actual
 * sealing to CipherFactory.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class StreamingCipher implements Aead {
  public final CipherFactory cipherFactory;

  public StreamingCipher(byte[] ikm) throws GeneralSecurityException {
    cipherFactory = new CipherFactory(ikm);
  }

  @Override
  public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
    // 24-byte nonce followed by the ciphertext and 16-byte tag
    var buffer = ByteBuffer.allocate(plaintext.length + 40);
    // A new nonce is drawn on every call, so encrypting the same plaintext twice gives different
    // output; a 100-byte plaintext yields 140 bytes.
    var nonce = RandomBytes.generate(24);
    buffer.put(nonce);
    cipherFactory.encrypt(buffer, nonce, plaintext, associatedData);
    return buffer.array();
  }

  @Override
  public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
    // Forty bytes is the nonce plus tag overhead, so anything shorter cannot hold even an empty
    // message.
    if (ciphertext.length < 40) {
      throw new GeneralSecurityException("ciphertext too short");
    }
    var nonce = Arrays.copyOf(ciphertext, 24);
    // The wrapped buffer shares the input array, with position 24 and limit equal to the input
    // length.
    var buffer = ByteBuffer.wrap(ciphertext, 24, ciphertext.length - 24);
    return cipherFactory.decrypt(buffer, nonce, associatedData);
  }
}
