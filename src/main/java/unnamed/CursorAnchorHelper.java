/*
 * Adds to a CursorAnchorInfo builder the bounds of every text line that the vertical span of a
 * rectangle touches. For each line, left and right come from the layout result and top and bottom
 * from its MultiParagraph.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.TextLayoutResult;

import org.jetbrains.annotations.NotNull;

public final class CursorAnchorHelper {
    @NotNull
    public static final CursorAnchorInfo.Builder buildCursorAnchorInfo(@NotNull CursorAnchorInfo.Builder builder, @NotNull TextLayoutResult textLayoutResult, @NotNull Rect2 rect2) {
        // An empty rectangle adds no bounds, and the builder is returned unchanged.
        if (!rect2.isEmpty()) {
            int firstLine = textLayoutResult.getMultiParagraph().getLineForVerticalPosition(rect2.top);
            float f = rect2.bottom;
            MultiParagraph value = textLayoutResult.getMultiParagraph();
            int lastLine = value.getLineForVerticalPosition(f);
            if (firstLine <= lastLine) {
                while (true) {
                    float lineRight = textLayoutResult.getLineRight(firstLine);
                    float lineTop = value.getLineTop(firstLine);
                    float lineLeft = textLayoutResult.getLineLeft(firstLine);
                    float lineBottom = value.getLineBottom(firstLine);
                    CursorAnchorInfoCompat.addVisibleLineBounds(builder, lineLeft, lineTop, lineRight, lineBottom);
                    if (firstLine == lastLine) {
                        break;
                    }
                    firstLine++;
                }
            }
        }
        return builder;
    }
}
