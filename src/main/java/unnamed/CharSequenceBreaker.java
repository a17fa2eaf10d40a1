/*
 * Finds break positions in a text measured with one paint. It searches forward from a start index
 * or backward from an end index, always bounded by the full text length.
 */
package unnamed;

import android.text.TextPaint;

import org.jetbrains.annotations.NotNull;

public final class CharSequenceBreaker extends BaseComponent {
  @NotNull
  public final CharSequence text;
  @NotNull
  public final TextPaint paint;

  public CharSequenceBreaker(@NotNull CharSequence text, @NotNull TextPaint paint) {
    super(13);
    this.text = text;
    this.paint = paint;
  }

  @Override
  public final int readNextIndex(int startIndex) {
    int length = text.length();
    return CompatUtils.nextBreakIndex(paint, text, length, startIndex);
  }

  @Override
  public final int readIndexFrom(int endIndex) {
    int length = text.length();
    return LineBreakHelper.previousBreakIndex(paint, text, length, endIndex);
  }
}
