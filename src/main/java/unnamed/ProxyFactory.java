/*
 * Creates a dynamic proxy that implements one interface and routes every call to the given
 * handler.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
    public static <T> T createProxy(@NonNull Class<T> cls, InvocationHandler invocationHandler) {
        // A null handler yields null instead of a proxy, so callers must check the result.
        if (invocationHandler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }
}
