package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The material Icon in its compiled form, for Kotlin code in compiled Compose form (a Kotlin caller
 * can't pass the composer to a composable itself).
 */
public final class MaterialIcons {
    private MaterialIcons() {
    }

    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        MaterialIconKt.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        MaterialIconKt.icon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
