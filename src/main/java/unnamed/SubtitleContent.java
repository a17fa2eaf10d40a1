/*
 * Composable lambda that draws the loaded view state's item text. The text gets a modifier built
 * from the card theme's padding, the prepositional text style, and the app colour scheme's
 * background colour. The theme, the text styles and the colours are each read from a composition
 * local inside their own replaceable group.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class SubtitleContent extends Lambda implements Function2 {
    public final ExerciseCategoryViewModel.ViewState.Loaded content;

    public SubtitleContent(ExerciseCategoryViewModel.ViewState.Loaded viewState) {
        super(2);
        this.content = viewState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked change flags equal 2 and the composer can skip, the whole body is
        // skipped; otherwise the text is composed again.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            Modifier.Companion modifier = Modifier.Companion;
            // Every startReplaceableGroup must be matched by endReplaceableGroup before the next
            // read, or the composer's group structure goes out of step.
            composer.startReplaceableGroup(129816000);
            CardTheme cardTheme = (CardTheme) composer.consume(CompositionLocals.INSTANCE);
            composer.endReplaceableGroup();
            Modifier modifierF = androidx.compose.foundation.layout.C.F(modifier, cardTheme.getPadding(), 0.0f, 2);
            // The text comes from the loaded state captured at construction, so a new state needs
            // a new lambda.
            String str = this.content.item.text;
            composer.startReplaceableGroup(-794304100);
            TextStyles textStyles = (TextStyles) composer.consume(SharedModelHolder.INSTANCE);
            composer.endReplaceableGroup();
            TextStyle textColor = textStyles.prepositional;
            composer.startReplaceableGroup(1911301531);
            AppColors colorScheme = (AppColors) composer.consume(ColorKey.LocalAppColors);
            composer.endReplaceableGroup();
            BasicText.text(str, modifierF, colorScheme.getBackground(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textColor, composer, 0, 0, 65528);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
