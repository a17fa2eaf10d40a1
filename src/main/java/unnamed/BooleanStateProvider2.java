/*
 * Factory lambda whose invoke creates a new snapshot mutable state holding false, compared by
 * structural equality; INSTANCE is one shared, stateless copy.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class BooleanStateProvider2 extends Lambda implements Function0 {
   public static final BooleanStateProvider2 INSTANCE = new BooleanStateProvider2(0);

   public BooleanStateProvider2(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
   }
}
