/*
 * Placement lambda that places the held placeable at x 0, moved up by the offset, with z-index 0.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NegatedOffsetLambda extends Lambda implements Function1 {
   public final Placeable node;
   public final int offset;

  public NegatedOffsetLambda(final int offset, final Placeable node) {
    super(1);
    this.node = node;
    this.offset = offset;
  }

   @Override
   public final Object invoke(final Object value) {
      Placeable.PlacementScope bounds = (Placeable.PlacementScope) value;
      // Example: an offset of 12 places it at y -12.
      bounds.place(this.node, 0, -this.offset, 0.0f);
      return Unit.INSTANCE;
   }
}
