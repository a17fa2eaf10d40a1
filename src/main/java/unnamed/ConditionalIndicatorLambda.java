/*
 * Composable lambda that draws a divider only when the flag given at construction is true. The
 * divider's thickness comes from the card theme and its colour from the app colours, both read
 * from composition locals.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalIndicatorLambda extends Lambda implements Function2 {
    public final boolean visible;

    public ConditionalIndicatorLambda(boolean visible) {
        super(2);
        this.visible = visible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked change flags equal 2 and the composer allows skipping, the previous
        // output is kept.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.visible) {
            composer.startReplaceableGroup(129816000);
            CardTheme cardTheme = (CardTheme) composer.consume(CompositionLocals.localCardTheme);
            composer.endReplaceableGroup();
            // When visible is false, nothing is drawn and no locals are read.
            float thickness = cardTheme.getDividerThickness();
            composer.startReplaceableGroup(1911301531);
            AppColors colorScheme2 = (AppColors) composer.consume(ColorKey.localColors);
            composer.endReplaceableGroup();
            ProfileCard.divider(thickness, 0, 1, colorScheme2.getDividerColor(), composer, null);
        }
        return Unit.INSTANCE;
    }
}
