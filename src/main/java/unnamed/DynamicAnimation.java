/*
 * Frame-driven spring animation base class. An AnimationHandler calls doAnimationFrame with each
 * frame time; the method advances value and velocity through the spring solver, clamps the value
 * to the min/max range and notifies update listeners. The first frame only records its time. Once
 * the spring settles, the value snaps to the target, the animation removes itself from the
 * thread's handler, resets its timing state and notifies end listeners. Both listener lists may
 * contain null slots, which are skipped during notification and removed afterwards.
 */
package unnamed;

import java.util.ArrayList;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> implements AnimationHandler.AnimationFrameCallback {
    public final ArrayList<OnAnimationEndListener> endListeners;
    /**
     * 0 marks that no frame has been seen yet; it is reset to 0 when the animation ends.
     */
    public long lastFrameTime;
    public float value;
    public float velocity;
    public final ArrayList<OnValueChangedListener> updateListeners;
    public final DynamicAnimation$Holder animationSupport;
    /**
     * maxValue and minValue start at the full float range, so clamping has no effect until they
     * are narrowed.
     */
    public float maxValue;
    public float minValue;
    public float scale;
    public boolean running;
    public boolean started;

    public interface OnAnimationEndListener {
        void onAnimationEnd(float value);
    }

    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }

    public DynamicAnimation(MutableFloat holder) {
        this.velocity = 0.0f;
        this.value = Float.MAX_VALUE;
        this.running = false;
        this.started = false;
        this.maxValue = Float.MAX_VALUE;
        this.minValue = -3.4028235E38f;
        this.lastFrameTime = 0L;
        this.endListeners = new ArrayList<>();
        this.updateListeners = new ArrayList<>();
        this.animationSupport = new DynamicAnimation$Holder(holder);
        this.scale = 1.0f;
    }

    @Override
    public final boolean doAnimationFrame(long time) {
        // First frame: there is no earlier time to measure from, so the method only publishes the
        // current value and reports that it is not finished.
        if (this.lastFrameTime == 0) {
            this.lastFrameTime = time;
            notifyUpdateListeners(this.value);
            return false;
        }
        long deltaT = time - this.lastFrameTime;
        this.lastFrameTime = time;
        // The frame step treats this object as a SpringAnimation to reach its spring and pending
        // target.
        SpringAnimation springAnimation = (SpringAnimation) this;
        // A pending target splits the step in two. The first half moves toward the old target,
        // then the new target is installed and the second half continues from that midpoint. With
        // integer halving, a deltaT of 16 gives two steps of 8, and 17 also gives two steps of 8.
        if (springAnimation.pendingTarget != Float.MAX_VALUE) {
            SpringAnimation2 spring2 = springAnimation.spring;
            double previousTarget = spring2.targetPosition;
            FloatPair floatPair = spring2.solve(springAnimation.value, springAnimation.velocity, deltaT / 2);
            springAnimation.spring.targetPosition = springAnimation.pendingTarget;
            // Float.MAX_VALUE means no target is pending.
            springAnimation.pendingTarget = Float.MAX_VALUE;
            FloatPair floatPair2 = springAnimation.spring.solve(floatPair.position, floatPair.velocity, deltaT / 2);
            springAnimation.value = floatPair2.position;
            springAnimation.velocity = floatPair2.velocity;
        } else {
            FloatPair floatPair3 = springAnimation.spring.solve(springAnimation.value, springAnimation.velocity, deltaT);
            springAnimation.value = floatPair3.position;
            springAnimation.velocity = floatPair3.velocity;
        }
        springAnimation.value = Math.max(springAnimation.value, springAnimation.minValue);
        springAnimation.value = Math.min(springAnimation.value, springAnimation.maxValue);
        float currentValue = springAnimation.value;
        float currentVelocity = springAnimation.velocity;
        SpringAnimation2 spring = springAnimation.spring;
        double totalDistanceFromEquilibrium = currentValue - ((float) spring.targetPosition);
        // The spring counts as settled when both the speed is below spring.startTime and the
        // distance to the target is below spring.initialVelocity.
        boolean identical = Math.abs(currentVelocity) < spring.startTime && Math.abs((float) totalDistanceFromEquilibrium) < spring.initialVelocity;
        if (identical) {
            // Snapping removes any remaining tiny offset so the final value equals the target
            // exactly.
            springAnimation.value = (float) springAnimation.spring.targetPosition;
            springAnimation.velocity = 0.0f;
        }
        this.value = Math.min(this.value, this.maxValue);
        this.value = Math.max(this.value, this.minValue);
        notifyUpdateListeners(this.value);
        if (identical) {
            this.started = false;
            ThreadLocal<AnimationHandler> threadLocal = AnimationHandler.HANDLER_LOCAL;
            // Each thread lazily creates its own handler.
            if (threadLocal.get() == null) {
                threadLocal.set(new AnimationHandler());
            }
            AnimationHandler handler = threadLocal.get();
            handler.callbacks.remove(this);
            int indexOfThis = handler.callbackList.indexOf(this);
            if (indexOfThis >= 0) {
                // The slot is set to null rather than removed, so the indices of other callbacks
                // in callbackList do not shift. cleanupNeeded records that null slots now exist.
                handler.callbackList.set(indexOfThis, null);
                handler.cleanupNeeded = true;
            }
            // Resetting to 0 makes a later start treat its next frame as a first frame again.
            this.lastFrameTime = 0L;
            this.running = false;
            for (int i = 0; i < this.endListeners.size(); i++) {
                if (this.endListeners.get(i) != null) {
                    this.endListeners.get(i).onAnimationEnd(this.value);
                }
            }
            // Pruning runs backward so that each removal leaves the indices still to be visited
            // unchanged.
            for (int i2 = this.endListeners.size() - 1; i2 >= 0; i2--) {
                if (this.endListeners.get(i2) == null) {
                    this.endListeners.remove(i2);
                }
            }
        }
        // true tells the handler that the animation finished on this frame.
        return identical;
    }

    public final void notifyUpdateListeners(float value) {
        // The value is published to the holder's MutableFloat before any listener runs.
        this.animationSupport.state.value = value;
        for (int i = 0; i < this.updateListeners.size(); i++) {
            if (this.updateListeners.get(i) != null) {
                this.updateListeners.get(i).onValueChanged(this.value);
            }
        }
        for (int i2 = this.updateListeners.size() - 1; i2 >= 0; i2--) {
            if (this.updateListeners.get(i2) == null) {
                this.updateListeners.remove(i2);
            }
        }
    }

    public static final class FloatPair {
        public float position;
        public float velocity;
    }
}
