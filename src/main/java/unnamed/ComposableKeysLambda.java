/*
 * Composable body that takes a SnackbarHostState and draws a SnackbarHost for it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableKeysLambda extends Lambda implements Function3 {

    public static final ComposableKeysLambda INSTANCE = new ComposableKeysLambda(3);


    @Override
    public final Object invoke(Object obj1,Object c1,  Object obj2) {
        SnackbarHostState it = (SnackbarHostState) obj1;
        Composer c = (Composer) c1;
        int p = ((Number) obj2).intValue();
        // When the caller left the state's change bits unset, the composer fills them in: 4 if the
        // state changed and 2 if not.
        if ((p & 14) == 0) {
            p |= c.changed(it) ? 4 : 2;
        }
        // For example, an incoming mask of 16 with an unchanged state becomes 18, and 18 & 91 is
        // 18, so the body may skip.
        if ((p & 91) == 18 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            // Only the state's own change bits, p & 14, are forwarded.
            SnackbarHostQueueKt.SnackbarHost(it, null, null, c, p & 14, 6);
        }
        return Unit.INSTANCE;
    }

    public ComposableKeysLambda(int arity) {
        super(arity);
    }
}
