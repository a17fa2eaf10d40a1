/*
 * Compose draw node that runs a stored drawing callback and then draws the node's own content,
 * both in one draw pass.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

public final class CallbackInvoker4 extends Modifier.Node implements DrawModifierNode {
    @NotNull
    public Function1<? super DrawScope, Unit> callback;

    // unusable constructor; always throws
    public CallbackInvoker4() {
        super();
        throw null;
    }

    @Override
    public final void draw(@NotNull ContentDrawScope contentDrawScope) {
        // The callback draws first, so whatever it paints ends up beneath the content drawn next;
        // if callback is null, invoke throws NullPointerException.
        this.callback.invoke(contentDrawScope);
        contentDrawScope.drawContent();
    }

    /**
     * Leaves callback unset; it must be assigned before draw runs.
     */
    public CallbackInvoker4(int i) {
    }
}
