/*
 * Singleton composable body that draws nothing. Its only work is to skip when the composer says
 * nothing has changed.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyComposable extends Lambda implements Function2 {

    public static final EmptyComposable INSTANCE = new EmptyComposable(2);

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Masks with 3, so only the lowest two change bits are tested. Whether the branch skips or
        // not, nothing is emitted.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public EmptyComposable(int arity) {
        super(arity);
    }
}
