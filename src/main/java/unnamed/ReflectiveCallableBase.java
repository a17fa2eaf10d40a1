/*
 * Base for property references whose getter runs through the reflected form: computeReflected
 * hands back the object itself, and invokeGetter forwards to whatever getReflected returns.
 */
package unnamed;

public abstract class ReflectiveCallableBase extends PropertyReferenceBase implements ReflectedProperty {
    public ReflectiveCallableBase() {
    }

    @Override
    public final ReflectedCallable computeReflected() {
        // The result is discarded; the call only fails if factory is null.
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final void invokeGetter() {
        ((ReflectedProperty) getReflected()).invokeGetter();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PropertyReferenceImpl) this).invokeGetter();
        throw null;
    }

    public ReflectiveCallableBase(Object obj, Class cls, String str, String str2, int i) {
        // Receiver, owner class, both strings and the int go on to PropertyReferenceBase
        // unchanged.
        super(obj, cls, str, str2, i);
    }
}
