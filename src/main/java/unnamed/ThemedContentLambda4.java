/*
 * Composable wrapper that provides a ThemeSpec through ScaffoldCore.localTheme and renders the
 * wrapped content inside that scope, so the content reads this theme. It is skipped when the flags
 * show no change and the composer allows skipping.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda4 extends Lambda implements Function2 {
    public final ThemeSpec theme;
    public final Function2<Composer, Integer, Unit> content;

    public ThemedContentLambda4(ThemeSpec themeSpec, Function2<? super Composer, ? super Integer, Unit> function2) {
        super(2);
        this.theme = themeSpec;
        // The cast only narrows the wildcard types; the content is still called with a Composer
        // and an Integer.
        this.content = (Function2<Composer, Integer, Unit>) function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (((((Number) obj2).intValue() & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CompositionLocalProviders.provide(ScaffoldCore.localTheme.provides(this.theme), this.content, composer, 8);
        }
        return Unit.INSTANCE;
    }
}
