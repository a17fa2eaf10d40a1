/*
 * Composable lambda of arity two that wraps content so it runs with a fixed color. invoke either
 * skips its group, when the composer allows it, or hands the stored color and content to
 * TextFieldLayoutUtils.provideColor.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProvidedContent extends Lambda implements Function2 {
    public final long color;
    public final Function2<Composer, Integer, Unit> content;

    public ProvidedContent(long j, Function2<? super Composer, ? super Integer, Unit> function2) {
        super(2);
        this.color = j;
        this.content = (Function2<Composer, Integer, Unit>) function2;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer composerImpl = (Composer) composer;
        int n = ((Number) intValue).intValue();
        // The change flags are masked with 0xB before the test. For example, 2 masks to 2 and
        // skips while the composer is skipping; 0 masks to 0 and 3 masks to 3, and both always
        // compose.
        if ((n & 0xB) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Function2<Composer, Integer, Unit> function2 = this.content;
            // The content lambda is forwarded as is; the stored color is passed along with null
            // for the two following arguments.
            TextFieldLayoutUtils.provideColor(this.color, null, null, function2, composerImpl, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
