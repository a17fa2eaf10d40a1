package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper that renders the stored content through ContentWrapper3.wrap with a changed
 * mask of 0.
 */
public final class ContentInvoker2 extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> content;

    public ContentInvoker2(Function2<? super Composer, ? super Integer, Unit> content) {
        super(2);
        this.content = (Function2<Composer, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // A masked value of 2 means no input changed. If the composer can also skip, the group is
        // skipped instead of re-running content.
        if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ContentWrapper3.wrap(this.content, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
