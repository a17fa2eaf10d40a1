/*
 * Wraps a three-argument content function and a fixed item list as a two-argument function of
 * (Composer, flags), so it can be invoked like a composable lambda.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda extends Lambda implements Function2 {
    public final Function3<List<ContentItem>, Composer, Integer, Unit> content;
    public final List<ContentItem> items;

    public ComposableLambda(Function3<? super List<ContentItem>, ? super Composer, ? super Integer, Unit> composeFunction3, List<ContentItem> list) {
        super(2);
        this.content = (Function3<List<ContentItem>, Composer, Integer, Unit>) (Function3) composeFunction3;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Content runs unless the masked flags equal exactly 2 while the composer is skipping. For
        // example, flags 2 with skipping skips to the group end, and flags 3 runs the content.
        if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            this.content.invoke(this.items, composer, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
