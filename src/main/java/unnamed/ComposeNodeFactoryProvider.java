/*
 * Zero-argument Kotlin function that builds a new LayoutNode on every call, passing true as the
 * first constructor argument and a freshly generated semantics id, so no two nodes share an id.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function0;

public final class ComposeNodeFactoryProvider extends Lambda implements Function0 {

    /**
     * Shared instance; the 0 passed to Lambda is the function's arity.
     */
    public static final ComposeNodeFactoryProvider INSTANCE = new ComposeNodeFactoryProvider(0);

    public ComposeNodeFactoryProvider(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new LayoutNode(true, SemanticsModifierKt.generateSemanticsId());
    }
}
