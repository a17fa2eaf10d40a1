/*
 * An interface through which an input connection reports composition, batch edits, selection
 * changes, cursor anchor info and extracted text.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.ExtractedText;

import org.jetbrains.annotations.NotNull;

public interface InputConnectionListener2 {
    void beginBatchEdit();

    void finishComposing();

    boolean isComposing();

    void onCursorAnchorInfo(@NotNull CursorAnchorInfo cursorAnchorInfo);

    void onExtractedText(int i, @NotNull ExtractedText extractedText);

    void setSelection(int i, int i2, int i3, int i4);
}
