/*
 * Builds a PlatformParagraph for a string from its text style, density and font resolver, with
 * empty lists.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.TextStyle;
import kotlin.collections.EmptyList;
public final class StyledTextFactory
{
    public static PlatformParagraph create(String text, TextStyle style, long spacing, Density density, FontFamilies.Resolver resolver, EmptyList styles, int rangeStart, int rangeEnd)
    {
        // When bit 32 of rangeEnd is set, styles is replaced by the empty list, so a null styles
        // argument is accepted in that case.
        if ((rangeEnd & 32) != 0)
        {
            styles = EmptyList.INSTANCE;
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        return new PlatformParagraph(new ParagraphMetrics(text, style, styles, emptyList, resolver, density), rangeStart, false, spacing);
    }
}
