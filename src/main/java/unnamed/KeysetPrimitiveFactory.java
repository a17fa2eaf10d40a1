/*
 * Primitive factory that checks a primitive set has a primary and holds only KeysetPrimitive
 * entries, then returns a stateless EmptyPrimitive; both its input class and its output class are
 * KeysetPrimitive.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;

public final class KeysetPrimitiveFactory implements PrimitiveFactory {
    public static final KeysetPrimitiveFactory INSTANCE = new KeysetPrimitiveFactory();

    @Override
    public final Class<KeysetPrimitive> getInputPrimitiveClass() {
        return KeysetPrimitive.class;
    }

    @Override
    public final Object createPrimitive(PrimitiveSet primitiveSet) throws GeneralSecurityException {
        // A set without a primary is rejected with GeneralSecurityException before any entry is
        // looked at.
        if (primitiveSet.primary != null) {
            // every entry must hold a KeysetPrimitive
            for (List it : primitiveSet.entries.values()) {
                Iterator it2 = it.iterator();
                while (it2.hasNext()) {
                    // The cast is the whole check: an entry of another type throws
                    // ClassCastException, and the cast value is not used otherwise.
                    KeysetPrimitive keysetPrimitive = (KeysetPrimitive) ((PrimitiveSet.Entry) it2.next()).primitive;
                }
            }
            // The result depends on the set only through these checks; an empty entries map still
            // yields an EmptyPrimitive.
            return new EmptyPrimitive();
        }
        throw new GeneralSecurityException("no primary in primitive set");
    }

    @Override
    public final Class<KeysetPrimitive> getPrimitiveClass() {
        return KeysetPrimitive.class;
    }

    public static final class EmptyPrimitive implements KeysetPrimitive {
    }
}
