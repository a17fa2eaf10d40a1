/*
 * A mutable holder for two untyped values, first and second, both null until set.
 */
package unnamed;

import android.annotation.SuppressLint;

@SuppressLint({"RestrictedApi"})
public final class ObjectPair {

    public Object first;

    public Object second;
}
