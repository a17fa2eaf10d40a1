/*
 * Compose content lambda that draws the image at a Uri through a Coil ImageLoader, cropped and
 * tinted with the category icon color from BookingWidgetParams.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import coil.ImageLoader;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class UriImageContent extends Lambda implements Function2 {
    public final BookingWidgetParams BookingWidgetParams;
    public final Uri Uri;
    public final ImageLoader ImageLoader;

    public UriImageContent(BookingWidgetParams params, Uri uri, ImageLoader imageLoader) {
        super(2);
        this.BookingWidgetParams = params;
        this.Uri = uri;
        this.ImageLoader = imageLoader;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Number) changedObject).intValue();
        // Skips drawing when Compose reports nothing changed and the composer is skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = androidx.compose.foundation.layout.V.Code(
                    androidx.compose.foundation.layout.S.L(Modifier.Companion, 36), 1.0f);
            ContentScale crop = ContentScale.Companion.crop;
            long tintColor = this.BookingWidgetParams.categoryIconColor;
            // From API 29 the platform filter comes from BlendModeColorFilterFactory.Api29; below
            // it, a PorterDuffColorFilter gets the color as an ARGB int and the mode mapped by
            // PorterDuffModes. Both paths and the BlendModeFilter use mode 5, so change all three
            // together.
            BlendModeFilter filter = new BlendModeFilter(tintColor, 5, Build.VERSION.SDK_INT >= 29 ? BlendModeColorFilterFactory.Api29.create(tintColor, 5) : new PorterDuffColorFilter(Coroutines.toArgb(tintColor), PorterDuffModes.fromBlendModeInt(5)));
            ImageLoader iLoader = this.ImageLoader;
            ImagePainterUi.paintContentWithDefaults(this.Uri, iLoader, modifier, crop, filter, composer, 12586552, 7536);
        }
        return Unit.INSTANCE;
    }
}
