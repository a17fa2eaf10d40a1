/*
 * Wraps an InputConnection so it can be closed once and then ignored. Each forwarding method reads
 * delegate into a local, calls it when present, and otherwise returns a neutral result: false, 0,
 * null, an empty string or an empty ExtractedText. closeConnection is the only method here that
 * clears delegate: it closes the wrapped connection, drops the reference and then runs onClose.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public class CloseableInputConnection implements InputConnection {

    /**
     * Null after closing, which switches every forwarding method to its fallback. It is public and
     * not final, so assigning a new connection from outside resumes forwarding and lets a later
     * closeConnection close it and run onClose again.
     */
    public InputConnection delegate;

    @NotNull
    public final Function0 onClose;

    public CloseableInputConnection(@NotNull InputConnection delegate, @NotNull Function0 onClose) {
        this.onClose = onClose;
        this.delegate = delegate;
    }

    /**
     * Closes exactly the connection passed in; closeConnection hands it the current delegate
     * before dropping the reference, so the wrapped connection is told it is closed.
     */
    public final void closeDelegate(@NotNull InputConnection inputConnection) {
        inputConnection.closeConnection();
    }

    @Override
    public final boolean beginBatchEdit() {
        // Reading the field once keeps the null check and the call on the same reference; every
        // method below follows this pattern, and each boolean method returns false when closed.
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.beginBatchEdit() : false;
    }

    @Override
    public final boolean clearMetaKeyStates(int states) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.clearMetaKeyStates(states) : false;
    }

    /**
     * A second call finds delegate null and returns at once, so the wrapped connection is not
     * closed twice and onClose does not run twice. Because delegate is cleared before onClose
     * runs, anything onClose calls on this wrapper already gets the fallback results.
     */
    @Override
    public final void closeConnection() {
        InputConnection inputConnection = this.delegate;
        if (inputConnection != null) {
            if (inputConnection != null) {
                closeDelegate(inputConnection);
                this.delegate = null;
            }
            this.onClose.invoke();
        }
    }

    @Override
    public final boolean commitCompletion(CompletionInfo completionInfo) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.commitCompletion(completionInfo) : false;
    }

    @Override
    public final boolean commitContent(@NotNull InputContentInfo inputContentInfo, int i, Bundle bundle) {
        InputConnection inputConnection = this.delegate;
        // The content, flags and options pass through unchanged; once closed, nothing is committed
        // and false is reported to the caller.
        return inputConnection != null ? inputConnection.commitContent(inputContentInfo, i, bundle) : false;
    }

    @Override
    public final boolean commitCorrection(CorrectionInfo correctionInfo) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.commitCorrection(correctionInfo) : false;
    }

    @Override
    public final boolean commitText(CharSequence charSequence, int i) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.commitText(charSequence, i) : false;
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.deleteSurroundingText(i, i2) : false;
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.deleteSurroundingTextInCodePoints(i, i2) : false;
    }

    @Override
    public final boolean endBatchEdit() {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.endBatchEdit() : false;
    }

    @Override
    public final boolean finishComposingText() {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.finishComposingText() : false;
    }

    @Override
    public final int getCursorCapsMode(int i) {
        InputConnection inputConnection = this.delegate;
        // 0 reports no capitalization mode flags when there is no connection.
        return inputConnection != null ? inputConnection.getCursorCapsMode(i) : 0;
    }

    @Override
    @NotNull
    public final ExtractedText getExtractedText(ExtractedTextRequest extractedTextRequest, int i) {
        ExtractedText extractedText;
        InputConnection inputConnection = this.delegate;
        // An empty ExtractedText replaces null both when closed and when the delegate itself
        // returns null, so callers relying on the NotNull annotation never see null.
        if (inputConnection != null && (extractedText = inputConnection.getExtractedText(extractedTextRequest, i)) != null) {
            return extractedText;
        }
        return new ExtractedText();
    }

    @Override
    public final Handler getHandler() {
        InputConnection inputConnection = this.delegate;
        // Null when closed, so callers cannot assume a handler to post to.
        return inputConnection != null ? inputConnection.getHandler() : null;
    }

    @Override
    @NotNull
    public final CharSequence getSelectedText(int i) {
        CharSequence selectedText;
        InputConnection inputConnection = this.delegate;
        // An empty string likewise stands in for null, whether the wrapper is closed or the
        // delegate returned null.
        return (inputConnection == null || (selectedText = inputConnection.getSelectedText(i)) == null) ? "" : selectedText;
    }

    /**
     * Unlike the selected-text method, this method and the next return null when closed, so
     * callers must still check for null.
     */
    @Override
    public final CharSequence getTextAfterCursor(int i, int i2) {
        InputConnection inputConnection = this.delegate;
        if (inputConnection != null) {
            return inputConnection.getTextAfterCursor(i, i2);
        }
        return null;
    }

    @Override
    public final CharSequence getTextBeforeCursor(int i, int i2) {
        InputConnection inputConnection = this.delegate;
        if (inputConnection != null) {
            return inputConnection.getTextBeforeCursor(i, i2);
        }
        return null;
    }

    @Override
    public final boolean performContextMenuAction(int i) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.performContextMenuAction(i) : false;
    }

    @Override
    public final boolean performEditorAction(int i) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.performEditorAction(i) : false;
    }

    @Override
    public final boolean performPrivateCommand(String str, Bundle bundle) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.performPrivateCommand(str, bundle) : false;
    }

    @Override
    public final boolean reportFullscreenMode(boolean z) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.reportFullscreenMode(z) : false;
    }

    @Override
    public final boolean requestCursorUpdates(int cursorUpdateMode) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.requestCursorUpdates(cursorUpdateMode) : false;
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent keyEvent) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.sendKeyEvent(keyEvent) : false;
    }

    @Override
    public final boolean setComposingRegion(int i, int i2) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.setComposingRegion(i, i2) : false;
    }

    @Override
    public final boolean setComposingText(CharSequence charSequence, int i) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.setComposingText(charSequence, i) : false;
    }

    @Override
    public final boolean setSelection(int i, int i2) {
        InputConnection inputConnection = this.delegate;
        return inputConnection != null ? inputConnection.setSelection(i, i2) : false;
    }
}
