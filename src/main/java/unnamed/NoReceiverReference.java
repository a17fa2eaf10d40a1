/*
 * Reflective callable reference bound to no receiver, with flags 0.
 */
package unnamed;

public final class NoReceiverReference extends ReflectiveCallableBase {
    public NoReceiverReference(Class<?> cls, String str, String str2) {
        super(CallableRefs.NO_RECEIVER, cls, str, str2, 0);
    }
}
