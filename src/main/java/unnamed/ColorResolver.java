package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ColorResolver {
    @NotNull
    public static final ColorResolver INSTANCE = new ColorResolver();

    public final long resolve(@NotNull Context context, int i) {
        return ColorUtils.fromArgb(context.getResources().getColor(i, context.getTheme()));
    }
}
