/*
 * Builds a BoringLayout from the given text, paint, width, alignment, spacing and metrics.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BoringLayoutFactory
{
    public static BoringLayout create(CharSequence text, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingmult, float spacingadd, BoringLayout.Metrics metrics, boolean includepad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth)
    {
        // The argument order differs from this method's: fallbackLineSpacing moves from before
        // ellipsize to the last position, which is where the BoringLayout constructor takes it.
        return new BoringLayout(text, textPaint, width, alignment, spacingmult, spacingadd, metrics, includepad, ellipsize, ellipsizedWidth, fallbackLineSpacing);
    }
}
