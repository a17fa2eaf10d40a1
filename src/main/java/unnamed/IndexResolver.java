/*
 * A shared, stateless three-argument lambda that asks a measurable to resolve an index from its
 * third argument.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class IndexResolver extends Lambda implements Function3 {
   public static final IndexResolver INSTANCE = new IndexResolver(3);

   public IndexResolver(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object measurable, Object w, Object h) {
      IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) measurable;
      // The second argument is ignored; only the third is read, and it must be a Number.
      return intrinsicMeasurable.resolveIndex(((Number) h).intValue());
   }
}
