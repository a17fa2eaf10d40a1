/*
 * Value provider that creates an empty EnumSet for a declared type such as EnumSet<Color>, taking
 * the element class from the first type argument.
 */
package unnamed;

import com.google.gson.JsonIOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class EnumSetFactory implements ValueProvider5 {
   public final Object type;

   public EnumSetFactory(Object type) {
      this.type = type;
   }

   @Override
   public Object provideValue() {
      Type setType = (Type) this.type;
      // A raw EnumSet type carries no element type, so no set can be made; both raw types and
      // non-class arguments such as wildcards end in JsonIOException.
      if (!(setType instanceof ParameterizedType)) {
         throw new JsonIOException("Invalid EnumSet type: " + setType.toString());
      }
      Type elementType = ((ParameterizedType) setType).getActualTypeArguments()[0];
      if (!(elementType instanceof Class)) {
         throw new JsonIOException("Invalid EnumSet type: " + setType.toString());
      }
      return EnumSet.noneOf((Class) elementType);
   }
}
