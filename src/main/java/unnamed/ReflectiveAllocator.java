/*
 * Allocates objects through a stored Method, called with the requested class and a fixed
 * constructor id, after ClassInspector is asked whether the type can be instantiated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends ObjectAllocator {
   public final Method method;
   public final int constructorId;

   public ReflectiveAllocator(int constructorId, Method method) {
      this.method = method;
      this.constructorId = constructorId;
   }

   @Override
   public final <T> T allocate(Class<T> type) throws IllegalAccessException, InvocationTargetException {
      String nonInstantiableReason = ClassInspector.nonInstantiableReason(type);
      if (nonInstantiableReason != null) {
         // A non-null reason stops the allocation with an AssertionError that carries that reason.
         throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(nonInstantiableReason));
      } else {
         // The null receiver means method must be static; its result is cast to T without a check.
         return (T) this.method.invoke(null, new Object[]{type, this.constructorId});
      }
   }
}
