/*
 * Per-frame callback for a running animation that turns the animated value into scroll deltas
 * toward a target. It cancels the animation once the scroll no longer follows.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollDeltaConsumer extends Lambda implements Function1{
	public ScrollDeltaConsumer(float f, FloatHolder snapState, FloatMapper snapper, Function1<? super Float, Unit> function1) {
		super(1);
		this.target = f;
		this.scrollState = snapState;
		this.snapper = snapper;
		this.onDelta = (Function1<Float, Unit>) function1;
	}

	public final Object invoke(Object obj) {
		RunningAnimation animation = (RunningAnimation) obj;
		float coerced = SnapMath.coerceToTarget(((Number) animation.valueState.getValue()).floatValue(), this.target);
		FloatHolder snapState = this.scrollState;
		// The delta is measured from the last value applied, not from the previous frame. If 10
		// was applied and the coerced value is 15, the delta is 5.
		float delta = coerced - snapState.value;
		float consumed = this.snapper.map(delta);
		this.onDelta.invoke(consumed);
		// Cancels when consumption misses the delta by more than half a unit, for example 3
		// consumed of 5, or when coercion changed the animated value.
		if (Math.abs(delta - consumed) > 0.5f || coerced != ((Number) animation.valueState.getValue()).floatValue()) {
			animation.cancel();
		}
		// Only the consumed part is recorded, so the next frame's delta includes whatever was left
		// over.
		snapState.value += consumed;
		return Unit.INSTANCE;
	}

	public final float target;
	public final FloatHolder scrollState;
	public final FloatMapper snapper;
	public final Function1<Float, Unit> onDelta;
}
