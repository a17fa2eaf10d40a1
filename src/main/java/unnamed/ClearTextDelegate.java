/*
 * Drives a text field's clear-text end icon, which shows only while the field has focus and holds
 * text. Showing scales the icon from 0.8 to 1 while fading it in; hiding fades it out. One focus
 * listener serves both the edit text and the icon. initAnimators must run before animateEndIcon,
 * because it creates the animator set and the fade-out animator that animateEndIcon uses.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

public final class ClearTextDelegate extends ScaleTarget {

    public ValueAnimator fadeOutAnimator;
    @NonNull
    public final TimeInterpolator fadeInInterpolator;
    @NonNull
    public final TimeInterpolator scaleInterpolator;
    public final int showDuration;
    public final int hideDuration;
    public final DelegateEndIconClickListener clickListener = new DelegateEndIconClickListener(this);
    public AnimatorSet animatorSet;
    public EditText editText;
    public final FocusListener focusListener = new FocusListener(this);

    public ClearTextDelegate(@NonNull com.google.android.material.textfield.Code resetSize) {
        super(resetSize);
        // showDuration is requested with 100 and hideDuration with 150 as the third argument.
        // showDuration times both fades, and hideDuration times the scale.
        showDuration = MotionUtils.resolveThemeDuration(resetSize.getContext(), 2130969565, 100);
        hideDuration = MotionUtils.resolveThemeDuration(resetSize.getContext(), 2130969565, 150);
        fadeInInterpolator = MotionUtils.resolveThemeInterpolator(resetSize.getContext(), 2130969574, Wc.Code);
        scaleInterpolator = MotionUtils.resolveThemeInterpolator(resetSize.getContext(), 2130969572, Wc.Z);
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return focusListener;
    }

    @Override
    public final View.OnClickListener getEndIconClickListener() {
        return clickListener;
    }

    @Override
    public final void onSetup() {
        if (helper.endIconView == null) animateEndIcon(isTextInputActive()); // only animate when endIconView does not exist
    }

    @Override
    public final int getEndIconContentDescriptionRes() {
        return 2131951951;
    }

    @Override
    public final View.OnFocusChangeListener getEndIconFocusListener() {
        return focusListener;
    }

    @Override
    public final int getEndIconDrawableRes() {
        return 2131231305;
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        // Visibility is set at once from the current state when the edit text is attached, with no
        // animation.
        textInputLayout.setEndIconVisible(isTextInputActive());
    }

    @Override
    public final void onEndIconChanged(boolean z) {
        if (helper.endIconView != null) {
            animateEndIcon(z);
        }
    }

    public final void animateEndIcon(boolean z) {
        // When the requested state already matches the helper's checked state, the started
        // animation is ended at once, so the icon jumps to its final look instead of animating.
        // Example: z true with the icon already checked starts the show set and immediately ends
        // it.
        boolean isEndIconChecked = helper.isEndIconChecked() == z;
        // Showing first cancels a running fade-out, and it does nothing while the show set is
        // already running, so repeated calls do not restart it.
        if (z && !animatorSet.isRunning()) {
            fadeOutAnimator.cancel();
            animatorSet.start();
            if (isEndIconChecked) {
                animatorSet.end();
            }
        } else if (!z) {
            animatorSet.cancel();
            fadeOutAnimator.start();
            if (isEndIconChecked) {
                fadeOutAnimator.end();
            }
        }
    }

    public final boolean isTextInputActive() {
        // Example: a focused field with empty text returns false. With one character and focus on
        // either the edit text or inputView, it returns true.
        return editText != null && (editText.hasFocus() || inputView.hasFocus()) && editText.getText().length() > 0;
    }

    @Override
    public final void initAnimators() {
       ValueAnimator iScaleXValueAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
        iScaleXValueAnimator.setInterpolator(scaleInterpolator);
        iScaleXValueAnimator.setDuration((long) hideDuration);
        iScaleXValueAnimator.addUpdateListener(new AnimatedValueListener(0, this));

        ValueAnimator iAlphaAnimationValueAnimator = ValueAnimator.ofFloat(0f, 1f);
        iAlphaAnimationValueAnimator.setInterpolator(fadeInInterpolator);
        iAlphaAnimationValueAnimator.setDuration((long) showDuration);
        iAlphaAnimationValueAnimator.addUpdateListener(new AlphaAnimatorUpdater(this));
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(iScaleXValueAnimator, iAlphaAnimationValueAnimator);
        animatorSet.addListener(new FadeInListener(this));

        fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f);
        fadeOutAnimator.setInterpolator(fadeInInterpolator);
        fadeOutAnimator.setDuration((long) showDuration);
        fadeOutAnimator.addUpdateListener(new AlphaAnimatorUpdater(this));
        fadeOutAnimator.addListener(new FadeOutListener(this));
    }

    @Override
    public final void onEditTextAttached() {
        if (editText != null) {
            // Posting defers the update to the edit text's message queue, so it runs after the
            // current attach work finishes.
            editText.post(new DeferredUpdateRunnable(0, this));
        }
    }
}
