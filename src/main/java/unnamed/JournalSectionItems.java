/*
 * Lazy-list item body for journal sections. For an index it looks up the section, writes its title
 * as a heading and shows its body as chips that receive onItemClick. It adds to the change mask
 * whether the item scope and the index changed, and skips the item when the mask shows both
 * unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.text.TextStyle;

public final class JournalSectionItems extends Lambda implements QuadFunction {
    public final List items;
    public final Function1 onItemClick;

    @Override
    public final Object apply(Object scope, Object i, Object $composer, Object $changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        int index = ((Number) i).intValue();
        Composer $composer2 = (Composer) $composer;
        int $dirty = ((Number) $changed).intValue();
        JournalNoteViewModel.JournalSectionUi section;

        // If the caller left these bits unset, the composer is asked whether the scope changed: 4
        // means changed, 2 means the same.
        if (($dirty & 6) == 0) {
            $dirty |= $composer2.changed(itemScope) ? 4 : 2;
        }

        // The same check for the index: 32 means changed, 16 means the same.
        if (($dirty & 0x30) == 0) {
            $dirty |= $composer2.changed(index) ? 32 : 16;
        }

        // Skipping needs the bits under 0x93 to equal 146 and the composer to allow it; the 2 and
        // 16 set above for unchanged inputs are part of that value.
        if (($dirty & 0x93) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // The index must lie inside items or get throws, and the element must be a
        // JournalSectionUi or the cast throws.
        section = (JournalNoteViewModel.JournalSectionUi) items.get(index);
        $composer2.startReplaceableGroup(-1678156040);

        Modifier.Companion $this$StyledText_u24default$iv = Modifier.Companion;
        Modifier ctx$iv = androidx.compose.foundation.layout.C.L($this$StyledText_u24default$iv, 0.0F, AppTheme.INSTANCE.getSpacing($composer2, 6).getGapSmall(),
                0.0F, 0.0F, 13);

        String text$iv = section.title;
        TextStyle style = AppTheme.INSTANCE.getTextStyles($composer2, 6).getHeading3();
        long color$iv = AppTheme.INSTANCE.getColors($composer2, 6).getSecondaryText();
        StyledTextKt.styledText(text$iv, ctx$iv, color$iv, 0,
                false, 0, null, style, $composer2, 0 , 120
        );

        // Built again from Modifier.Companion, not from the title's modifier, so the two spacings
        // do not add up.
        Modifier ctx$iv$iv$iv = androidx.compose.foundation.layout.C.L(
                $this$StyledText_u24default$iv, 0.0F, AppTheme.INSTANCE.getSpacing($composer2, 6).getGapMedium(),
                0.0F, 0.0F, 13
        );

        TextStyle temp = AppTheme.INSTANCE.getTextStyles($composer2, 6).getLabelMedium();
        long color2 = AppTheme.INSTANCE.getColors($composer2, 6).getSecondaryText();

        // Copies labelMedium with only its color replaced; mask 16777214 flags every argument
        // after the first, the color, as a default.
        TextStyle chipTextStyle = TextStyle.copy$default(
                temp, color2, 0L, null, null, null,
                0L, null, null, 0, 0L, null, null,
                16777214
        );

        TextStyle style$iv$iv$iv$iv = AppTheme.INSTANCE.getTextStyles($composer2, 6).getBodyMedium();

        // Only the copied style's color reaches the chips; the text style passed is bodyMedium.
        ChipComposable.Chips(
                section.body, onItemClick, ctx$iv$iv$iv,
                chipTextStyle.color, style$iv$iv$iv$iv, $composer2, 0, 0
        );

        // Closes the group opened before the title; the start and end calls must stay paired.
        $composer2.endReplaceableGroup();
        return Unit.INSTANCE;
    }

    public JournalSectionItems(List items, Function1 onItemClick) {
        super(4);
        this.items = items;
        this.onItemClick = onItemClick;
    }
}
