package unnamed

import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

/**
 * Merges the fields of another paragraph style onto [base] (ParagraphStyle.merge): a field that is
 * set (not Unspecified, not null) wins, an unset one keeps the base's value. When nothing changes,
 * [base] itself is returned.
 */
object ParagraphStyleMerger {

    fun merge(
        base: ParagraphStyle,
        textAlign: TextAlign,
        textDirection: TextDirection,
        lineHeight: TextUnit,
        textIndent: TextIndent?,
        platformStyle: ParagraphStyleSettings?,
        lineHeightStyle: LineHeightStyle?,
        lineBreak: LineBreak,
        hyphens: Hyphens,
        textMotion: TextMotion?
    ): ParagraphStyle {
        val merged = ParagraphStyle(
            textAlign = if (textAlign != TextAlign.Unspecified) textAlign else base.textAlign,
            textDirection = if (textDirection != TextDirection.Unspecified) textDirection else base.textDirection,
            lineHeight = if (lineHeight.isUnspecified) base.lineHeight else lineHeight,
            textIndent = textIndent ?: base.textIndent,
            platformStyle = platformStyle ?: base.platformStyle,
            lineHeightStyle = lineHeightStyle ?: base.lineHeightStyle,
            lineBreak = if (lineBreak != LineBreak.Unspecified) lineBreak else base.lineBreak,
            hyphens = if (hyphens != Hyphens.Unspecified) hyphens else base.hyphens,
            textMotion = textMotion ?: base.textMotion
        )
        return if (merged == base) base else merged
    }
}
