/*
 * Reports whether app tracing is enabled. Trace.isEnabled is tried first. If that class or method
 * is missing, TRACE_TAG_APP and isTagEnabled are looked up by reflection, cached in the static
 * fields and invoked on every later call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Trace;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TraceCompat {
    public static Method isTagEnabledMethod;
    public static long traceTagApp;

    @SuppressLint({"NewApi"})
    public static boolean isEnabled() {
        try {
            // Once the reflected method is cached, the direct call is skipped.
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoClassDefFoundError | NoSuchMethodError ignored) {
            // Trace.isEnabled() is unavailable, use reflection below
        }
        try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            return ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
            // Exceptions thrown by isTagEnabled itself are rethrown, wrapped unless they are
            // already runtime exceptions. Any lookup failure is logged and reported as false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            return false;
        }
    }
}
