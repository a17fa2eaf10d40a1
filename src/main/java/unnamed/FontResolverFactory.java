/*
 * Creates a FontResolver that loads fonts through the context and applies a font weight
 * adjustment.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

public final class FontResolverFactory
{
    @NotNull
    public static final FontResolver create(@NotNull Context context)
    {
        ContextFontLoader fontLoader = new ContextFontLoader(context);
        // fontWeightAdjustment is read only on API 31 and above. Older devices get an adjustment
        // of 0.
        int i = Build.VERSION.SDK_INT >= 31 ? context.getResources().getConfiguration().fontWeightAdjustment : 0;
        FontWeightInterceptor fontWeightInterceptor = new FontWeightInterceptor(i);
        return new FontResolver(fontLoader, fontWeightInterceptor);
    }
}
