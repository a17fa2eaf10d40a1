/*
 * Holds a shared, mutable cache of three optional reflected methods, plus an all-null EMPTY value.
 */
package unnamed

import java.lang.reflect.Method

internal object ReflectionMethods
{
    @JvmField
    val EMPTY = Methods(null, null, null);

    @JvmField
    var cached: Methods? = null;
    class Methods(val first: Method?, val second: Method?, val third: Method?);
}
