/*
 * A composable content lambda that draws a BackButton wired to the captured onClick, unless
 * Compose reports that nothing changed.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda6 extends Lambda implements Function2 {
    public final Function0<Unit> onClick;

    public ContentLambda6(final Function0<Unit> onClick) {
        super(2);
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = ((Number) changedArg).intValue();
        // The body is skipped only when changed masked with 0b1011 equals 2 and the composer also
        // allows skipping. For example, changed=2 with skipping on takes the else branch.
        if (((11 & changed) ^ 2) != 0 || !composer.getSkipping()) {
            BackButtonKt.BackButton(this.onClick, null, 0L, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
