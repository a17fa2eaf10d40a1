/*
 * Composable body that draws text with the body2 style and nests a composable built from the same
 * content, fallback and enabled values. The body2 style is read from the
 * DefaultStyles.defaultsProvider composition local. The three fields are passed unchanged into a
 * ComposeDualSlotContent, which is wrapped as a composable lambda and handed to BasicText.render.
 * Each invocation either renders this way or, when recomposition may be skipped, skips the whole
 * group.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeDualSlotWrapper extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> contentLambda;
    public final Function2<Composer, Integer, Unit> fallbackLambda;
    public final boolean enabled;

    public ComposeDualSlotWrapper(Function2<? super Composer, ? super Integer, Unit> content,
            Function2<? super Composer, ? super Integer, Unit> fallback, boolean enabled) {
        super(2);
        this.contentLambda = (Function2<Composer, Integer, Unit>) content;
        this.fallbackLambda = (Function2<Composer, Integer, Unit>) fallback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) changed).intValue();
        // Following Compose's restart pattern, the body runs unless the changed-flag check says
        // nothing changed and the composer also reports it is skipping.
        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            // composableLambda is given a fixed key with tracking on, so the runtime can match the
            // inner lambda across recompositions.
            BasicText.render(((Typography) composer.consume(DefaultStyles.defaultsProvider)).body2, ComposableLambdaKt.composableLambda(composer, 225114541, true, new ComposeDualSlotContent(this.contentLambda, this.fallbackLambda, this.enabled)), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
