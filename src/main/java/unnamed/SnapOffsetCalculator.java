/*
 * Computes snapping offsets for a paged layout held in DrawState. computeOffset converts an
 * initial offset into a page index, clamps it, lets Kh1 pick a target page, and turns the index
 * distance into pixels. calculateFinalSnapOffset finds the nearest non-positive and non-negative
 * candidates among the visible pages. It narrows them by state.I(), state.V() and reversal, then
 * asks the snap function to choose one.
 */
package unnamed;

import java.util.List;

public final class SnapOffsetCalculator {

    public final DrawState state;
    public final Gt0<Float, Float, Float, Float> snapOffsetFunction;
    public final Kh1 targetIndexFinder;

    public SnapOffsetCalculator(DrawState state,
                                OffsetAdjuster snapOffsetFunction,
                                Kh1 targetIndexFinder) {
        this.state = state;
        this.snapOffsetFunction = snapOffsetFunction;
        this.targetIndexFinder = targetIndexFinder;
    }

    public final float computeOffset(float velocity, float initialOffset) {
        int frozenFirstIndex = state.d();
        int spacingPx = ((Gh1) state.e.getValue()).I + frozenFirstIndex;

        // A negative velocity starts one index past Z.
        int baseIndex = (velocity < 0) ? state.Z + 1 : state.Z;

        // Example: an offset of 1000 with spacing 320 and base 4 gives 3 (truncated) plus 4 = 7,
        // then clamped to 0..c().
        int rawTargetIndex = (int) (initialOffset / spacingPx) + baseIndex;

        int maxIndex = state.c();

        rawTargetIndex = kotlin.ranges.C.S(rawTargetIndex, 0, maxIndex);

        int frozenPxSize = state.d();
        int frozenCount = ((Gh1) state.e.getValue()).I;

        int targetIndex = targetIndexFinder.Code(
                baseIndex,
                rawTargetIndex
        );

        maxIndex = state.c();

        // Kh1's choice is clamped to 0..c() again before its distance from baseIndex is taken.
        int indexDiff = kotlin.ranges.C.S(targetIndex, 0, maxIndex) - baseIndex;

        // One page of spacing is subtracted and the result floored at 0. A diff of 0 or 1 yields
        // 0, and a diff of 3 at spacing 320 yields 960 - 320 = 640.
        int degreesOfFreedom =
                Math.max(Math.abs(indexDiff * spacingPx) - spacingPx, 0);

        // The sign follows the velocity; a zero velocity gives 0 through signum.
        return (degreesOfFreedom == 0)
                ? degreesOfFreedom
                : Math.signum(velocity) * degreesOfFreedom;
    }

    public final float calculateFinalSnapOffset(float velocity) {
        Float num;
        bP1 layoutInfo = state.b().c();
        List list = state.b().S();
        int size = list.size();

        // Starting at the infinities means a side with no candidate takes the other side's value
        // below; with no pages, both stay infinite.
        float left = Float.NEGATIVE_INFINITY;
        float right = Float.POSITIVE_INFINITY;

        for (int i = 0; i < size; i++) {
            jh1 pageInfo = (jh1) list.get(i);
            vh1 currentLayoutInfo = state.b();
            currentLayoutInfo.getOrientation();
            currentLayoutInfo.Code();
            state.b().Z();
            state.b().V();
            state.b().F();
            int index = pageInfo.Code();
            state.c();

            float snapOffsetForItem = (float) index - 0f;

            // left keeps the largest candidate at or below zero and right the smallest at or above
            // zero; a candidate of 0 sets both.
            if (snapOffsetForItem <= 0 && snapOffsetForItem > left) {
                left = snapOffsetForItem;
            }

            if (snapOffsetForItem >= 0 && snapOffsetForItem < right) {
                right = snapOffsetForItem;
            }
        }

        if (left == Float.NEGATIVE_INFINITY) left = right;
        if (right == Float.POSITIVE_INFINITY) right = left;

        boolean isEmpty = ParallelismHolder.getSize(state) == 0.0f;
        // When I() is false, right becomes 0, and left too if the size is nonzero and the layout
        // is reversed. A false V() mirrors this for left.
        if (!state.I()) {
            if (!isEmpty && ParallelismHolder.isReversed(state)) {
                left = 0.0f;
                right = 0.0f;
            } else {
                right = 0.0f;
            }
        }

        if (!state.V()) {
            if (!isEmpty && !ParallelismHolder.isReversed(state)) {
                left = 0.0f;
                right = 0.0f;
            } else {
                left = 0.0f;
            }
        }
        num = ((Number) snapOffsetFunction.Z(velocity, left, right)).floatValue();

        // The snap function must return exactly left, right or 0; anything else throws
        // IllegalStateException.
        if (num != left && num != right && num != 0f) {
            throw new IllegalStateException("Final Snapping Offset Should Be one of " + left + ", " + right + " or 0.0");
        }

        // An infinite choice, possible when no page was found, becomes 0.
        if (num == Float.POSITIVE_INFINITY || num == Float.NEGATIVE_INFINITY) {
            return 0.0f;
        } else {
            return num;
        }
    }
}
