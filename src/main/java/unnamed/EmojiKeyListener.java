/*
 * Wraps another KeyListener so that the delete and forward-delete keys first go to EmojiCompat.
 * EmojiCompat can then remove a whole emoji span at once. If it handles the key, the meta state is
 * adjusted and the event is consumed; every other key and callback goes straight to the delegate.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener mDelegate;
    public final State mState = new State();

    public EmojiKeyListener(KeyListener keyListener) {
        this.mDelegate = keyListener;
    }

    @Override // android.text.method.KeyListener
    public final int getInputType() {
        return this.mDelegate.getInputType();
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyDown(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        // 67 is KEYCODE_DEL, 112 is KEYCODE_FORWARD_DEL
        boolean handled = keyCode != 67 ? keyCode != 112 ? false : EmojiCompat.handleOnKeyDown(editable, keyCode, keyEvent) : EmojiCompat.handleOnKeyDown(editable, keyCode, keyEvent);
        // The meta key state is reset only after EmojiCompat has changed the text itself, matching
        // what a normal key press would do.
        if (handled) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        if (handled) {
            return true;
        }
        // The delegate receives the key when it is not a delete key or when EmojiCompat declined
        // it, so ordinary editing still works.
        return this.mDelegate.onKeyDown(view, editable, keyCode, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyUp(View view, Editable editable, int keyCode, KeyEvent keyEvent) {
        // Key-up events are not intercepted, so EmojiCompat affects key-down handling only.
        return this.mDelegate.onKeyUp(view, editable, keyCode, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final void clearMetaKeyState(View view, Editable editable, int states) {
        this.mDelegate.clearMetaKeyState(view, editable, states);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.mDelegate.onKeyOther(view, editable, keyEvent);
    }

    public static final class State {
    }
}
