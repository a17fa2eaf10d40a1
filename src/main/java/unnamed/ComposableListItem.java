/*
 * Compose body for one cell of a lazy grid. It reads the grid item scope, the cell index, the
 * composer and the changed flags, then looks up the entry at that index and draws it. When
 * clickable is set, the entry becomes a padded VaccineCard with resolved title and subtitle
 * strings and a click action bound to the entry. Otherwise it is drawn by VaccineItem with the
 * fallback content list. Every run either skips or opens and closes balanced replaceable groups.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.collections.immutable.ImmutableList;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

public final class ComposableListItem extends Lambda implements Function4 {
    public final List items;
    public final boolean clickable;
    public final String title;
    public final String subtitle;
    /**
     * Used only by VaccineItem in the non-clickable branch.
     */
    public final ImmutableList fallbackContent;
    /**
     * In the card branch this receives the clicked entry through ArgBoundAction; in the other
     * branch it is handed to VaccineItem as is.
     */
    public final Function1 onClick;

    /**
     * The vaccine grid's item body taking item scope, index, composer and changed flags. Items holds
     * VaccineGroup values.
     */
    public ComposableListItem(ImmutableList items, boolean clickable, String title, String subtitle, ImmutableList fallbackContent, Function1 onClick) {
        // Arity 4 matches the four arguments invoke receives.
        super(4);
        this.items = items;
        this.clickable = clickable;
        this.title = title;
        this.subtitle = subtitle;
        this.fallbackContent = fallbackContent;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Modifier modifier;
        LazyGridItemScope lazyItemScope = (LazyGridItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // The bits in mask 6 hold the scope's change state. If the caller left them zero, the
        // composer is asked, and this sets 4 for changed or 2 for unchanged.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        // The index uses the bits in mask 48 the same way: 32 when changed, 16 when unchanged.
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The body is skipped only when the masked flags are exactly 146 and the composer allows
        // skipping. That means bits 2 and 16 (both arguments unchanged) plus 128 are set and bit 1
        // is clear. For example, flags 18 give 18 & 147 = 18, so the body runs.
        if ((intValue2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The index comes from the grid and must lie inside items, or get throws.
            VaccineGroup entry = (VaccineGroup) this.items.get(intValue);
            // This outer group wraps both branches. Each branch opens its own group with a
            // distinct key so the composer can tell them apart when clickable changes, and every
            // start must stay paired with its endReplaceableGroup.
            composer.startReplaceableGroup(1308574427);
            boolean isClickable = this.clickable;
            Function1 function1 = this.onClick;
            if (isClickable) {
                composer.startReplaceableGroup(1308592251);
                UiText label = entry.getTitle();
                ProvidableCompositionLocal contextLocal = AndroidCompositionLocals_androidKt.getLocalContext();
                // UiText needs a Context to become a String, so it is taken from the composition's
                // LocalContext.
                String labelText = label.asString((Context) composer.consume(contextLocal));
                Modifier.Companion empty = Modifier.Companion;
                composer.startReplaceableGroup(129816000);
                CardTheme dimensions = (CardTheme) composer.consume(DimensionLocal.CURRENT);
                composer.endReplaceableGroup();
                // The same spacing value is applied to all four sides.
                modifier = LayoutModifiers.padding(empty, dimensions.getSpacing(), dimensions.getSpacing(), dimensions.getSpacing(), dimensions.getSpacing());
                Context context = (Context) composer.consume(contextLocal);
                String detailText = entry.getSubtitle().asString(context);
                String cardTitle = this.title;
                // The card content is remembered as a composable lambda built from this entry; the
                // flag value 54 is passed as given.
                ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-911920793, true, VaccineCardContentKt.VaccineCardContent(entry), composer, 54);
                ArgBoundAction action = new ArgBoundAction(function1, entry);
                VaccineCardComposable.VaccineCard(labelText, cardTitle, this.subtitle, modifier, entry.getIconRes(), entry.getState(), content, detailText, action, composer, 1572864, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1309524855);
                VaccineGridKt.VaccineItem(entry, this.fallbackContent, function1, composer, 72);
                composer.endReplaceableGroup();
            }
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
