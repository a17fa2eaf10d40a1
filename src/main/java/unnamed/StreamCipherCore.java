/*
 * Produces 64-byte keystream blocks from the key, a nonce and a block counter and XORs them over
 * data; each block runs the rounds on a copy of the subclass's initial state, adds the original
 * back, and encrypt numbers blocks from counter upward.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/**
 * Base of a block-counter stream cipher with a 32-byte key; subclasses build the initial state.
 */
public abstract class StreamCipherCore {

    public final static int KEY_LENGTH = 32;
    public final static int BLOCK_LENGTH_BYTES = 64;

    public final int counter;
    public final int[] key;

    public StreamCipherCore(byte[] secretKey, int counter) throws InvalidKeyException {
        if (secretKey.length != KEY_LENGTH) {
            throw new InvalidKeyException("The key length in bytes must be " + KEY_LENGTH + ".");
        }
        this.key = CipherWords.fromBytes(secretKey);
        this.counter = counter;
    }

    public abstract int[] initState(int[] nonce, int counter);
    public abstract int nonceLength();

    public final ByteBuffer keystreamBlock(byte[] nonce, int counterOverride) {
        int[] state = initState(CipherWords.fromBytes(nonce), counterOverride);
        // The rounds work on the copy so the starting state is still intact for the addition
        // below.
        int[] x = state.clone();

        CipherWords.applyRounds(x);
        // Sum the working buffer with the starting state
        for (int i = 0; i < state.length; i++) {
            state[i] += x[i];
        }

        // convert counter block to bytes
        ByteBuffer result = ByteBuffer.allocate(BLOCK_LENGTH_BYTES).order(ByteOrder.LITTLE_ENDIAN);
        // Writes the first 16 words, so initState must return at least 16; the buffer's own
        // position stays 0, leaving all 64 bytes readable.
        result.asIntBuffer().put(state, 0, BLOCK_LENGTH_BYTES / 4);
        return result;
    }

    public final void encrypt(byte[] nonce, ByteBuffer out, ByteBuffer in)
            throws GeneralSecurityException {
        if (nonce.length != nonceLength()) {
            throw new GeneralSecurityException("The nonce length (in bytes) must be "
                    + nonceLength());
        }
        int bytesRemaining = in.remaining();
        // One more block than there are full blocks: 130 bytes give three blocks, the last XORing
        // 130 % 64 = 2 bytes; 128 bytes also give three, the last XORing 0.
        int numBlocks = bytesRemaining / BLOCK_LENGTH_BYTES + 1;
        for (int i = 0; i < numBlocks; i++) {
            ByteBuffer keystreamBlock = keystreamBlock(nonce, counter + i);
            if (i == numBlocks - 1) {
                BufferXor.xor(out, in, keystreamBlock, bytesRemaining % BLOCK_LENGTH_BYTES);
            } else {
                BufferXor.xor(out, in, keystreamBlock, BLOCK_LENGTH_BYTES);
            }
        }
    }
}
