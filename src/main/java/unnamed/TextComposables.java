package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * styledText in its compiled form, for Kotlin code in compiled Compose form (a Kotlin caller can't
 * pass the composer to a composable itself).
 */
public final class TextComposables {
    private TextComposables() {
    }

    public static void text(String text, Modifier modifier, long color, int overflow, boolean softWrap, int maxLines,
            Function1<? super TextLayoutResult, Unit> onTextLayout, TextStyle style, Composer composer, int changed,
            int defaults) {
        StyledTextKt.styledText(text, modifier, color, overflow, softWrap, maxLines, onTextLayout, style, composer,
                changed, defaults);
    }
}
