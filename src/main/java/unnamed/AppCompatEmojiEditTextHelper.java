/*
 * Adds emoji support to an EditText by wrapping its key listener and input connection in
 * emoji-aware versions and by toggling the emoji text watcher held by an EmojiHelper.
 * loadAttributes reads an enabled flag from styled attributes and passes it to setEmojiEnabled.
 * setEmojiEnabled first detaches the watcher's registered EmojiCompat init callback and then flips
 * the flag. When enabling, it also reprocesses the current text using EmojiCompat's current load
 * state.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AppCompatEmojiEditTextHelper {
    @NonNull
    public final EditText editText;
    @NonNull
    public final EmojiHelper helper;

    public AppCompatEmojiEditTextHelper(@NonNull EditText editText) {
        this.editText = editText;
        this.helper = new EmojiHelper(editText);
    }

    /**
     * Number key listeners and listeners that are already EmojiKeyListeners come back unchanged,
     * and null stays null. Any other listener is wrapped once, so repeated calls never nest
     * wrappers.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            if (!(keyListener instanceof EmojiKeyListener)) {
                if (keyListener == null) {
                    keyListener = null;
                } else if (!(keyListener instanceof NumberKeyListener)) {
                    keyListener = new EmojiKeyListener(keyListener);
                }
            }
        }
        return keyListener;
    }

    /**
     * A non-null delegate is wrapped in an EmojiInputConnection bound to the helper's EditText
     * unless it already is one. A null delegate yields null.
     */
    public final EmojiInputConnection createInputConnection(InputConnection delegate, @NonNull EditorInfo editorInfo) {
        EmojiHelper emojiHelper = this.helper;
        if (delegate == null) {
            delegate = null;
        } else {
            EmojiHelper.Holder holder = emojiHelper.holder;
            if (!(delegate instanceof EmojiInputConnection)) {
                delegate = new EmojiInputConnection(holder.editText, delegate, editorInfo);
            }
        }
        return (EmojiInputConnection) delegate;
    }

    public final void loadAttributes(AttributeSet attributeSet, int i2) {
        boolean z;
        // Attribute index 14 of StyleableAttrIds.drawerAttrs supplies the enabled flag; when that
        // attribute is absent, emoji support defaults to on.
        TypedArray obtainStyledAttributes = this.editText.getContext().obtainStyledAttributes(attributeSet, StyleableAttrIds.drawerAttrs, i2, 0);
        try {
            z = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : true;
        } finally {
            // Recycling in finally returns the TypedArray even when reading the attribute throws.
            obtainStyledAttributes.recycle();
        }
        setEmojiEnabled(z);
    }

    public final void setEmojiEnabled(boolean z) {
        EmojiTextWatcher watcher = this.helper.holder.watcher;
        // Calling with the value the watcher already has does nothing, so no callback is removed
        // and no text is reprocessed.
        if (watcher.enabled != z) {
            if (watcher.initCallback != null) {
                EmojiCompat emojiCompat = EmojiCompat.get();
                EmojiTextWatcher.InitCallbackImpl initCallback = watcher.initCallback;
                Preconditions.checkNotNull(initCallback, "initCallback cannot be null");
                // EmojiCompat's init callback list is guarded by its write lock, so the removal
                // holds that lock and releases it in finally.
                ReentrantReadWriteLock lock = emojiCompat.mInitLock;
                lock.writeLock().lock();
                try {
                    emojiCompat.mInitCallbacks.remove(initCallback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            watcher.enabled = z;
            // Only enabling triggers reprocessing; disabling leaves the text already in the field
            // as it is.
            if (z) {
                int loadState = EmojiCompat.get().getLoadState();
                EmojiTextWatcher.processTextOnEnablingEvent(watcher.editText, loadState);
            }
        }
    }
}
