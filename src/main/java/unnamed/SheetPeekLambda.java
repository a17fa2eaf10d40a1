/*
 * Builds bottom-sheet anchors from a peek height and a packed size. Hidden goes at the peek height
 * and HalfExpanded at half of it when allowed. Expanded goes at the peek height minus the content
 * height.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetPeekLambda extends Lambda implements Function1 {
   public final float $peekHeight;
   public final SheetState $sheetState;
   public final long $maxPartHeight;

   public SheetPeekLambda(float $peekHeight, SheetState $sheetState, long $maxPartHeight) {
      super(1);
      this.$peekHeight = $peekHeight;
      this.$sheetState = $sheetState;
      this.$maxPartHeight = $maxPartHeight;
   }

   public final Object invoke(Object builderArg) {
      AnchorsBuilder anchors = (AnchorsBuilder)builderArg;

      SheetValue hidden = SheetValue.Hidden;
      float peekHeight = this.$peekHeight;
      anchors.at(hidden, peekHeight);
      // HalfExpanded is added only if the sheet state does not skip it and the content height
      // exceeds this half value.
      float halfHeight = peekHeight / 2.0F;
      // the lower 32 bits of the packed size hold the height
      if (!this.$sheetState.skipHalfExpanded && (int)(this.$maxPartHeight & 4294967295L) > halfHeight) {
         SheetValue halfExpanded = SheetValue.HalfExpanded;
         anchors.at(halfExpanded, halfHeight);
      }

      int height = (int)(this.$maxPartHeight & 4294967295L);
      // A height of zero adds no Expanded anchor.
      if (height != 0) {
         SheetValue expanded = SheetValue.Expanded;
         // Clamped at 0: with peek 800, height 300 gives Expanded at 500, while height 1000 gives
         // 0.
         anchors.at(expanded, Math.max(0.0F, peekHeight - height));
      }

      return Unit.INSTANCE;
   }
}
