/*
 * Builds the auto-mirrored back-arrow vector on first request and caches it in a static field, so
 * later calls return the same object.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.collections.EmptyList;
import org.jetbrains.annotations.NotNull;

public final class IconHolder
{
    public static ImageVector arrowBack;

    @NotNull
    public static final ImageVector getArrowBack()
    {
        ImageVector cached = arrowBack;
        if (cached != null)
        {
            return cached;
        }
        // Declares a 24 by 24 viewport drawn at a 24 by 24 default size.
        ImageVector.Builder builder = new ImageVector.Builder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96, null);
        EmptyList emptyList = PathDefaults.EMPTY;
        SolidColor solidColor = new SolidColor(ColorValue.DEFAULT);
        PathBuilder pathBuilder = new PathBuilder();
        // Traced outline: from (20,11) left to (7.83,11), up to (13.42,5.41), to (12,4), down-left
        // to the tip at (4,12), to (12,20), to (13.41,18.59), back to (7.83,13), right to (20,13),
        // and up 2 to return to (20,11).
        pathBuilder.moveTo(20.0f, 11.0f);
        pathBuilder.horizontalLineTo(7.83f);
        pathBuilder.relativeLineTo(5.59f, -5.59f);
        pathBuilder.lineTo(12.0f, 4.0f);
        pathBuilder.relativeLineTo(-8.0f, 8.0f);
        pathBuilder.relativeLineTo(8.0f, 8.0f);
        pathBuilder.relativeLineTo(1.41f, -1.41f);
        pathBuilder.lineTo(7.83f, 13.0f);
        pathBuilder.horizontalLineTo(20.0f);
        pathBuilder.relativeLineTo(0.0f, -2.0f);
        pathBuilder.build();
        ImageVector.Builder.addPath(builder, pathBuilder.path, solidColor);
        ImageVector built = builder.build();
        arrowBack = built;
        return built;
    }
}
