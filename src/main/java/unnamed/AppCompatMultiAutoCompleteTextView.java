/*
 * MultiAutoCompleteTextView that adds support-style tinting of its background and compound
 * drawables, emoji-aware key input and input connections, and a drop-down background set from the
 * theme. The constructor prepares the context, reads the popup background attribute, and then
 * creates the background, text and emoji helpers. Later overrides notify those helpers whenever
 * the background, compound drawables, drawable state or text appearance change. Key listeners set
 * after construction go through the emoji helper's wrapper, and the input connection it returns
 * wraps the framework one.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.NonNull;

public final class AppCompatMultiAutoCompleteTextView extends MultiAutoCompleteTextView {
    /**
     * Index 0 of the typed array read in the constructor corresponds to this single attribute.
     */
    public static final int[] ATTRS = {android.R.attr.popupBackground};
    public final BackgroundTintHelper backgroundHelper;
    @NonNull
    public final EmojiEditTextHelper emojiHelper;
    public final TextViewHelper textHelper;

    public AppCompatMultiAutoCompleteTextView(@NonNull Context context, AttributeSet attributeSet) {
        // prepare runs inside the super(...) argument because no statement may come before the
        // superclass constructor.
        super(prepare(context), attributeSet, 2130968648);
        ThemeVerifier.verify(this, getContext());
        TypedArrayWrapper attributes = TypedArrayWrapper.obtain(getContext(), attributeSet, ATTRS, 2130968648, 0);
        // The drop-down background is replaced only when the attribute is present; otherwise the
        // default is kept.
        if (attributes.array.hasValue(0)) {
            setDropDownBackgroundDrawable(attributes.getDrawable(0));
        }
        attributes.recycle();
        // The framework View constructor can call overrides such as setBackgroundDrawable before
        // these fields are assigned, which is why those overrides test the helpers for null.
        BackgroundTintHelper background = new BackgroundTintHelper(this);
        this.backgroundHelper = background;
        background.loadFromAttributes(attributeSet, 2130968648);
        TextViewHelper text = new TextViewHelper(this);
        this.textHelper = text;
        text.loadFromAttributes(attributeSet, 2130968648);
        // Applying the tints once after loading means drawables declared in XML are tinted from
        // the start.
        text.applyCompoundDrawablesTints();
        EmojiEditTextHelper emojiEditTextHelper = new EmojiEditTextHelper(this);
        this.emojiHelper = emojiEditTextHelper;
        emojiEditTextHelper.loadAttributes(attributeSet, 2130968648);
        KeyListener keyListener = getKeyListener();
        // A NumberKeyListener is left unwrapped.
        if (!(keyListener instanceof NumberKeyListener)) {
            // TextView.setKeyListener resets the input type and the focusable and clickable flags,
            // so they are saved here and restored after a new wrapper is installed.
            boolean isFocusable = isFocusable();
            boolean isClickable = isClickable();
            boolean isLongClickable = isLongClickable();
            int inputType = getInputType();
            KeyListener wrappedListener = emojiEditTextHelper.wrapKeyListener(keyListener);
            if (wrappedListener != keyListener) {
                // Calling super bypasses this class's setKeyListener override, which would wrap
                // the listener a second time.
                super.setKeyListener(wrappedListener);
                // setRawInputType restores the input type without replacing the key listener that
                // was just set.
                setRawInputType(inputType);
                setFocusable(isFocusable);
                setClickable(isClickable);
                setLongClickable(isLongClickable);
            }
        }
    }

    /**
     * Static so it can be called in the super(...) argument. It returns the same context it
     * receives.
     */
    private static Context prepare(Context context) {
        TintContext.prepare(context);
        return context;
    }

    @Override
    public final void drawableStateChanged() {
        // Tints are reapplied after the state change so that state-dependent tint lists follow the
        // new drawable state.
        super.drawableStateChanged();
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.applySupportBackgroundTint();
        }
        TextViewHelper text = this.textHelper;
        if (text != null) {
            text.applyCompoundDrawablesTints();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            return helper.getSupportBackgroundTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            return helper.getSupportBackgroundTintMode();
        }
        return null;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        // No null check: this relies on textHelper, which is set once construction finishes.
        return this.textHelper.getCompoundDrawableTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.textHelper.getCompoundDrawableTintMode();
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);
        // The editor info is updated from the framework connection before the emoji helper wraps
        // that connection.
        Coroutines.updateEditorInfo(onCreateInputConnection, editorInfo, this);
        return this.emojiHelper.createInputConnection(onCreateInputConnection, editorInfo);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // The helper is notified after the superclass has stored the new drawable.
        super.setBackgroundDrawable(drawable);
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawables(drawable, drawable2, drawable3, drawable4);
        TextViewHelper text = this.textHelper;
        if (text != null) {
            text.applyCompoundDrawablesTints();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        super.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
        TextViewHelper text = this.textHelper;
        if (text != null) {
            text.applyCompoundDrawablesTints();
        }
    }

    @Override
    public void setDropDownBackgroundResource(int resId) {
        // The resource is loaded with this view's context and then applied as a drawable.
        setDropDownBackgroundDrawable(AndroidFontResolver.loadDrawable(getContext(), resId));
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        this.emojiHelper.setEmojiEnabled(enabled);
    }

    @Override
    public void setKeyListener(KeyListener keyListener) {
        // The wrapper can return the listener unchanged; the constructor relies on that when it
        // compares the two.
        super.setKeyListener(this.emojiHelper.wrapKeyListener(keyListener));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.setSupportBackgroundTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        BackgroundTintHelper helper = this.backgroundHelper;
        if (helper != null) {
            helper.setSupportBackgroundTintMode(mode);
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        TextViewHelper text = this.textHelper;
        // The tint is stored first and then applied at once, so drawables already set pick it up.
        text.setCompoundDrawableTintList(colorStateList);
        text.applyCompoundDrawablesTints();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        TextViewHelper text = this.textHelper;
        text.setCompoundDrawableTintMode(mode);
        text.applyCompoundDrawablesTints();
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The helper is told about the appearance only after the superclass has applied it.
        super.setTextAppearance(context, resId);
        TextViewHelper text = this.textHelper;
        if (text != null) {
            text.onSetTextAppearance(context, resId);
        }
    }
}
