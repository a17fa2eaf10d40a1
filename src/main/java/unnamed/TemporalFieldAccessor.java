/*
 * Serves the AlignmentLinesOwner hooks by passing each one straight to the given
 * IntrinsicMeasureScope. Line values come from the scope's layout node, coordinates come from its
 * intrinsic lookup with the flag set to true, and a line's offset comes from its alignment lookup.
 * It adds no state beyond what the host passes to the base class.
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.AlignmentLine;

public final class TemporalFieldAccessor extends AlignmentLinesOwner {
   @Override
   @NotNull
   public final Map<AlignmentLine, Integer> lineValuesFor(@NotNull IntrinsicMeasureScope scope) {
      return scope.getLayoutNode().getAlignmentLines();
   }

   public TemporalFieldAccessor(ComposeViewHost host) {
      super(host);
   }

   @Override
   public final long calculateCoordinate(@NotNull IntrinsicMeasureScope scope, long position) {
      return scope.getIntrinsicCoordinate(position, true);
   }

   @Override
   public final int calculateLineOffset(@NotNull IntrinsicMeasureScope scope, @NotNull AlignmentLine line) {
      return scope.getAlignment(line);
   }
}
