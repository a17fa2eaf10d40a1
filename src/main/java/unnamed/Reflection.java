/*
 * Holds the Kotlin ReflectionFactory chosen once at class load and makes class references from
 * Class objects.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public final class Reflection {
    public static final ReflectionFactory factory;
    public static final KClass[] emptyKClasses = new KClass[0];

    static {
        ReflectionFactory created;
        ReflectionFactory found = null;
        try {
            // Loaded by name, so the full reflection implementation is used only when it is on the
            // classpath; a missing class or a wrong type leaves found null.
            Object newInstance = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
            if (newInstance instanceof ReflectionFactory) {
                created = (ReflectionFactory) newInstance;
                found = created;
            }
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        }
        // Falls back to the basic ReflectionFactory when the full one could not be created.
        factory = found == null ? new ReflectionFactory() : found;
    }

    public static ClassReference createKClass(Class cls) {
        // Only dereferences the factory; the returned ClassReference is built the same way
        // whichever factory was chosen.
        factory.getClass();
        return new ClassReference(cls);
    }
}
