/*
 * Static Compose helpers for float hashing, keyed replaceable groups and string building, plus an
 * Updater.Block whose invoke only checks its argument's type.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class ComposeHashHelper implements Updater.Block {


    public static int combineHash(float seed, int initialHash, int multiplier) {
        // Float.hashCode equals Float.floatToIntBits, so 0f and -0f give different results; the
        // sum and product wrap on int overflow.
        return (Float.hashCode(seed) + initialHash) * multiplier;
    }


    /**
     * Closes the caller's current replaceable group and opens a new one keyed by hash, so it must
     * be called while a group is open; returns whether calculation differs from the value
     * remembered at this slot.
     */
    public static boolean rememberKeyed(int hash, Composer composer, Function1 calculation) {
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(hash);
        return composer.changed(calculation);
    }
    /**
     * Returns the whole builder content, not only the two appended values, and the builder stays
     * modified.
     */
    public static String appendFloatAndChar(StringBuilder stringBuilder, float value, char charValue) {
        stringBuilder.append(value);
        stringBuilder.append(charValue);
        return stringBuilder.toString();
    }


    /**
     * The cast throws ClassCastException for a value that is not a ComposeNode, and getClass
     * throws NullPointerException for null; nothing else happens.
     */
    @Override
    public void invoke(Object o) {
       ((ComposeNode) o).getClass();
    }
}
