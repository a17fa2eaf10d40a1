/*
 * Keeps an InsetsStateHolder in step with the type-8 window insets, both for direct changes and
 * during inset animations. onApplyWindowInsets records each value in lastInsets, and the animation
 * callbacks dispatch progress and the final value. run() dispatches on API 30 when an animation
 * was prepared but had not started by the time run() executes. The shared animating and dispatched
 * flags decide whether a change is dispatched at once, left to onProgress, or held for onEnd or
 * run().
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class InsetsAnimationCallback extends InsetsAnimation.Callback implements Runnable, ApplyInsetsListener, View.OnAttachStateChangeListener {
    public boolean animating;

    public boolean dispatched;

    @NotNull
    public final InsetsStateHolder state;

    public WindowInsetsState lastInsets;


    public InsetsAnimationCallback(@NotNull InsetsStateHolder holder) {
        // Passes 1 to the superclass when the holder does not consume insets, and 0 when it does.
        super(!holder.consumesInsets ? 1 : 0);
        this.state = holder;
    }


    @Override
    @NotNull
    public final InsetsAnimation.Bounds onStart(@NotNull InsetsAnimation.Bounds boundsCompat) {
        // Clearing animating while dispatched stays true stops the posted run() from acting. From
        // here on, onProgress dispatches and onApplyWindowInsets only records.
        this.animating = false;
        return boundsCompat;
    }


    @Override
    public final void onEnd(@NotNull InsetsAnimation animationCompat) {
        // The end of an animation clears both flags. If it had a nonzero duration, the last insets
        // seen are stored as final and ongoing and dispatched. lastInsets is cleared either way.
        this.animating = false;
        this.dispatched = false;
        WindowInsetsState insets = this.lastInsets;
        // Nothing is dispatched for a zero-duration animation or when no insets were recorded
        // since the last clear.
        if (animationCompat.impl.getDuration() != 0L && insets != null) {
            InsetsStateHolder holder = this.state;
            WindowInsetsState.Impl impl = insets.impl;
            holder.finalInsets.set(InsetsConverter.convert(impl.getInsets(8)));
            holder.ongoingInsets.set(InsetsConverter.convert(impl.getInsets(8)));
            InsetsStateHolder.dispatchInsets(holder, insets);
        }
        this.lastInsets = null;
    }


    @Override
    public final void onPrepare(@NotNull InsetsAnimation animationCompat) {
        // Until the animation ends, inset changes go through onProgress, or run() on API 30,
        // instead of being dispatched directly.
        this.animating = true;
        this.dispatched = true;
    }


    @Override
    @NotNull
    public final WindowInsetsState onApplyWindowInsets(@NotNull WindowInsetsState insets, @NotNull View view) {
        this.lastInsets = insets;
        InsetsStateHolder holder = this.state;
        WindowInsetsState.Impl impl = insets.impl;
        holder.ongoingInsets.set(InsetsConverter.convert(impl.getInsets(8)));
        // While animating, only the ongoing value is stored. On API 30, run() is posted to the
        // view's queue to dispatch later if onStart has not arrived by then. After onStart,
        // dispatched is still true, so neither branch dispatches.
        if (this.animating) {
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.dispatched) {
            holder.finalInsets.set(InsetsConverter.convert(impl.getInsets(8)));
            InsetsStateHolder.dispatchInsets(holder, insets);
        }
        // When the holder consumes insets they stop at this view; otherwise the same insets
        // continue down the hierarchy.
        return holder.consumesInsets ? WindowInsetsState.CONSUMED : insets;
    }


    @Override
    @NotNull
    public final WindowInsetsState onProgress(@NotNull WindowInsetsState insets, @NotNull List<InsetsAnimation> list) {
        InsetsStateHolder holder = this.state;
        InsetsStateHolder.dispatchInsets(holder, insets);
        return holder.consumesInsets ? WindowInsetsState.CONSUMED : insets;
    }


    @Override
    public final void onViewAttachedToWindow(@NotNull View view) {
        // Asks for a fresh inset pass on attach, so onApplyWindowInsets sees the current values.
        view.requestApplyInsets();
    }


    @Override
    public final void onViewDetachedFromWindow(@NotNull View view) {
    }


    @Override
    public final void run() {
        if (this.animating) {
            this.animating = false;
            this.dispatched = false;
            WindowInsetsState insets = this.lastInsets;
            if (insets != null) {
                InsetsStateHolder holder = this.state;
                holder.finalInsets.set(InsetsConverter.convert(insets.impl.getInsets(8)));
                InsetsStateHolder.dispatchInsets(holder, insets);
                this.lastInsets = null;
            }
        }
    }
}
