/*
 * Static pass-throughs to android.text.Html for flag-taking conversions between HTML strings and
 * Spanned text, with no added logic.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {
    public static Spanned fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }

    public static String toHtml(Spanned spanned, int options) {
        return Html.toHtml(spanned, options);
    }

    /**
     * The image getter supplies drawables for img tags and the tag handler is called for tags Html
     * does not handle itself.
     */
    public static Spanned fromHtml(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(source, flags, imageGetter, tagHandler);
    }
}
