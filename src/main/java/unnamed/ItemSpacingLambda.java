/*
 * Composable modifier factory that turns minimum and maximum line counts into height bounds for a
 * text style. Unless the counts are the defaults 1 and Integer.MAX_VALUE, it reads density, font
 * resolver and layout direction from composition locals. It remembers the style resolved for the
 * direction, the resolved typeface state and the measured heights of one and two sample lines, and
 * recomputes each only when its inputs change. The line height is the difference of the two
 * heights, and the bounds are applied in dp to Modifier.Companion. The remembered slots are read
 * in a fixed order, so that order must stay the same across recompositions.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
public final class ItemSpacingLambda extends Lambda implements Function3 {
  /**
   * Minimum line count, passed on as minLines.
   */
  public final int firstIndex;
  /**
   * Maximum line count; Integer.MAX_VALUE means no upper bound.
   */
  public final int lastIndex;
  public final TextStyle textStyle;

  public ItemSpacingLambda(final int firstIndex, final int lastIndex, final TextStyle textStyle) {
    super(3);
    this.firstIndex = firstIndex;
    this.lastIndex = lastIndex;
    this.textStyle = textStyle;
  }

    @Override
    public final Object invoke(final Object modifierArg, final Object composerArg, final Object changedArg) {
      Modifier modifier = (Modifier) modifierArg;
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // The group is ended on both branches, which keeps start and end calls balanced.
      composer.startReplaceableGroup(408240218);
      int minLines = this.firstIndex;
      int maxLines = this.lastIndex;
      FlowCollector.checkMinMaxLines(minLines, maxLines);
      Modifier result = Modifier.Companion;
      // Default counts mean no constraint, so the plain modifier is returned without reading any
      // locals or slots.
      if (minLines == 1 && maxLines == Integer.MAX_VALUE) {
         composer.endReplaceableGroup();
      } else {
         Density density = (Density) composer.consume(CompositionLocals.LOCAL_DENSITY);
         FontFamilies.Resolver resolver = (FontFamilies.Resolver) composer.consume(CompositionLocals.LOCAL_FONT_FAMILY_RESOLVER);
         LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION);
         TextStyle style = this.textStyle;
         boolean styleChanged = composer.changed(style) | composer.changed(layoutDirection);
         Object resolvedValue = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         // The empty marker means the slot has not been written yet, as on first composition.
         if (styleChanged || resolvedValue == empty) {
            resolvedValue = ViewFactory.createParams(style, layoutDirection);
            composer.updateRememberedValue(resolvedValue);
         }
         TextStyle resolvedStyle = (TextStyle) resolvedValue;
         boolean fontChanged = composer.changed(resolver) | composer.changed(resolvedStyle);
         Object typefaceValue = composer.rememberedValue();
         if (fontChanged || typefaceValue == empty) {
            SpanStyle spanStyle = resolvedStyle.spanStyle;
            FontFamilies fontFamily = spanStyle.fontFamily;
            FontWeight fontWeight = spanStyle.fontWeight;
            // Missing span attributes fall back to regular weight, style value 0 and synthesis
            // value 1.
            FontWeight weight = fontWeight == null ? FontWeight.REGULAR : fontWeight;
            FontStyle fontStyle = spanStyle.fontStyle;
            int fontStyleValue = fontStyle != null ? fontStyle.value : 0;
            DisplayMode synthesis = spanStyle.fontSynthesis;
            typefaceValue = resolver.resolve(fontFamily, weight, fontStyleValue, synthesis != null ? synthesis.value : 1);
            composer.updateRememberedValue(typefaceValue);
         }
         State typefaceState = (State) typefaceValue;
         Object typeface = typefaceState.getValue();
         boolean inputsChanged = composer.changed(density) | composer.changed(resolver) | composer.changed(style) | composer.changed(layoutDirection);
         boolean oneLineChanged = composer.changed(typeface) | inputsChanged;
         Object oneLineValue = composer.rememberedValue();
         if (oneLineChanged || oneLineValue == empty) {
            // Only the low 32 bits of the measurement are kept as the one-line height.
            oneLineValue = (int) (TextMeasureUtils.measureSize(resolvedStyle, density, resolver, TextMeasureUtils.SAMPLE_TEXT, 1) & 0xffffffffL);
            composer.updateRememberedValue(oneLineValue);
         }
         int oneLineHeight = ((Number) oneLineValue).intValue();
         // The typeface is read again, so the two-line slot depends on its current value.
         Object currentTypeface = typefaceState.getValue();
         boolean densityChanged = composer.changed(density) | composer.changed(resolver);
         boolean textStyleChanged = composer.changed(style) | densityChanged;
         boolean directionChanged = composer.changed(layoutDirection) | textStyleChanged;
         boolean twoLinesChanged = composer.changed(currentTypeface) | directionChanged;
         Object twoLineValue = composer.rememberedValue();
         if (twoLinesChanged || twoLineValue == empty) {
            String sample = TextMeasureUtils.SAMPLE_TEXT;
            // Two copies of the sample text joined by a newline give the two-line height.
            twoLineValue = (int) (TextMeasureUtils.measureSize(resolvedStyle, density, resolver, sample + "\n" + sample, 2) & 0xffffffffL);
            composer.updateRememberedValue(twoLineValue);
         }
         // Height of one extra line, from the two-line and one-line measurements.
         int lineHeight = ((Number) twoLineValue).intValue() - oneLineHeight;
         Integer maxHeight = null;
         Integer minHeight;
         if (minLines == 1) {
            minHeight = null;
         } else {
            // Example: one line of 20 px and two lines of 46 px give a line height of 26; minLines
            // 3 gives 2 times 26 plus 20, which is 72 px.
            minHeight = (minLines - 1) * lineHeight + oneLineHeight;
         }
         if (maxLines != Integer.MAX_VALUE) {
            maxHeight = (maxLines - 1) * lineHeight + oneLineHeight;
         }
         // A bound with its default count is passed as Float.NaN; the others are converted from
         // pixels to dp.
         result = androidx.compose.foundation.layout.S.C(result, minHeight != null ? density.toDp(minHeight.intValue()) : Float.NaN,
                 maxHeight != null ? density.toDp(maxHeight.intValue()) : Float.NaN);
         composer.endReplaceableGroup();
      }
      return result;
   }
}
