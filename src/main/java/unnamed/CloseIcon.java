/*
 * Builds a 24 by 24 vector icon on the first call and keeps it in a static field, so later calls
 * return the same instance. The path outlines a cross: two diagonal bars, each about 1.41 units
 * thick, meeting at the centre point (12, 12).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.collections.EmptyList;
import org.jetbrains.annotations.NotNull;

public final class CloseIcon {

    public static ImageVector cachedCloseIcon;

    @NotNull
    public static final ImageVector getCloseIcon() {
        // A non-null cached value skips the whole build, so the path is traced at most once while
        // the field stays set.
        ImageVector cached = cachedCloseIcon;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = new ImageVector.Builder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null);
        EmptyList emptyList = ListDefaults.EMPTY;
        SolidColor fill = new SolidColor(ColorValue.value);
        PathBuilder pathBuilder = new PathBuilder();
        // The twelve points go clockwise around the cross outline, and close() joins the last
        // point back to (19, 6.41).
        pathBuilder.moveTo(19.0f, 6.41f);
        pathBuilder.lineTo(17.59f, 5.0f);
        pathBuilder.lineTo(12.0f, 10.59f);
        pathBuilder.lineTo(6.41f, 5.0f);
        pathBuilder.lineTo(5.0f, 6.41f);
        pathBuilder.lineTo(10.59f, 12.0f);
        pathBuilder.lineTo(5.0f, 17.59f);
        pathBuilder.lineTo(6.41f, 19.0f);
        pathBuilder.lineTo(12.0f, 13.41f);
        pathBuilder.lineTo(17.59f, 19.0f);
        pathBuilder.lineTo(19.0f, 17.59f);
        pathBuilder.lineTo(13.41f, 12.0f);
        pathBuilder.close();
        ((ImageVector.Builder) null).apply(builder, pathBuilder.nodes, fill);
        // The built icon is stored before it is returned, so the next call takes the early return.
        return cachedCloseIcon = builder.build();
    }
}
