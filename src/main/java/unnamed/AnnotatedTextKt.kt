/*
 * A composable turns an Android Spanned carrying Annotation spans into a Compose AnnotatedString
 * and shows it. Every annotation becomes a string annotation over the same range. A "link"
 * annotation also gets the style argument's span style, and a "textStyle" annotation gets the
 * typography style named by its value. With onClick, taps on link ranges pass that annotation's
 * value to the callback; without it, plain Text is shown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.Text
import android.text.Annotation
import android.text.Spanned
import androidx.compose.ui.Modifier
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

@Composable
fun annotatedText(
  spannedText: Spanned,
  modifier: Modifier = Modifier,
  style: TextStyle = LocalAppTypography.current.labelS.copy(color = LocalAppColors.current.text),
  onClick: ((String) -> Unit)? = null
) {
  // Only link ranges use the style argument, so by default they show in labelS with the app text
  // colour.
  val linkStyle = style.spanStyle
  val annotatedString = buildAnnotatedString {
    // The plain text is appended first so that span offsets from the Spanned index the built
    // string one to one.
    append(spannedText.toString())
    spannedText.getSpans(
      0,
      spannedText.length,
      Annotation::class.java
    ).forEach {
      val start = spannedText.getSpanStart(it)
      val end = spannedText.getSpanEnd(it)
      addStringAnnotation(it.key, it.value, start, end)
      if (it.key == "link") {
        addStyle(linkStyle, start, end)
      } else if (it.key == "textStyle") {
        // Any unknown name falls back to the ambient text style; for example, the value "heading5"
        // gets LocalTextStyle's span style.
        val textStyle = when (it.value) {
          "bodyXs" -> LocalAppTypography.current.bodyXs.spanStyle
          "heading1" -> LocalAppTypography.current.heading1.spanStyle
          "heading2" -> LocalAppTypography.current.heading2.spanStyle
          "heading3" -> LocalAppTypography.current.heading3.spanStyle
          "heading4" -> LocalAppTypography.current.heading4.spanStyle
          "labelL" -> LocalAppTypography.current.labelL.spanStyle
          "labelM" -> LocalAppTypography.current.labelM.spanStyle
          "labelS" -> LocalAppTypography.current.labelS.spanStyle
          "labelXs" -> LocalAppTypography.current.labelXs.spanStyle
          "bodyL" -> LocalAppTypography.current.bodyL.spanStyle
          "bodyM" -> LocalAppTypography.current.bodyM.spanStyle
          "bodyS" -> LocalAppTypography.current.bodyS.spanStyle
          else -> LocalTextStyle.current.spanStyle
        }
        addStyle(textStyle, start, end)
      }
    }
  }
  if (onClick != null) {
    // The whole text is drawn in bodyS on both branches, whatever style is passed.
    val bodyStyle = LocalAppTypography.current.bodyS
    // The handler is rebuilt only when the annotated string or onClick changes, with keys compared
    // by equality.
    val onTextClick: (Int) -> Unit = remember(annotatedString, onClick) {
      { offset ->
        annotatedString.getStringAnnotations("link", offset, offset).firstOrNull()?.let { range ->
          onClick(range.item)
        }
      }
    }
    ClickableText(
      text = annotatedString,
      modifier = modifier,
      style = bodyStyle,
      onClick = onTextClick
    )
  } else {
    Text(
      text = annotatedString,
      modifier = modifier,
      style = LocalAppTypography.current.bodyS
    )
  }
}
