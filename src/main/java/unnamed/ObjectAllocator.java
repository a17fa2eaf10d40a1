/*
 * Chooses, once at class load, a way to create instances without running their class's
 * constructors, and publishes it as INSTANCE. It tries Unsafe.allocateInstance first, then the
 * non-public getConstructorId and newInstance of ObjectStreamClass, then
 * ObjectInputStream.newInstance. If every lookup throws, it settles on FallbackAllocator. Callers
 * only call allocate on INSTANCE.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ObjectAllocator {
    public static final ObjectAllocator INSTANCE;

    static {
        ObjectAllocator instance;
        try {
            // Try Unsafe
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            instance = new UnsafeAllocator(allocateInstance, unsafe);
        } catch (Exception e) {
            try {
                // Try Reflection
                Class[] parameterTypes = new Class[]{Class.class};
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", parameterTypes);
                getConstructorId.setAccessible(true);
                // The constructor ID of Object is computed once here and handed to
                // ReflectiveAllocator together with the newInstance handle.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Class[] parameterTypes2 = new Class[]{Class.class, Integer.TYPE};
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", parameterTypes2);
                newInstance.setAccessible(true);
                instance = new ReflectiveAllocator(constructorId, newInstance);
            } catch (Exception e2) {
                try {
                    // Try ObjectInputStream
                    Class[] parameterTypes = new Class[]{Class.class, Class.class};
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", parameterTypes);
                    newInstance.setAccessible(true);
                    instance = new ObjectInputStreamAllocator(newInstance);
                } catch (Exception e3) {
                    instance = new FallbackAllocator();
                }
            }
        }
        INSTANCE = instance;
    }

    /**
     * Returns a new T. Reflective failures of the chosen strategy surface as
     * IllegalAccessException or InvocationTargetException.
     */
    public abstract <T> T allocate(Class<T> type) throws IllegalAccessException, InvocationTargetException;
}
