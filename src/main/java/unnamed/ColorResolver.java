/*
 * Turns an Android color resource into a Compose color value, resolving it against the context's
 * current theme.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

public final class ColorResolver {
    @NotNull
    public static final ColorResolver INSTANCE = new ColorResolver();

    public final long resolve(@NotNull Context context, int i) {
        return ColorKt.Color(context.getResources().getColor(i, context.getTheme()));
    }
}
