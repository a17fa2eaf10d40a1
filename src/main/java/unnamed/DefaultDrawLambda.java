/*
 * Shared one-argument lambda that fills a draw scope with a transparent rectangle and returns
 * Unit. RenderNodeApi's ModuleDescriptor exposes it as the default draw block.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class DefaultDrawLambda extends Lambda implements Function1 {
   public static final DefaultDrawLambda INSTANCE;

   static {
      // Created once with arity 1 and reused through INSTANCE.
      DefaultDrawLambda instance = new DefaultDrawLambda(1);
      INSTANCE = instance;
   }

   public DefaultDrawLambda(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(final Object value) {
      ColorValue.drawRect((DrawScope) value, ColorValue.TRANSPARENT);
      return Unit.INSTANCE;
   }
}
