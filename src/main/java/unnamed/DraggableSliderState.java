/*
 * Keeps an integer slider position as a scrollable state. Float drag deltas go to a delta function
 * that adds them to an int value clamped to [0, max]. The fraction lost to rounding is kept in
 * residual and added to the next delta. Whether the position can move forward or back is derived
 * from value, max and zero. SAVER stores only the int value.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class DraggableSliderState implements ScrollableState
{
    /**
     * Saves the current int value and restores it into a new state, so a restored state gets the
     * constructor's defaults: max is Integer.MAX_VALUE and residual is 0.
     */
    @NotNull
    public static final StateSaver SAVER;
    /**
     * Fractional part of delta not yet applied to value; always within about ±0.5 after each
     * delta.
     */
    public float residual;
    @NotNull
    public final SnapshotIntState value$delegate;
    @NotNull
    public final SnapshotIntState minValue$delegate;
    @NotNull
    public final PriorityMutex mutex;
    @NotNull
    public final SnapshotIntState maxValue$delegate;
    @NotNull
    public final DeltaScrollableState draggableState;
    @NotNull
    public final MemoizedSelector canIncrement$delegate;
    @NotNull
    public final MemoizedSelector canDecrement$delegate;

    @Override
    public final Object drag(@NotNull final DragPriority priority, @NotNull final Function2<? super ScrollingScope, ? super Continuation<? super Unit>, ? extends Object> block, @NotNull final Continuation<? super Unit> continuation) {
        final Object b = this.draggableState.drag(priority, block, continuation);
        Object code;
        if (b == CoroutineSingletons.COROUTINE_SUSPENDED) {
            code = b;
        }
        else {
            code = Unit.INSTANCE;
        }
        return code;
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.draggableState.isScrollInProgress();
    }

    @Override
    public final boolean getCanScrollForward() {
        return (boolean)this.canIncrement$delegate.getValue();
    }

    @Override
    public final boolean getCanScrollBackward() {
        return (boolean)this.canDecrement$delegate.getValue();
    }

    @Override
    public final float dispatchRawDelta(final float n) {
        return this.draggableState.dispatchRawDelta(n);
    }

    static {
        final StateSaver defaultSaver = StructuralDefaults.DEFAULT_SAVER;
        SAVER = new StateSaver(
                (Function2<SaverScope, DraggableSliderState, Object>) (scope, state) -> state.value$delegate.getIntValue(),
                (Function1<Object, DraggableSliderState>) value -> new DraggableSliderState(((Number) value).intValue()));
    }

    public DraggableSliderState(final int n) {
        this.value$delegate = ViewFactory.newIntState(n);
        this.minValue$delegate = ViewFactory.newIntState(0);
        this.mutex = new PriorityMutex();
        this.maxValue$delegate = ViewFactory.newIntState(Integer.MAX_VALUE);
        this.draggableState = new DeltaScrollableState(new Function1() {
            @Override
            public final Object invoke(final Object o) {
                final float n = ((Number) o).floatValue();
                final DraggableSliderState state = DraggableSliderState.this;
                // Target position including the carried fraction. Example: value 5, residual 0.3,
                // delta 1.4 gives 6.7.
                final float n2 = state.value$delegate.getIntValue() + n + state.residual;
                // Clamps to [0, max]. With value 9, max 10, residual 0 and delta 3, target 12
                // becomes 10.
                final float c = RangesKt.coerceIn(n2, 0.0f, state.maxValue$delegate.getIntValue());
                final boolean b = !(n2 == c);
                final MutableIntState value = state.value$delegate;
                // n3 is the actual move. In the first example, n3 = 1.7, round = 2, value becomes
                // 7 and residual becomes −0.3.
                final float n3 = c - value.getIntValue();
                final int round = Math.round(n3);
                value.setIntValue(value.getIntValue() + round);
                // Keep the fractional part for the next delta
                state.residual = n3 - round;
                // When clamped, it returns only the part that fit: 1 in the second example.
                // Otherwise it returns the whole incoming delta, 1.4 in the first.
                if (b) {
                    return n3;
                }
                return n;
            }
        });
        this.canIncrement$delegate = MemoizedSelectors.createSimpleMemoized(new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                return DraggableSliderState.this.value$delegate.getIntValue() < DraggableSliderState.this.maxValue$delegate.getIntValue();
            }
        });
        // The lower bound is the literal 0 used in the clamp above, so canDecrement compares
        // against 0.
        this.canDecrement$delegate = MemoizedSelectors.createSimpleMemoized(new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                return DraggableSliderState.this.value$delegate.getIntValue() > 0;
            }
        });
    }
}
