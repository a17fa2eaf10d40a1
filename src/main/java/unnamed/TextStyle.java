/*
 * Mutable text style in which every attribute can be unset: int attributes use -1, object
 * attributes null, lineHeight Float.MAX_VALUE, and the two colors their own has-flags. mergeFrom
 * fills only the unset attributes of this style from another, so values already set here always
 * win. Merging several styles in turn gives the earliest one that sets an attribute precedence.
 */
package unnamed;

import android.text.Layout;

import androidx.media3.common.text.RubySpan;

public final class TextStyle {

    public Layout.Alignment alignmentOpposite;
    /**
     * fontColor is meaningful only while this is true, since a color of 0 can still be a real
     * value.
     */
    public boolean hasFontColor;

    public boolean hasStrokeColor;

    public Layout.Alignment alignment;
    public String fontFamily;
    public String languageTag;

    public RubySpan rubyText;
    /**
     * -1 marks each int attribute from here down as unset; mergeFrom depends on that value.
     */
    public int fontStyle = -1;
    public int fontWeight = -1;

    public int textCombineMode = -1;

    public int verticalType = -1;
    public int horizontalPosition = -1;

    public int underline = -1;

    public int textEmphasis = -1;

    public int fontSizeUnit = -1;
    /**
     * Read together with fontSizeUnit and treated as unset whenever fontSizeUnit is -1.
     */
    public float fontSize;
    /**
     * Float.MAX_VALUE, not -1, marks an unset line height.
     */
    public float lineHeight = Float.MAX_VALUE;

    public int fontColor;

    public int strokeColor;


    public final void mergeFrom(TextStyle other) {
        // A null source leaves the style unchanged.
        if (other == null) return;
        if (!this.hasStrokeColor && other.hasStrokeColor) {
            this.strokeColor = other.strokeColor;
            this.hasStrokeColor = true;
        }
        // Copies even when the source is also -1, which keeps it unset; for example this -1 and
        // other 1 gives 1, while this 0 and other 1 keeps 0.
        if (this.underline == -1) {
            this.underline = other.underline;
        }
        if (this.textEmphasis == -1) {
            this.textEmphasis = other.textEmphasis;
        }
        if (this.fontFamily == null && other.fontFamily != null) {
            this.fontFamily = other.fontFamily;
        }
        if (this.fontWeight == -1) {
            this.fontWeight = other.fontWeight;
        }
        if (this.fontStyle == -1) {
            this.fontStyle = other.fontStyle;
        }
        if (this.verticalType == -1) {
            this.verticalType = other.verticalType;
        }
        if (this.alignment == null && other.alignment != null) {
            this.alignment = other.alignment;
        }
        if (this.alignmentOpposite == null && other.alignmentOpposite != null) {
            this.alignmentOpposite = other.alignmentOpposite;
        }
        if (this.horizontalPosition == -1) {
            this.horizontalPosition = other.horizontalPosition;
        }
        // Size and unit move as a pair, so a copied size never combines with this style's own
        // unit.
        if (this.fontSizeUnit == -1) {
            this.fontSizeUnit = other.fontSizeUnit;
            this.fontSize = other.fontSize;
        }
        if (this.rubyText == null) {
            this.rubyText = other.rubyText;
        }
        if (this.lineHeight == Float.MAX_VALUE) {
            this.lineHeight = other.lineHeight;
        }
        if (!this.hasFontColor && other.hasFontColor) {
            this.fontColor = other.fontColor;
            this.hasFontColor = true;
        }
        // Unlike its neighbours this check also requires the source to be set, with the same end
        // result.
        if (this.textCombineMode == -1 && other.textCombineMode != -1) {
            this.textCombineMode = other.textCombineMode;
        }
    }
}
