/*
 * TextWatcher that runs EmojiCompat over newly typed text in an EditText. When EmojiCompat has
 * loaded, it processes just the changed range. While EmojiCompat is still loading, the watcher
 * registers one reusable init callback, which later reprocesses the whole text and restores the
 * selection. Only onTextChanged does work.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * Always false here, so processing depends on EmojiCompat.isConfigured().
     */
    public final boolean forceEnabled;
    public EmojiLoadCallback emojiCallback;
    /**
     * Starts true, and onTextChanged does nothing while it is false.
     */
    public boolean enabled;

    public EmojiTextWatcher(EditText editText) {
        super();
        this.editText = editText;
        this.forceEnabled = false;
        this.enabled = true;
    }

    public static void updateEditText(EditText editText, int modelOutdatedCode) {
        // Only code 1 triggers work, and only for a non-null EditText that is still attached to a
        // window.
        if (modelOutdatedCode == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            // The selection is saved before processing and put back after it, so the cursor stays
            // where the user left it.
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat compat = EmojiCompat.get();
            int length;
            if (editable == null) {
                length = 0;
            } else {
                length = editable.length();
            }
            compat.process(editable, 0, length);
            // If both ends are valid, the range is restored; if only one end is valid, a collapsed
            // cursor is placed there; if neither is valid, the selection is left alone.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText = this.editText;
        // Skips layout-editor previews, edits that remove more characters than they add, and text
        // that cannot carry spans.
        if (!editText.isInEditMode() && this.enabled && ((this.forceEnabled || EmojiCompat.isConfigured()) && before <= count && charSequence instanceof Spannable)) {
            int loadStrategy = EmojiCompat.get().getLoadState();
            // Load state 0 is loading and 3 is default; both fall through to register the
            // callback. State 1 is succeeded and processes only the inserted range, from start to
            // start + count. Any other state, such as failed, returns.
            if (loadStrategy != 0) {
                if (loadStrategy == 1) {
                    Spannable spannable = (Spannable) charSequence;
                    EmojiCompat.get().process(spannable, start, start + count);
                    return;
                } else if (loadStrategy != 3) {
                    return;
                }
            }
            EmojiCompat compat = EmojiCompat.get();
            // One callback instance is reused across all text changes.
            if (this.emojiCallback == null) {
                this.emojiCallback = new EmojiLoadCallback(editText);
            }
            compat.registerInitCallback(this.emojiCallback);
        }
    }

    public static final class EmojiLoadCallback extends EmojiCompat.InitCallback {
        /**
         * The reference is weak, so a pending callback does not keep the EditText alive; a cleared
         * reference reaches updateEditText as null and is ignored.
         */
        public final WeakReference editTextRef;

        public EmojiLoadCallback(EditText editText) {
            this.editTextRef = new WeakReference(editText);
        }

        @Override
        public final void onInitialized() {
            EmojiTextWatcher.updateEditText((EditText) this.editTextRef.get(), 1);
        }
    }
}
