package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NegatedOffsetLambda extends LambdaBase implements Function1 {
   public final BoundsNode node;
   public final int offset;

  public NegatedOffsetLambda(final int offset, final BoundsNode node) {
    super(1);
    this.node = node;
    this.offset = offset;
  }

   @Override
   public final Object invoke(final Object value) {
      BoundsNode.Bounds bounds = (BoundsNode.Bounds) value;
      // Places the node at x 0 and y minus the offset, so an offset of 24 gives y -24.
      BoundsNode.Bounds.place(bounds, this.node, 0, -this.offset);
      return Unit.INSTANCE;
   }
}
