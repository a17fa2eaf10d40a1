/*
 * Abstract base for font families that holds one shared default resolver in a static field and
 * declares the Resolver contract used to resolve a family.
 */
package unnamed;

import androidx.compose.runtime.State;
import org.jetbrains.annotations.NotNull;

public abstract class FontFamilies {
    @NotNull
    public static final DefaultFontFamily DEFAULT_RESOLVER = new DefaultFontFamily();

    static {
        new SystemFontFamily("sans-serif", "FontFamily.SansSerif");
        new SystemFontFamily("serif", "FontFamily.Serif");
        new SystemFontFamily("monospace", "FontFamily.Monospace");
        new SystemFontFamily("cursive", "FontFamily.Cursive");
    }

    /**
     * Turns a family, a weight, a style value and a synthesis value into a State that holds the
     * resolved result.
     */
    public interface Resolver {
        @NotNull
        State<Object> resolve(FontFamilies fontFamily, @NotNull FontWeight fontWeight, int fontStyle, int fontSynthesis);
    }
}
