/*
 * Base for factories that turn a key of type KeyT into a primitive; subclasses give the key class,
 * while the primitive class is fixed to Listener4 through an unchecked cast.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory2<KeyT extends BaseComponent, PrimitiveT> {
    public final Class<KeyT> keyClass;

    public final Class<PrimitiveT> primitiveClass;

    public PrimitiveFactory2(Class keyType) {
        keyClass = keyType;
        primitiveClass = (Class<PrimitiveT>) Listener4.class;
    }

    public PrimitiveFactory2() {
        // Always throws, so subclasses must use the constructor that takes a key class.
        throw new NullPointerException();
    }

    public abstract PrimitiveT create(KeyT key) throws GeneralSecurityException;

    public interface Creator<KeyT extends BaseComponent, PrimitiveT> {
        PrimitiveT create(KeyT keyT) throws GeneralSecurityException;
    }
}
