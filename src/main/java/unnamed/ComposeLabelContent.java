/*
 * Compose lambda that shows the subcategory header title as the nav bar title, taking the text
 * from the captured UiState and the style from the theme's patient text styles.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLabelContent extends Lambda implements Function2 {

    public final SubcategoryViewModel.UiState state;

    public ComposeLabelContent(SubcategoryViewModel.UiState uiState) {
        super(2);
        this.state = uiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the group when (flags & 11) is 2 and the composer is skipping, meaning nothing
        // changed since the last composition.
        if (((((Number) obj2).intValue() & 11) != 2) || !composer.getSkipping()) {
            SubcategoryHeaderData header = this.state.getHeader();
            String label;
            if (header != null) {
                label = header.getTitle();
            } else {
                label = null;
            }
            // A missing header and a null title both become an empty string, so styledText always
            // receives non-null text.
            String text = label != null ? label : "";
            // The fixed group key wraps the CompositionLocal read so that read keeps its own slot
            // in the composition.
            composer.startReplaceableGroup(-794304100);
            PatientTextStyles textStyles = (PatientTextStyles) composer.consume(ThemeColorLocals.LocalPatientTextStyles);
            composer.endReplaceableGroup();
            // Only the text and the navBarTitle style are chosen here; the remaining arguments are
            // passed as given.
            StyledTextKt.styledText(text, null, 0L, 0, false, 0, null, textStyles.getNavBarTitle(), composer, 0, 126);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
