/*
 * Builds a primitive of type P from a collection of B primitives and reports both classes.
 * Creation may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory<B, P> {
    Class<B> getInputPrimitiveClass();

    Class<P> getPrimitiveClass();

    P createPrimitive(PrimitiveCollection<B> primitives) throws GeneralSecurityException;
}
