/*
 * Builds a query object through reflection: a static builder factory is called on one class, and
 * the returned builder's methods are called on another, with every Class and Method handle
 * supplied by the caller. The companion holds one shared instance slot and an initialized flag.
 */
package unnamed

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class BillingProductQuery(val skuDetailsParamsClazz: Class<*>,
    val builderClazz: Class<*>,
    val newBuilderMethod: Method,
    val setTypeMethod: Method,
    val setSkusListMethod: Method,
    val buildMethod: Method) {
    fun createQuery(products: ArrayList<*>): Any? {
        // Returns null at once while the crash shield has flagged this instance, so no reflection
        // runs.
        if (CrashShieldHandler.isObjectCrashing(this)) return null
        return try {
            // newBuilder() -> setType("inapp") -> setSkusList(products) -> build(), stopping at the first null
            val builder = ReflectionHelper.invokeMethodSafely(skuDetailsParamsClazz, null, newBuilderMethod) ?: return null
            val b1 = ReflectionHelper.invokeMethodSafely(builderClazz, builder, setTypeMethod, "inapp") ?: return null
            val b2 = ReflectionHelper.invokeMethodSafely(builderClazz, b1, setSkusListMethod, products)
            if (b2 == null) return null
            ReflectionHelper.invokeMethodSafely(builderClazz, b2, buildMethod)
        } catch (t: Throwable) {
            // Any throwable goes to the crash shield instead of being rethrown, and the caller
            // gets null, as for a failed step.
            CrashShieldHandler.handleThrowable(t, this)
            null
        }
    }

    companion object {
        var instance: BillingProductQuery? = null
        val initialized = AtomicBoolean(false)
    }
}
