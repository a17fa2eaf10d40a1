package unnamed;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.ExtractedText;

import org.jetbrains.annotations.NotNull;

public interface InputConnectionListener {

    /**
     * Report the character offset of the current selection.
     */
    public void updateSelection2(int selStart, int selEnd, int composingStart, int composingEnd);

    /**
     * Whether a batch edit is in progress.
     */
    public boolean isBatchEditing();

    /**
     * Begin a series of editing operations.
     */
    public void beginBatchEdit();

    /**
     * End a series of editing operations.
     */
    public void endBatchEdit();

    /**
     * Report the updated extracted text to the input method.
     */
    public void updateExtractedText2(
            int token,
            @NotNull ExtractedText extractedText
    );

    /**
     * Report the updated cursor anchor info to the input method.
     */
    public void updateCursorAnchorInfo2(@NotNull CursorAnchorInfo cursorAnchorInfo);

    void requestCursorUpdates();
}
