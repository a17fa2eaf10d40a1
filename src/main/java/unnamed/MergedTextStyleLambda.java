/*
 * Composable body that blends two text styles and provides the result to nested content. It reads
 * startStyle and endStyle from the Typography in DefaultStyles.defaultsProvider and mixes every
 * span and paragraph attribute at fraction. Numbers and colours go through LerpMath and ColorMath,
 * and values that cannot be blended go through StyleLerp.lerpDiscrete. The result is optionally
 * copied with durationNanos, then passed with tint to ProvideTextStyle around content.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MergedTextStyleLambda extends Lambda implements Function2 {

    /**
     * Position between startStyle and endStyle, used by every interpolation below.
     */
    public final float fraction;
    public final long tint;
    public final Function2<Composer, Integer, Unit> content;
    /**
     * When true, the merged style is copied with durationNanos before it is provided.
     */
    public final boolean animated;
    public final long durationNanos;

    public MergedTextStyleLambda(float fraction, long tint, Function2<? super Composer, ? super Integer, Unit> content, boolean animated, long durationNanos) {
        super(2);
        this.fraction = fraction;
        this.tint = tint;
        this.content = (Function2<Composer, Integer, Unit>) content;
        this.animated = animated;
        this.durationNanos = durationNanos;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        // Skips the body when the change flags masked with 0x0B equal 2 and the composer allows
        // skipping.
        if ((((Number) o1).intValue() & 0x0B) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            CompositionLocalKey stylesKey = DefaultStyles.defaultsProvider;
            TextStyle from = ((Typography) $composer.consume(stylesKey)).startStyle;
            TextStyle to2 = ((Typography) $composer.consume(stylesKey)).endStyle;
            Object styleCompanion = TextStyle.Companion;
            SpanStyle fromSpan = from.spanStyle;
            SpanStyle toSpan = to2.spanStyle;
            TextForegroundStyle defaultForeground = StyleLerp.DefaultForeground;
            TextForegroundStyle fromForeground = fromSpan.textForegroundStyle;
            TextForegroundStyle toForeground = toSpan.textForegroundStyle;
            // There are three foreground cases. Two plain colours are blended, two brushes have
            // their brush passed through lerpDiscrete and their alpha blended, and a colour paired
            // with a brush is passed through lerpDiscrete as a whole.
            boolean fromIsBrush = fromForeground instanceof BrushStyle;
            TextForegroundStyle foreground = TextForegroundStyle.Unspecified.INSTANCE;
            if (!fromIsBrush && !(toForeground instanceof BrushStyle)) {
                long color = ColorMath.lerp(fromForeground.getColor(), toForeground.getColor(), fraction);
                // 16 marks an unspecified colour
                if (color != 16L) {
                    foreground = new ColorStyle(color);
                }
            } else if (fromIsBrush && toForeground instanceof BrushStyle) {
                Brush brush = (Brush) StyleLerp.lerpDiscrete(fraction, ((BrushStyle) fromForeground).brush, ((BrushStyle) toForeground).brush);
                float alpha = LerpMath.lerp(((BrushStyle) fromForeground).alpha, ((BrushStyle) toForeground).alpha, fraction);
                // A null brush from lerpDiscrete leaves the foreground Unspecified.
                if (brush != null) {
                    if (brush instanceof SolidColor) {
                        // A solid brush collapses to a plain ColorStyle, with the blended alpha
                        // folded into its colour.
                        long color = ColorAlpha.modulate(((SolidColor) brush).value, alpha);
                        if (color != 16L) {
                            foreground = new ColorStyle(color);
                        }
                    } else {
                        // Brushes other than SolidColor and ShaderBrush are rejected with
                        // NoBranchMatchedException.
                        if (!(brush instanceof ShaderBrush)) {
                            throw new NoBranchMatchedException(0);
                        }
                        ShaderBrush shaderBrush = (ShaderBrush) brush;
                        foreground = new BrushStyle(shaderBrush, alpha);
                    }
                }
            } else {
                foreground = (TextForegroundStyle) StyleLerp.lerpDiscrete(fraction, fromForeground, toForeground);
            }
            // Family, style, synthesis and feature settings go through lerpDiscrete rather than a
            // numeric blend.
            FontFamily fontFamily = (FontFamily) StyleLerp.lerpDiscrete(fraction, fromSpan.fontFamily, toSpan.fontFamily);
            // Font size and letter spacing are held as long TextUnit values and blended by
            // lerpTextUnit.
            long fontSize = StyleLerp.lerpTextUnit(fromSpan.fontSize, toSpan.fontSize, fraction);
            FontWeight fromWeight = fromSpan.fontWeight;
            // A missing weight counts as FontWeight.Normal on either side.
            FontWeight startWeight = fromWeight == null ? FontWeight.Normal : fromWeight;
            FontWeight toWeight = toSpan.fontWeight;
            FontWeight endWeight = toWeight == null ? FontWeight.Normal : toWeight;
            // The blended weight is clamped to 1..1000 before FontWeight is built, so a result of
            // 1100 becomes 1000 and a result of 0 becomes 1.
            int weight = kotlin.ranges.RangesKt.coerceIn(LerpMath.lerpInt(fraction, startWeight.weight, endWeight.weight), 1, 1000);
            FontWeight fontWeight = new FontWeight(weight);
            FontStyle fontStyle = (FontStyle) StyleLerp.lerpDiscrete(fraction, fromSpan.fontStyle, toSpan.fontStyle);
            FontSynthesis fontSynthesis = (FontSynthesis) StyleLerp.lerpDiscrete(fraction, fromSpan.fontSynthesis, toSpan.fontSynthesis);
            String fontFeatureSettings = (String) StyleLerp.lerpDiscrete(fraction, fromSpan.fontFeatureSettings, toSpan.fontFeatureSettings);
            long letterSpacing = StyleLerp.lerpTextUnit(fromSpan.letterSpacing, toSpan.letterSpacing, fraction);
            BaselineShift fromShift = fromSpan.baselineShift;
            // A missing baseline shift blends as multiplier 0.
            float fromMultiplier = fromShift != null ? fromShift.multiplier : 0.0F;
            BaselineShift toShift = toSpan.baselineShift;
            float multiplier = LerpMath.lerp(fromMultiplier, toShift != null ? toShift.multiplier : 0.0F, fraction);
            // None serves as the fallback for both sides. The start fallback must be taken before
            // endTransform is replaced by the target's transform.
            TextGeometricTransform endTransform = TextGeometricTransform.None;
            TextGeometricTransform startTransform = fromSpan.textGeometricTransform;
            if (startTransform == null) {
                startTransform = endTransform;
            }
            TextGeometricTransform toTransform = toSpan.textGeometricTransform;
            if (toTransform != null) {
                endTransform = toTransform;
            }
            // Only scaleX and skewX are carried over, and the new transform is built from these
            // two blends.
            float scaleX = LerpMath.lerp(startTransform.scaleX, endTransform.scaleX, fraction);
            float skewX = LerpMath.lerp(startTransform.skewX, endTransform.skewX, fraction);
            TextGeometricTransform geometricTransform = new TextGeometricTransform(scaleX, skewX);
            TextLocaleList localeList = (TextLocaleList) StyleLerp.lerpDiscrete(fraction, fromSpan.localeList, toSpan.localeList);
            // Background colours are blended without the unspecified check used for the
            // foreground.
            long background = ColorMath.lerp(fromSpan.background, toSpan.background, fraction);
            TextDecoration textDecoration = (TextDecoration) StyleLerp.lerpDiscrete(fraction, fromSpan.textDecoration, toSpan.textDecoration);
            Shadow fromShadow = fromSpan.shadow;
            // Missing shadows fall back to a default Shadow, so colour, offset and blur can still
            // be blended.
            if (fromShadow == null) {
                fromShadow = new Shadow();
            }
            Shadow toShadow = toSpan.shadow;
            if (toShadow == null) {
                toShadow = new Shadow();
            }
            Object shadowCompanion = Shadow.Companion;
            long shadowColor = ColorMath.lerp(fromShadow.color, toShadow.color, fraction);
            // The offset packs x in the high and y in the low 32 bits.
            long fromOffset = fromShadow.offset;
            // The upper 32 bits are the x float's raw bits, recovered with an arithmetic shift and
            // an int cast.
            float fromOffsetX = Float.intBitsToFloat((int) (fromOffset >> 32));
            long toOffset = toShadow.offset;
            float offsetX = LerpMath.lerp(fromOffsetX, Float.intBitsToFloat((int) (toOffset >> 32)), fraction);
            float offsetY = LerpMath.lerp(Float.intBitsToFloat((int) (fromOffset & 0xffffffffL)),
                    Float.intBitsToFloat((int) (toOffset & 0xffffffffL)), fraction);
            // Masking y's bits before the OR stops sign extension. For example, y = -1f has raw
            // bits 0xBF800000, a negative int whose widening would otherwise fill the upper half
            // and corrupt x.
            long offset = (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
            float blurRadius = LerpMath.lerp(fromShadow.blurRadius, toShadow.blurRadius, fraction);
            Shadow shadow = new Shadow(shadowColor, offset, blurRadius);
            PlatformSpanStyle fromPlatform = fromSpan.platformStyle;
            // The result is null only when both sides lack a platform style. Otherwise the start
            // style is kept, or Default if only the start is missing, and the target's style is
            // not blended in.
            PlatformSpanStyle platformStyle = fromPlatform == null && toSpan.platformStyle == null ? null : fromPlatform == null ? PlatformSpanStyle.Default : fromPlatform;
            DrawStyle drawStyle = (DrawStyle) StyleLerp.lerpDiscrete(fraction, fromSpan.drawStyle, toSpan.drawStyle);
            BaselineShift baselineShift = new BaselineShift(multiplier);
            SpanStyle spanStyle = new SpanStyle(foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                    fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList, background,
                    textDecoration, shadow, platformStyle, drawStyle);
            int paragraphDefault = ParagraphDefaults.DEFAULT;
            ParagraphStyle fromParagraph = from.paragraphStyle;
            int fromAlign = fromParagraph.textAlign;
            TextAlign startAlign = new TextAlign(fromAlign);
            ParagraphStyle toParagraph = to2.paragraphStyle;
            int toAlign = toParagraph.textAlign;
            // Int-backed attributes are wrapped so lerpDiscrete can choose between them, then
            // unwrapped to the raw int.
            int textAlign = ((TextAlign) StyleLerp.lerpDiscrete(fraction, startAlign, new TextAlign(toAlign))).value;
            int fromDirection = fromParagraph.textDirection;
            TextDirection startDirection = new TextDirection(fromDirection);
            int toDirection = toParagraph.textDirection;
            int textDirection = ((TextDirection) StyleLerp.lerpDiscrete(fraction, startDirection, new TextDirection(toDirection))).value;
            long lineHeight = StyleLerp.lerpTextUnit(fromParagraph.lineHeight, toParagraph.lineHeight, fraction);
            TextIndent fromIndent = fromParagraph.textIndent;
            // A missing indent on either side is treated as TextIndent.None before firstLine and
            // restLine are blended.
            if (fromIndent == null) {
                fromIndent = TextIndent.None;
            }
            TextIndent toIndent = toParagraph.textIndent;
            if (toIndent == null) {
                toIndent = TextIndent.None;
            }
            Object indentNone = TextIndent.None;
            long firstLine = StyleLerp.lerpTextUnit(fromIndent.firstLine, toIndent.firstLine, fraction);
            long restLine = StyleLerp.lerpTextUnit(fromIndent.restLine, toIndent.restLine, fraction);
            TextIndent textIndent = new TextIndent(firstLine, restLine);
            PlatformParagraphStyle paragraphPlatform = fromParagraph.platformStyle;
            PlatformParagraphStyle toParagraphPlatform = toParagraph.platformStyle;
            // If both sides are missing the result is null; otherwise a missing side becomes
            // PlatformParagraphStyle.Default. The style is rebuilt from the picked emoji and
            // padding settings only when includeFontPadding differs; otherwise the start style, or
            // Default, is used as is.
            if (paragraphPlatform == null && toParagraphPlatform == null) {
                paragraphPlatform = null;
            } else {
                if (paragraphPlatform == null) {
                    paragraphPlatform = PlatformParagraphStyle.Default;
                }
                if (toParagraphPlatform == null) {
                    toParagraphPlatform = PlatformParagraphStyle.Default;
                }
                if (paragraphPlatform.includeFontPadding != toParagraphPlatform.includeFontPadding) {
                    int fromEmoji = paragraphPlatform.emojiSupportMatch;
                    EmojiSupportMatch startEmoji = new EmojiSupportMatch(fromEmoji);
                    int toEmoji = toParagraphPlatform.emojiSupportMatch;
                    int emojiSupportMatch = ((EmojiSupportMatch) StyleLerp.lerpDiscrete(fraction, startEmoji, new EmojiSupportMatch(toEmoji))).value;
                    boolean includeFontPadding = (Boolean) StyleLerp.lerpDiscrete(fraction, paragraphPlatform.includeFontPadding, toParagraphPlatform.includeFontPadding);
                    paragraphPlatform = new PlatformParagraphStyle(emojiSupportMatch, includeFontPadding);
                }
            }
            LineHeightStyle lineHeightStyle = (LineHeightStyle) StyleLerp.lerpDiscrete(fraction, fromParagraph.lineHeightStyle, toParagraph.lineHeightStyle);
            int fromLineBreak = fromParagraph.lineBreak;
            LineBreak startLineBreak = new LineBreak(fromLineBreak);
            int toLineBreak = toParagraph.lineBreak;
            // LineBreak is unwrapped through mask, while the other wrappers are unwrapped through
            // value.
            int lineBreak = ((LineBreak) StyleLerp.lerpDiscrete(fraction, startLineBreak, new LineBreak(toLineBreak))).mask;
            int fromHyphens = fromParagraph.hyphens;
            Hyphens startHyphens = new Hyphens(fromHyphens);
            int toHyphens = toParagraph.hyphens;
            int hyphens = ((Hyphens) StyleLerp.lerpDiscrete(fraction, startHyphens, new Hyphens(toHyphens))).value;
            TextMotion textMotion = (TextMotion) StyleLerp.lerpDiscrete(fraction, fromParagraph.textMotion, toParagraph.textMotion);
            ParagraphStyle paragraphStyle = new ParagraphStyle(textAlign, textDirection, lineHeight, textIndent,
                    paragraphPlatform, lineHeightStyle, lineBreak, hyphens, textMotion);
            TextStyle merged = new TextStyle(spanStyle, paragraphStyle);
            // When animated, the provided style is built by copy$default with durationNanos as the
            // first argument; otherwise merged is provided directly.
            TextStyle mergedStyle = animated
                    ? TextStyle.copy$default(merged, durationNanos, 0L, null, null, null, 0L, null, null, 0, 0L, null, null, 16777214)
                    : merged;
            // tint goes first and mergedStyle second, and content is rendered inside the provided
            // style with this composer.
            TextFieldLayoutUtils.ProvideTextStyle(tint, mergedStyle, null, content, $composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
