/*
 * Draw-modifier lambda that draws the node's own content and then paints the captured painter at
 * the captured offset and size, using the captured style.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public final class DrawLambda extends Lambda implements Function1 {
    public final Shader2 painter;
    public final long left;
    public final long size;
    public final DrawStyle style;

    public DrawLambda(Shader2 painter, long left, long size, DrawStyle style) {
        super(1);
        this.painter = painter;
        this.left = left;
        this.size = size;
        this.style = style;
    }

    @Override
    public final Object invoke(Object scope) {
        this.invoke((ContentDrawScope) scope);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull ContentDrawScope scope) {
        // Content is drawn first, so the painter appears on top of it.
        scope.drawContent();
        DrawScope.drawPainter$default(scope, this.painter, this.left, this.size, 0.0F, this.style, 104);
    }
}
