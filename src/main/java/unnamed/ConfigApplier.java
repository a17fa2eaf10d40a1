/*
 * A draw callback that paints the node's own content and then draws the outline from config with
 * state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.jvm.internal.Lambda;

public final class ConfigApplier extends Lambda implements Function1 {
   public final Outline2.Content config;
   public final Shader2 state;

   public ConfigApplier(Outline2.Content config, Shader2 state) {
      super(1);
      this.config = config;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scope) {
      ContentDrawScope drawScope = (ContentDrawScope) scope;
      drawScope.drawContent();
      // This must follow drawContent, because drawing the outline first would let the content
      // paint over it.
      DrawScope.drawOutline(drawScope, this.config.outline, this.state, 0.0F, null, 60);
      return Unit.INSTANCE;
   }
}
