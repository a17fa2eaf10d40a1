/*
 * Composable content lambda that shows CallScreen with the fragment's image loader, unless Compose
 * reports that this group can be skipped.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 extends Lambda implements Function2 {
    public final CallFragment fragment;

    public ContentLambda4(CallFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer)first;
        // A masked value of 2 means no input changed; if the composer is also skipping, the whole
        // group is skipped instead of recomposing.
        if ((((Number)second).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CallScreensKt.CallScreen(this.fragment.getImageLoader(), composer, 8);
        }
        return Unit.INSTANCE;
    }
}
