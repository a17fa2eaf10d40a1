/*
 * Manages the caption row under a TextInputLayout. It builds a horizontal indicator bar with a
 * caption frame on first use, adds and removes indicator views, and switches the shown caption
 * between none (0), error (1) and helper (2). setCaptionState either runs an AnimatorSet built by
 * addAnimator, committing captionState in its end listener, or swaps the views directly, then
 * updates the input layout. captionState holds the caption on screen and pendingState the one
 * requested. shouldAnimate compares the two, and refresh recomputes pendingState after clearing
 * the error. Durations, interpolators and slide distance are resolved from the theme once, in the
 * constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class IndicatorViewController {
    public CharSequence errorText;
    /**
     * The running caption AnimatorSet; its end listener sets this back to null.
     */
    public Animator animator;
    /**
     * Caption state asked for next (0 none, 1 error, 2 helper). refresh recomputes it when the
     * error caption is showing.
     */
    public int pendingState;
    public final Context context;
    @NonNull
    public final TextInputLayout inputLayout;
    public LinearLayout indicatorArea;
    /**
     * Number of indicator views added; when removeIndicator brings it to zero the bar is hidden.
     */
    public int indicatorCount;
    public FrameLayout captionArea;
    public CaptionTextView helperView;
    public CaptionTextView errorView;
    /**
     * Pixel distance the incoming caption slides over, starting at minus this value and ending at
     * 0.
     */
    public final float captionTranslationY;
    public final int translationDuration;
    public final int captionInDuration;
    public final int captionOutDuration;
    @NonNull
    public final TimeInterpolator linearOutSlowInInterpolator;
    @NonNull
    public final TimeInterpolator fastOutLinearInInterpolator;
    @NonNull
    public final TimeInterpolator linearInterpolator;
    public CharSequence helperText;
    public boolean helperTextEnabled;
    public int errorTextSize, errorTextAppearance, helperTextAppearance;
    /**
     * Caption currently on screen. In animated transitions it changes only when the animation
     * ends.
     */
    public int captionState;
    public ColorStateList errorColor, helperTextColor;
    public Typeface typeface;
    public CharSequence errorContentDescription;
    public boolean errorEnabled;

    public IndicatorViewController(@NonNull TextInputLayout input) {
        final Context context = input.getContext();
        this.context = context;
        this.inputLayout = input;
        captionTranslationY = (float) context.getResources().getDimensionPixelSize(2131165389);
        translationDuration = MotionUtils.resolveDuration(context, 2130969566, 217);
        captionInDuration = MotionUtils.resolveDuration(context, 2130969562, 167);
        captionOutDuration = MotionUtils.resolveDuration(context, 2130969566, 167);
        linearOutSlowInInterpolator = MotionUtils.resolveInterpolator(context, 2130969571, Easing.linearOutSlowInInterpolator);
        final LinearInterpolator linearInterpolator = Easing.linearInterpolator;
        fastOutLinearInInterpolator = MotionUtils.resolveInterpolator(context, 2130969571, linearInterpolator);
        this.linearInterpolator = MotionUtils.resolveInterpolator(context, 2130969574, linearInterpolator);
    }

    /**
     * Maps a state to its caption view: 1 to errorView, 2 to helperView, and anything else,
     * including 0, to null. Callers must handle null.
     */
    public final TextView getCaptionView(int state) {
        final TextView textView;
        switch (state) {
            case 1:
                textView = errorView;
                break;
            case 2:
                textView = helperView;
                break;
            default:
                textView = null;
                break;
        }
        return textView;
    }

    /**
     * Clears the error and stops any transition. If the error caption is showing, it targets the
     * helper caption when that is enabled with non-empty text, and no caption otherwise. E.g.
     * captionState 1, helper enabled with text "Hint" gives setCaptionState(1, 2, ...).
     */
    public final void refresh() {
        errorText = null;
        // Cancelling an Animator fires its onAnimationEnd, so a running transition commits its
        // target into captionState before captionState is read below.
        cancelAnimator();
        if (captionState == 1) {
            if (helperTextEnabled && !TextUtils.isEmpty(helperText)) {
                pendingState = 2;
            } else {
                pendingState = 0;
            }
        }
        // Compared against an empty string, so the change still animates while the error view
        // holds text.
        setCaptionState(captionState, pendingState, shouldAnimate(errorView, ""));
    }

    public final void addIndicator(TextView view, int index) {
        // The first call builds the bar: a horizontal LinearLayout (orientation 0) added at
        // match_parent width (-1) and wrap_content height (-2). It holds a FrameLayout with weight
        // 1 that fills the remaining width.
        if (indicatorArea == null && captionArea == null) {
            final Context context = this.context;
            this.indicatorArea = new LinearLayout(context);
            indicatorArea.setOrientation(0);
            final LinearLayout indicatorArea = this.indicatorArea;
            final TextInputLayout inputLayout = this.inputLayout;
            inputLayout.addView(indicatorArea, -1, -2);
            this.captionArea = new FrameLayout(context);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            indicatorArea.addView(captionArea, layoutParams);
            // Padding is copied from the edit text, so it is set here only once an edit text
            // exists.
            if (inputLayout.getEditText() != null) {
                updatePadding();
            }
        }
        // Indexes 0 and 1 are stacked in the shared caption frame; any other index is appended to
        // the bar at wrap size, after the frame.
        if (index != 0 && index != 1) {
            final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            indicatorArea.addView(view, layoutParams2);
        }
        else {
            captionArea.setVisibility(0);
            captionArea.addView(view);
        }
        indicatorArea.setVisibility(0);
        ++indicatorCount;
    }

    /**
     * Returns at once when both states match. Animated: fades the helper and error views, starts
     * them together, and commits captionState only on end. Otherwise: shows the target at full
     * opacity, hides the old view, clears error text and commits at once. In both cases the input
     * layout is updated afterwards.
     */
    public final void setCaptionState(final int fromState, final int toState, final boolean animated) {
        if (fromState == toState) {
            return;
        }
        if (animated) {
            final AnimatorSet animator = new AnimatorSet();
            this.animator = animator;
            final ArrayList<Animator> list = new ArrayList<>();
            this.addAnimator(list, this.helperTextEnabled, this.helperView, 2, fromState, toState);
            this.addAnimator(list, this.errorEnabled, this.errorView, 1, fromState, toState);
            // Runs every animator collected for the two views as one set.
            FacebookMeCallback.playTogetherWithMaxDuration(animator, list);
            final TextView captionView = this.getCaptionView(fromState);
            final TextView shownView = this.getCaptionView(toState);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    IndicatorViewController.this.captionState = toState;
                    IndicatorViewController.this.animator = null;
                    if (captionView != null) {
                        // INVISIBLE (4), so the old caption still takes layout space.
                        captionView.setVisibility(4);
                        if (fromState == 1) {
                            final TextView errorView = IndicatorViewController.this.errorView;
                            if (errorView != null) {
                                // Leaving the error caption also drops its text.
                                errorView.setText(null);
                            }
                        }
                    }
                    if (shownView != null) {
                        // Puts the shown view at its final offset and opacity, even if the
                        // animation stopped midway.
                        shownView.setTranslationY(0.0f);
                        shownView.setAlpha(1.0f);
                    }
                }

                @Override
                public final void onAnimationStart(Animator animation) {
                    if (shownView != null) {
                        // Made visible at zero alpha just before the fade-in begins.
                        shownView.setVisibility(0);
                        shownView.setAlpha(0.0f);
                    }
                }
            });
            animator.start();
        } else if (fromState != toState) {
            if (toState != 0) {
                final TextView shownView = this.getCaptionView(toState);
                if (shownView != null) {
                    shownView.setVisibility(0);
                    shownView.setAlpha(1.0f);
                }
            }
            if (fromState != 0) {
                final TextView captionView2 = this.getCaptionView(fromState);
                if (captionView2 != null) {
                    // Hidden the same way as in the animated path, and error text is cleared
                    // below.
                    captionView2.setVisibility(4);
                    if (fromState == 1) {
                        captionView2.setText(null);
                    }
                }
            }
            this.captionState = toState;
        }
        final TextInputLayout inputLayout = this.inputLayout;
        inputLayout.h();
        inputLayout.k(animated, false);
        inputLayout.n();
    }

    /**
     * True only when the input layout is laid out and enabled and something would visibly change:
     * a different pending state, a missing view, or text that differs from charSequence. E.g.
     * pending 1, caption 1, and view text equal to charSequence gives false.
     */
    public final boolean shouldAnimate(TextView textView, @NonNull final CharSequence charSequence) {
        final WeakHashMap<View, ViewAnimatorWrapper> animatorMap = ViewTagCompat.animatorMap;
        final View inputLayout = this.inputLayout;
        return inputLayout.isLaidOut() && inputLayout.isEnabled()
                && (this.pendingState != this.captionState || textView == null || !TextUtils.equals(textView.getText(), charSequence));
    }

    public final void cancelAnimator() {
        final Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Returns silently if the bar was never built. Indexes 0 and 1 are removed from the caption
     * frame, others from the bar. At a count of zero the bar becomes GONE (8).
     */
    public final void removeIndicator(TextView textView, final int index) {
        final LinearLayout indicatorArea = this.indicatorArea;
        if (indicatorArea == null) {
            return;
        }
        FrameLayout captionArea;
        if ((index == 0 || index == 1) && (captionArea = this.captionArea) != null) {
            captionArea.removeView(textView);
        } else {
            indicatorArea.removeView(textView);
        }
        --this.indicatorCount;
        if (this.indicatorCount == 0) {
            this.indicatorArea.setVisibility(8);
        }
    }

    /**
     * Aligns the bar with the edit text. In LTR, start and end padding copy the edit text's own.
     * In RTL, both come from one dimension resource. Top padding comes from one of two resources
     * depending on direction, and bottom padding is zero.
     */
    public final void updatePadding() {
        if (this.indicatorArea != null) {
            final TextInputLayout inputLayout = this.inputLayout;
            if (inputLayout.getEditText() != null) {
                final EditText editText = inputLayout.getEditText();
                final Context context = this.context;
                final boolean layoutRtl = LayoutDirectionUtils.isLayoutRtl(context);
                final LinearLayout indicatorArea = this.indicatorArea;
                WeakHashMap<View, ViewAnimatorWrapper> animatorMap = ViewTagCompat.animatorMap;
                int paddingStart = editText.getPaddingStart();
                paddingStart = (layoutRtl ? context.getResources().getDimensionPixelSize(2131165927) : paddingStart);
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(2131165926);
                dimensionPixelSize = (layoutRtl ? context.getResources().getDimensionPixelSize(2131165928) : dimensionPixelSize);
                int paddingEnd = editText.getPaddingEnd();
                paddingEnd = (layoutRtl ? context.getResources().getDimensionPixelSize(2131165927) : paddingEnd);
                indicatorArea.setPaddingRelative(paddingStart, dimensionPixelSize, paddingEnd, 0);
            }
        }
    }

    /**
     * Adds animators only for an existing, enabled view whose state is the source or the target.
     * The target fades to 1 over captionInDuration; the source fades to 0 over captionOutDuration.
     * Coming from a shown caption, the target also waits captionOutDuration and slides in. E.g. 1
     * to 2: the error fades out at once, then the helper fades and slides in. From 0 to 2 the
     * helper only fades in, without delay.
     */
    public final void addAnimator(@NonNull final ArrayList<Animator> list, final boolean enabled, final TextView textView, final int state, final int fromState, final int toState) {
        if (textView != null && enabled && (state == toState || state == fromState)) {
            final boolean showing = toState == state;
            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, new float[] { showing ? 1.0f : 0.0f });
            final int outDuration = this.captionOutDuration;
            alphaAnimator.setDuration(showing ? (long) this.captionInDuration : outDuration);
            alphaAnimator.setInterpolator(showing ? this.fastOutLinearInInterpolator : this.linearInterpolator);
            if (state == toState && fromState != 0) {
                alphaAnimator.setStartDelay(outDuration);
            }
            list.add(alphaAnimator);
            if (toState == state && fromState != 0) {
                // Starts above by captionTranslationY and ends at its resting position, over
                // translationDuration.
                final ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, new float[] { -this.captionTranslationY, 0.0f });
                translationAnimator.setDuration(this.translationDuration);
                translationAnimator.setInterpolator(this.linearOutSlowInInterpolator);
                translationAnimator.setStartDelay(outDuration);
                list.add(translationAnimator);
            }
        }
    }
}
