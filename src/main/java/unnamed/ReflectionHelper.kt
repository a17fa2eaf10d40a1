/*
 * Looks up classes and methods by reflection and invokes methods, turning expected lookup and
 * invocation failures into null. Each method first returns null if the crash-shield handler
 * already marks this object as crashing; any other throwable is passed to the handler and also
 * yields null.
 */
package unnamed

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

@Suppress("unused")
object ReflectionHelper {

    fun getClassSafely(className: String): Class<*>? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionHelper::class.java)) {
            return null
        }
        return try {
            // The inner catch absorbs the expected missing-class case without reporting; only
            // other throwables reach the handler.
            try {
                Class.forName(className)
            } catch (exception: ClassNotFoundException) {
                null
            }
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, ReflectionHelper::class.java)
            null
        }
    }

    fun getPublicMethod(clazz: Class<*>, methodName: String, vararg paramTypes: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionHelper::class.java)) {
            return null
        }
        return try {
            try {
                // getMethod finds only public methods, including inherited ones.
                clazz.getMethod(methodName, *paramTypes)
            } catch (exception: NoSuchMethodException) {
                null
            }
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, ReflectionHelper::class.java)
            null
        }
    }

    fun getDeclaredMethodSafely(clazz: Class<*>, methodName: String, vararg paramTypes: Class<*>): Method? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionHelper::class.java)) {
            return null
        }
        return try {
            try {
                // getDeclaredMethod finds methods of any visibility declared on clazz itself, but
                // not inherited ones.
                clazz.getDeclaredMethod(methodName, *paramTypes)
            } catch (exception: NoSuchMethodException) {
                null
            }
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, ReflectionHelper::class.java)
            null
        }
    }

    fun invokeMethodSafely(clazz: Class<*>, obj: Any?, method: Method, vararg args: Any): Any? {
        if (CrashShieldHandler.isObjectCrashing(ReflectionHelper::class.java)) {
            return null
        }
        return try {
            // A null obj is passed as is, as for static methods; otherwise cast throws
            // ClassCastException when obj is not a clazz instance, and the outer catch reports it.
            val objectAsType = if (obj == null) {
                null
            } else {
                clazz.cast(obj)
            }
            try {
                // A null result is ambiguous: it also comes from a void or null-returning method,
                // and from an exception thrown inside the target.
                method.invoke(objectAsType, *args)
            } catch (illegalAccessException: IllegalAccessException) {
                null
            } catch (invocationTargetException: InvocationTargetException) {
                null
            }
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, ReflectionHelper::class.java)
            null
        }
    }
}
