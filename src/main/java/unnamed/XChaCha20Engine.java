/*
 * Sets up the XChaCha20 state. A 24-byte nonce, given as six ints, is first mixed with the key,
 * using the nonce's first four words, to derive a subkey. The regular ChaCha state is then built
 * from that subkey, the counter, a zero word and the nonce's last two words.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.util.Arrays;

public final class XChaCha20Engine extends ChaChaCipherBase {
    @Override
    public final int[] createState(int[] nonceAsInts, int counter) {
        // Any length other than 6 ints throws; for example, 3 ints is reported as a 96-bit nonce.
        if (nonceAsInts.length != 6) {
            throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonceAsInts.length * 32)));
        }
        int[] state = new int[16];
        int[] subkeyState = new int[16];
        int[] keyWords = key;
        int[] constants = ChaChaCore.CONSTANTS;
        System.arraycopy(constants, 0, subkeyState, 0, constants.length);
        System.arraycopy(keyWords, 0, subkeyState, constants.length, 8);
        subkeyState[12] = nonceAsInts[0];
        subkeyState[13] = nonceAsInts[1];
        subkeyState[14] = nonceAsInts[2];
        subkeyState[15] = nonceAsInts[3];
        // After the shuffle, words 12-15 are copied into 4-7, so the first eight words form the
        // subkey together with words 0-3.
        ChaChaCore.shuffleState(subkeyState);
        subkeyState[4] = subkeyState[12];
        subkeyState[5] = subkeyState[13];
        subkeyState[6] = subkeyState[14];
        subkeyState[7] = subkeyState[15];
        int[] subkey = Arrays.copyOf(subkeyState, 8);
        System.arraycopy(constants, 0, state, 0, constants.length);
        System.arraycopy(subkey, 0, state, constants.length, 8);
        state[12] = counter;
        state[13] = 0;
        state[14] = nonceAsInts[4];
        state[15] = nonceAsInts[5];
        return state;
    }

    @Override
    public final int getNonceSize() {
        return 24;
    }

    public XChaCha20Engine(byte[] bArr, int i) throws InvalidKeyException {
        super(bArr, i);
    }
}
