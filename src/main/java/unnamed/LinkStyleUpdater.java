/*
 * Adds a link's current style to an AnnotatedString builder. invoke starts from the link's base
 * style, then merges in the focused, hovered and pressed styles, each only while its State is
 * true. The result is added over the link's start and end.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Styles one link of the text: its own style, merged with its focused, hovered and pressed styles
 * while it is in those states, over the link's range.
 */
public final class LinkStyleUpdater extends Lambda implements Function1 {
    public final SelectionOverlayState state;
    public final AnnotatedString.Range range;
    public final State focused;
    public final State hovered;
    public final State pressed;

    public LinkStyleUpdater(SelectionOverlayState state, AnnotatedString.Range range, State focused, State hovered, State pressed) {
        super(1);
        this.state = state;
        this.range = range;
        this.focused = focused;
        this.hovered = hovered;
        this.pressed = pressed;
    }

    @Override
    public final Object invoke(Object builder) {
        TextLinkStyles styles = ((LinkAnnotation) this.range.getItem()).getStyles();
        // A link with no styles leaves the builder untouched.
        if (styles == null) {
            return Unit.INSTANCE;
        }
        SpanStyle style = styles.getStyle();
        // The order matters: merge lets the argument's set attributes win, so pressed overrides
        // hovered, which overrides focused.
        style = mergeOrUse(style, (Boolean) this.focused.getValue() ? styles.getFocusedStyle() : null);
        style = mergeOrUse(style, (Boolean) this.hovered.getValue() ? styles.getHoveredStyle() : null);
        style = mergeOrUse(style, (Boolean) this.pressed.getValue() ? styles.getPressedStyle() : null);
        // The style is null only when there is no base style and no active state has a style; then
        // nothing is added.
        if (style != null) {
            ((AnnotatedString.Builder) builder).addStyle(style, this.range.getStart(), this.range.getEnd());
        }
        return Unit.INSTANCE;
    }

    /**
     * With a null base, the state style is used as it is; merging a null state style leaves the
     * base unchanged.
     */
    private static SpanStyle mergeOrUse(SpanStyle style, SpanStyle other) {
        return style != null ? style.merge(other) : other;
    }
}
