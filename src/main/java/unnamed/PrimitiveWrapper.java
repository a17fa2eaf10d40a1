/*
 * Primitive factory that hands creation to a supplied Creator, passing the key on and letting any
 * GeneralSecurityException propagate.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class PrimitiveWrapper extends PrimitiveFactory2<KeyMessage, Object> {
   public final PrimitiveFactory2.Creator primitiveCode;

   public PrimitiveWrapper(Class primitiveClass, PrimitiveFactory2.Creator creator) {
      super(primitiveClass);
      this.primitiveCode = creator;
   }

   @Override
   public final Object create(KeyMessage key) throws GeneralSecurityException {
      return this.primitiveCode.create(key);
   }
}
