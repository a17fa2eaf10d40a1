/*
 * Composable lambda that emits TextFieldLayoutUtils.provideContent with the captured id and
 * content, or skips when Compose allows it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper extends Lambda implements Function2 {
    public final Function2<Composer, Integer, Unit> content;
    public final long id;

    public ComposableWrapper(long id, Function2<? super Composer, ? super Integer, Unit> function2) {
        super(2);
        this.id = id;
        this.content = (Function2<Composer, Integer, Unit>) function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless the changed flags masked with 11 equal 2 and the composer is
        // skipping; in that case skipToGroupEnd keeps the previous output.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            TextFieldLayoutUtils.provideContent(this.id, null, null, this.content, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
