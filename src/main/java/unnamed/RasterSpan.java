/*
 * An abstract ReplacementSpan that sizes a CodepointReader's glyph to the text height of the
 * paint. getSize measures the paint's ascent-to-descent height and divides it by the glyph height
 * from the metadata to get a scale. It then returns the glyph width times that scale. Scale and
 * width are kept in public fields after each call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public abstract class RasterSpan extends ReplacementSpan {
    /**
     * Reused on every getSize call rather than allocated each time.
     */
    public final Paint.FontMetricsInt metrics = new Paint.FontMetricsInt();
    /**
     * Stays -1 until getSize has run once.
     */
    public short width = -1;
    /**
     * Stays 1 until getSize has run once.
     */
    public float  scale = 1;
    @NonNull
    public final  CodepointReader rasterizer;

    public RasterSpan(@NonNull CodepointReader rasterizer) {
        Checks.requireNonNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final int getSize(
        @NonNull Paint paint,
        @SuppressLint("UnknownNullness") CharSequence text,
        int start,
        int end,
        Paint.FontMetricsInt fm
    ) {
        Paint.FontMetricsInt metrics = this.metrics;

        paint.getFontMetricsInt(metrics);

        // Ascent is negative, so ascent -40 and descent 10 give a height of 50.
        int textHeight = Math.abs(metrics.descent - metrics.ascent);

        float desiredFontHeight = 1.0f * textHeight;

        // Slot 14 of the glyph metadata is read as the glyph height, slot 12 as its width.
        GlyphMetadata heightData = rasterizer.getMetadata();
        // A zero offset means the field is absent, and the height is then read as 0.
        int heightOffset = heightData.fieldOffset(14);
        // Text height 50 and glyph height 100 give a scale of 0.5.
        this.scale = desiredFontHeight
            / (heightOffset != 0 ? heightData.buffer.getShort(heightOffset + heightData.position) : (short) 0);

        GlyphMetadata lineData = rasterizer.getMetadata();
        int lineOffset = lineData.fieldOffset(14);
        if (lineOffset != 0) {
            lineData.buffer.getShort(lineOffset + lineData.position);
        }

        GlyphMetadata widthData = rasterizer.getMetadata();
        int widthOffset = widthData.fieldOffset(12);
        // Glyph width 80 at scale 0.5 gives 40; the int cast truncates toward zero.
        short width = this.width = (short) (int) ((widthOffset != 0
            ? widthData.buffer.getShort(widthOffset + widthData.position)
            : (short) 0) * this.scale);

        // fm can be null. When given, it receives the paint's own metrics, so the span keeps the
        // line height of the text.
        if (fm != null) {
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }

        return width;
    }
}
