/*
 * No-argument callback that dismisses the held fragment's sheet each time it runs and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAction2 extends Lambda implements Function0 {
   public final BottomSheetFragment fragment;

   public ResetAction2(BottomSheetFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      this.fragment.dismissSheet();
      return Unit.INSTANCE;
   }
}
