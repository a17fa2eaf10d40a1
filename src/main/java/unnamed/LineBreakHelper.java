/*
 * Applies a LineBreakConfig to a StaticLayout.Builder; StaticLayout.Builder.setLineBreakConfig
 * exists only from Android API 33.
 */
package unnamed;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public final class LineBreakHelper
{
    public static void applyLineBreakConfig(final StaticLayout.Builder builder, final LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
