/*
 * Passes each argument unchanged to Compose Foundation's Image, so Java code can draw a painter;
 * the class keeps no state.
 */
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/**
 * Foundation's Image of a painter in its compiled form, for Kotlin code in compiled Compose form.
 */
public final class ImageComposables {
    private ImageComposables() {
    }

    /**
     * The composer and the changed and defaults bitmasks are passed through as given; defaults
     * marks which optional arguments take Image's own defaults.
     */
    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed,
            int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer,
                changed, defaults);
    }
}
