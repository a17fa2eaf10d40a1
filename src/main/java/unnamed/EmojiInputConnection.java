/*
 * Wraps an InputConnection so that deleting text around the cursor removes whole emoji rather than
 * part of one. Each delete override first asks the nested Deleter to handle the request against
 * the EditText's editable text. When the Deleter returns false, the wrapped connection receives
 * the request unchanged. The Deleter acts only on a collapsed cursor: it turns the before and
 * after lengths into a char range, either directly or by walking code points, grows that range to
 * cover every EmojiSpan it touches, and deletes the result inside a batch edit. The constructor
 * also lets EmojiCompat update the EditorInfo when EmojiCompat is configured.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiSpan;

/**
 * Wrapper InputConnection that widens deleteSurroundingText and
 * deleteSurroundingTextInCodePoints to every {@link EmojiSpan} the deleted range touches.
 */

public final class EmojiInputConnection extends InputConnectionWrapper {

    public final TextView textView;

    public final Deleter deleter;

    public static final class Deleter {

        /**
         * Returns true only when it deleted text itself. It returns false for null arguments,
         * negative lengths, no cursor, a non-empty selection, unpaired surrogates in code-point
         * mode, or a range with no EmojiSpan. Example: with the cursor at 5 behind an emoji span
         * 3..5, beforeLength 1 gives the range 4..5, which is widened to 3..5.
         */
        public static boolean delete(@NonNull InputConnection inputConnection
                ,@NonNull Editable content, int beforeLength,
                int afterLength, boolean operateInCodePoints) {
            if (content == null || inputConnection == null || beforeLength < 0 || afterLength < 0) {
                return false;
            }

            int start = Selection.getSelectionStart(content);
            int end = Selection.getSelectionEnd(content);
            if (start == -1 || end == -1 || start != end) {
                return false;
            }

            if (operateInCodePoints) {
                start = findStartIndex(content, start, beforeLength);
                end = findEndIndex(content, end, afterLength);
                if (start == -1 || end == -1) {
                    return false;
                }
            } else {
                // In char mode the range is clamped to the text bounds, whereas code-point mode
                // can fail outright.
                start = Math.max(start - beforeLength, 0);
                end = Math.min(end + afterLength, content.length());
            }

            EmojiSpan[] emojiSpans = content.getSpans(start, end, EmojiSpan.class);
            // With no EmojiSpan in range the deletion is left to the wrapped connection.
            if (emojiSpans == null || emojiSpans.length <= 0) {
                return false;
            }

            for (EmojiSpan emojiSpan : emojiSpans) {
                int spanStart = content.getSpanStart(emojiSpan);
                int spanEnd = content.getSpanEnd(emojiSpan);
                start = Math.min(spanStart, start);
                end = Math.max(spanEnd, end);
            }
            start = Math.max(start, 0);
            end = Math.min(end, content.length());
            // The delete sits inside one batch edit, so the input method receives a single
            // combined update.
            inputConnection.beginBatchEdit();
            content.delete(start, end);
            inputConnection.endBatchEdit();
            return true;
        }

        /**
         * Walks left from the cursor counting code points. A low surrogate followed, to its left,
         * by a high surrogate counts as one code point. Running into the text start simply stops
         * at 0, so asking for more code points than exist deletes to the start. Returns -1 for
         * invalid arguments or an unpaired surrogate.
         */
        private static int findStartIndex(@NonNull Editable content, int selectionStart,
                int numCodePoints) {
            if (selectionStart < 0 || content.length() < selectionStart || numCodePoints < 0) {
                return -1;
            }

            int left = selectionStart;
            int skippedCodePoints = 0;
            boolean previousSurrogate = false;
            while (skippedCodePoints != numCodePoints) {
                if (--left < 0) {
                    if (previousSurrogate) { // low surrogate at the start without its high surrogate
                        return -1;
                    } else {
                        left = 0;
                        break;
                    }
                }

                char chr = content.charAt(left);
                if (previousSurrogate) {
                    if (!Character.isHighSurrogate(chr)) { // low surrogate without its high surrogate
                        return -1;
                    } else {
                        skippedCodePoints++;
                        previousSurrogate = false;
                    }
                } else { // not inside a surrogate pair yet
                    if (Character.isSurrogate(chr)) {
                        if (Character.isHighSurrogate(chr)) { // a high surrogate without its low surrogate
                            return -1;
                        }
                        
                        previousSurrogate = true;
                    } else {
                        skippedCodePoints++;
                    }
                }
            }
            return left;
        }

        /**
         * Mirrors findStartIndex but walks right, stopping at the text end when characters run
         * out. Example: for "a" followed by a surrogate pair, with the cursor at 0 and
         * numCodePoints 2, it returns 3.
         */
        private static int findEndIndex(@NonNull Editable content, int selectionEnd,
                int numCodePoints) {
            if (selectionEnd < 0 || content.length() < selectionEnd || numCodePoints < 0) {
                return -1;
            }

            int right = selectionEnd;
            int skippedCodePoints = 0;
            boolean previousSurrogate = false;
            while (skippedCodePoints != numCodePoints) {
                if (right >= content.length()) {
                    if (previousSurrogate) { // high surrogate at the end without its low surrogate
                        return -1;
                    } else {
                        break;
                    }
                }

                char chr = content.charAt(right);
                if (previousSurrogate) {
                    if (!Character.isLowSurrogate(chr)) { // high surrogate without its low surrogate
                        return -1;
                    } else {
                        skippedCodePoints++;
                        right++;
                        previousSurrogate = false;
                    }
                } else { // not inside a surrogate pair yet
                    if (Character.isSurrogate(chr)) {
                        if (Character.isLowSurrogate(chr)) { // a low surrogate without its high surrogate
                            return -1;
                        }

                        previousSurrogate = true;
                        right++;
                    } else {
                        skippedCodePoints++;
                        right++;
                    }
                }
            }
            return right;
        }
    }

    public EmojiInputConnection(@NonNull EditText editText,
            @NonNull InputConnection inputConnection,  @NonNull EditorInfo editorInfo) {
        // Passing false makes the wrapper non-mutable, so its target cannot be replaced later.
        super(inputConnection, false);
        textView = editText;
        deleter = new Deleter();
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get()
                    .updateEditorInfo(editorInfo);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLcin, int afterLcin) {
        // The || short-circuits, so the wrapped connection is called only when the Deleter deleted
        // nothing, and one request never deletes twice.
        return deleter.delete(this, textView.getEditableText(), beforeLcin, afterLcin, false)
                || super.deleteSurroundingText(beforeLcin, afterLcin);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLcin, int afterLcin) {
        return deleter.delete(this, textView.getEditableText(), beforeLcin, afterLcin, true)
                || super.deleteSurroundingTextInCodePoints(beforeLcin, afterLcin);
    }
}
