/*
 * Shared text-style defaults: a base TextStyle built once from TextStyle.DEFAULT, plus a holder
 * whose factory yields a fresh Typography. withFontFamily fills in a font family only when the
 * given style lacks one.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.text.TextStyle;

public final class DefaultStyles {
    @NotNull
    public static final TextStyle defaultTextStyle;
    @NotNull
    public static final ValueHolder3 defaultsProvider;

    public static final TextStyle withFontFamily(final TextStyle textColor, final FontFamilies fontFamilies) {
        // A style that already names a font family is returned as is, so its family wins over
        // fontFamilies.
        if (textColor.spanStyle.fontFamily == null) {
            return TextStyle.create(textColor, 0L, 0L, null, null, fontFamilies, 0L, null, null, 0, 0L, null, null, 16777183);
        }
        return textColor;
    }

    static {
        FontFamilyConfig fontConfig2 = new FontFamilyConfig(0, FontFamilyConfig.Builder.DEFAULT);
        defaultTextStyle = TextStyle.create(TextStyle.DEFAULT, 0L, 0L, null, null, null, 0L, null, null, 0, 0L, TextAlignHolder.DEFAULT, fontConfig2, 15204351);
        defaultsProvider = new ValueHolder3<Typography>(DefaultTypographyFactory.INSTANCE);
    }
}
