/*
 * Abstract base on j61 whose invoke forwards to get and whose computeReflected returns the object
 * itself.
 */
package unnamed;

public abstract class ReflectiveProperty extends j61 implements JJ0 {
    /**
     * The no-argument form passes 0 to j61; the other constructor forwards all five values
     * unchanged.
     */
    public ReflectiveProperty() {
        super(0);
        return;
    }

    @Override
    public final AJ0 computeReflected() {
        // fails with a NullPointerException if the reflection factory is missing
        ey1.Code.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
