/*
 * Builds a StaticLayout from a parameter bundle by copying each setting onto a
 * StaticLayout.Builder, then adding options that depend on the platform version. Justification is
 * applied on every version through a helper, fallback line spacing from API 28, and line-break
 * style and word style from API 33, before the layout is built.
 */
package unnamed;

import android.os.Build;
import android.text.StaticLayout;

import org.jetbrains.annotations.NotNull;

public final class StaticLayoutFactory implements TextLayoutFactory 
{
    @NotNull
    @Override
    public StaticLayout create(@NotNull TextLayoutParams params)
    {
        // StaticLayout.Builder exists only from API 23, so this path runs on at least that level;
        // text is laid out from start to end within width.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(params.text,
                                                                   params.start,
                                                                   params.end,
                                                                   params.paint,
                                                                   params.width);
        builder.setTextDirection(params.textDirection);
        builder.setAlignment(params.alignment);
        builder.setMaxLines(params.maxLines);
        builder.setEllipsize(params.ellipsize);
        builder.setEllipsizedWidth(params.ellipsizedWidth);
        // The extra spacing is added and the multiplier applied to each line's height.
        builder.setLineSpacing(params.lineSpacingExtra, params.lineSpacingMultiplier);
        builder.setIncludePad(params.includePad);
        builder.setBreakStrategy(params.breakStrategy);
        builder.setHyphenationFrequency(params.hyphenationFrequency);
        builder.setIndents(params.leftIndents, params.rightIndents);

        // The SDK level is read once and reused for both version checks below.
        int sdkInt = Build.VERSION.SDK_INT;
        // Justification is applied with no version check at this level.
        TextLayoutJustifier.setJustification(builder, params.justificationMode);
        if (sdkInt >= 28)
        {
            LineSpacingFallbacks.apply(builder, params.useLineSpacingFromFallbacks);
        }
        if (sdkInt >= 33)
        {
            LineBreakConfigurer.apply(builder, params.lineBreakStyle, params.lineBreakWordStyle);
        }

        // Building last ensures every setter, including the version-specific ones, has taken
        // effect.
        return builder.build();
    }
}
