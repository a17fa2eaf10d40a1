/*
 * Measures a piece of text for layout and caches both its boring-layout metrics and its desired
 * width. getDesiredWidth uses the metrics width when it exists, otherwise the width from
 * Layout.getDesiredWidth rounded up. It adds half a pixel when letter spacing applies. Each value
 * is computed once per instance, so later changes to the text or paint are not seen.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import org.jetbrains.annotations.NotNull;

public final class TextMeasurer {
  @NotNull
  public final CharSequence text;
  @NotNull
  public final TextPaint paint;
  public final int textDirection;
  public float cachedDesiredWidth = Float.NaN;
  public float cachedBoringWidth = Float.NaN;
  /**
   * A separate flag is needed because the computed metrics may be null, which would otherwise
   * cause recomputation on every call.
   */
  public boolean metricsComputed = false;
  public BoringLayout.Metrics cachedMetrics;

  public TextMeasurer(@NotNull CharSequence text, @NotNull StyledTextPaint paint, int textDirection) {
    this.text = text;
    this.paint = paint;
    this.textDirection = textDirection;
  }

  public final BoringLayout.Metrics getMetrics() {
    if (!this.metricsComputed) {
      TextDirectionHeuristic heuristic = TextDirections.heuristicFor(this.textDirection);
      if (Build.VERSION.SDK_INT >= 33) {
        this.cachedMetrics = BoringLayoutApi33.create(this.text, this.paint, heuristic);
      } else {
        this.cachedMetrics = BoringLayoutCompat.create(this.text, this.paint, heuristic);
      }

      this.metricsComputed = true;
    }

    return this.cachedMetrics;
  }

  public final float getDesiredWidth() {
    float adjust;
    // NaN means the width has not been computed yet
    if (this.cachedDesiredWidth != this.cachedDesiredWidth) {
      BoringLayout.Metrics metrics = this.getMetrics();
      // Null metrics become -1, so the negative check below falls back to measuring the text
      // directly.
      float metricsWidth = metrics != null ? metrics.width : -1;
      if (metricsWidth < 0.0F) {
        metricsWidth = (float) Math.ceil(Layout.getDesiredWidth(this.text, 0, this.text.length(), this.paint));
      }

      adjust = metricsWidth;
      // Example: a width of 120 becomes 120.5 when there is a letter-spacing or tracking span or
      // the paint's spacing is nonzero; a width of 0 stays 0.
      if (metricsWidth != 0.0F) {
        CharSequence charSequence = this.text;
        if (charSequence instanceof Spanned && (StringResources.hasSpan((Spanned) charSequence, LetterSpacingSpan.class) || StringResources.hasSpan((Spanned) charSequence, TrackingSpan.class)) || this.paint.getLetterSpacing() != 0.0F) {
          adjust = metricsWidth + 0.5F;
        }
      }

      this.cachedDesiredWidth = adjust;
    }

    adjust = this.cachedDesiredWidth;
    return adjust;
  }
}
