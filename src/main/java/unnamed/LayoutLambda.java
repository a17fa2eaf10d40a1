/*
 * Composable body that works out content padding and then invokes the content slot with it. The
 * start inset takes the scope's default only when there are no leading items. The end inset takes
 * the scope's default unless there are trailing items and a spacing is given, in which case the
 * spacing converted to pixels is used.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LayoutLambda extends Lambda implements Function2 {
    public final ComposeSlotFactory density;
    public final List<LayoutItem> leadingItems;
    public final SizeMeasurer layoutState;
    public final Function3<Padding, Composer, Integer, Unit> content;
    public final List<LayoutItem> trailingItems;
    public final Integer spacing;

    public LayoutLambda(SizeMeasurer layoutState, ComposeSlotFactory density, ArrayList leadingItems, ArrayList trailingItems, Integer spacing, Function3 content) {
        super(2);
        this.layoutState = layoutState;
        this.density = density;
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.spacing = spacing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SpacingMeasureScope spacingMeasureScope = new SpacingMeasureScope(this.layoutState, this.density);
            // For example, with non-empty leading items, start is 0. The int literal is widened to
            // float.
            float start = this.leadingItems.isEmpty() ? spacingMeasureScope.getStartDefault() : 0;
            Integer spacing = this.spacing;
            // The null check on spacing comes before toPx, so a missing spacing never reaches the
            // conversion. For example, trailing items plus spacing 8 gives end = toPx(8), while no
            // trailing items gives the default.
            float end = (this.trailingItems.isEmpty() || spacing == null) ? spacingMeasureScope.getEndDefault() : this.density.toPx(spacing);
            // The other two padding values come from calls on the measure scope with the current
            // layout direction. The content is invoked with changed flags of 0.
            this.content.invoke(new MapPadding(androidx.compose.foundation.layout.C.Z(spacingMeasureScope, this.density.getLayoutDirection()), start, androidx.compose.foundation.layout.C.I(spacingMeasureScope, this.density.getLayoutDirection()), end), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
