/*
 * Long-valued state whose boxed getValue and setValue route through getLongValue and assignLong,
 * so implementers supply only the primitive pair.
 */
package unnamed;

import androidx.compose.runtime.State;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public interface MutableLongState extends State, MutableState {
   long getLongValue();

   void assignLong(long value);

   @Override
   @NotNull
   default Long getValue() {
      return this.getLongValue();
   }

   default void setLongValue(long value) {
      this.assignLong(value);
   }

   @Override
   default void setValue(Object value) {
      // Any Number is narrowed with longValue, so 2.9 stores 2; a non-Number throws
      // ClassCastException.
      this.setLongValue(((Number)value).longValue());
   }
}
