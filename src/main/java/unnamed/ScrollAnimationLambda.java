/*
 * Layout callback that adds fixed offsets to a measured size, fits the result to packed
 * constraints and lays out through the stored MeasureScope with no alignment lines. The placement
 * block is passed through unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.MeasureScope;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScrollAnimationLambda extends Lambda implements Function3 {

   public final MeasureScope controller;
   public final int offsetX;
   public final int offsetY;
   public final long packedConstraints;


   public ScrollAnimationLambda(MeasureScope controller, long packedConstraints, int offsetX, int offsetY) {
      super(3);
      this.controller = controller;
      this.packedConstraints = packedConstraints;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
   }

   @Override
   public final Object invoke(Object widthArg, Object heightArg, Object placementArg) {
      int width = ((Number)widthArg).intValue();
      int height = ((Number)heightArg).intValue();
      Function1 placementBlock = (Function1)placementArg;
      // The offsets are added before constraining: a width of 100 with offsetX 16 is passed to
      // constrainWidth as 116, and the height gets offsetY the same way.
      width += this.offsetX;
      long constraints = this.packedConstraints;
      int constrainedWidth = ConstraintsUtils.constrainWidth(width, constraints);
      int constrainedHeight = ConstraintsUtils.constrainHeight(height + this.offsetY, constraints);
      Map alignmentLines = MapUtils.emptyMap();
      return this.controller.layout(constrainedWidth, constrainedHeight, alignmentLines, placementBlock);
   }
}
