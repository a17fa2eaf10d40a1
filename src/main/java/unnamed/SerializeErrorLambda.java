/*
 * Lazily builds a message naming the key of a map entry whose value failed to serialize; the value
 * itself is kept out of the text.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SerializeErrorLambda extends Lambda implements Function0 {
   public final Map.Entry<String, Object> entry;

   public SerializeErrorLambda(Map.Entry<String, ? extends Object> entry) {
      super(0);
      this.entry = (Map.Entry<String, Object>) entry;
   }

   @Override
   public final Object invoke() {
      // Locale.US keeps the formatted text independent of the device locale.
      Locale locale = Locale.US;
      Object[] args = new Object[]{entry.getKey()};

      return String.format(locale, "Error serializing value for key %s, value was dropped.", args);
   }
}
