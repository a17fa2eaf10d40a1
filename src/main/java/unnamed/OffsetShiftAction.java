package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetShiftAction extends Lambda implements Function1 {
    public final IntHolder2 $from;
    public final float[] $points;
    public final FloatHolder $verticalOffset;
    public final long $wordRange;

    public OffsetShiftAction(long j, float[] fArr, IntHolder2 intArrayHolder, FloatHolder fArrayHolder) {
        super(1);
        this.$wordRange = j;
        this.$points = fArr;
        this.$from = intArrayHolder;
        this.$verticalOffset = fArrayHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
        long j = this.$wordRange;
        int coerceAtLeast;
        if (paragraphInfo.startIndex > RangeHelper.getMin(j)) {
            coerceAtLeast = paragraphInfo.startIndex;
        } else {
            coerceAtLeast = RangeHelper.getMin(j);
        }
        int coerceAtMost;
        if (paragraphInfo.endIndex < RangeHelper.getMax(j)) {
            coerceAtMost = paragraphInfo.endIndex;
        } else {
            coerceAtMost = RangeHelper.getMax(j);
        }
        long packRange = FallbackEngine.packRange(paragraphInfo.toLocalIndex(coerceAtLeast), paragraphInfo.toLocalIndex(coerceAtMost));
        int i = this.$from.value;
        paragraphInfo.layout.fillBoundingBoxes(packRange, this.$points, i);
        int i2 = this.$from.value;
        int count = RangeHelper.getLength(packRange) * 4;
        int i3 = this.$from.value;
        // Each box takes four floats (left, top, right, bottom); shift top and bottom by the paragraph offset.
        while (i3 < i2 + count) {
            int i4 = i3 + 1;
            float[] fArr = this.$points;
            fArr[i4] = fArr[i4] + this.$verticalOffset.value;
            float[] fArr2 = this.$points;
            fArr2[i3 + 3] = fArr2[i3 + 3] + this.$verticalOffset.value;
            i3 += 4;
        }
        this.$from.value = i2 + count;
        FloatHolder fArrayHolder = this.$verticalOffset;
        fArrayHolder.value += paragraphInfo.layout.getHeight();
        return Unit.INSTANCE;
    }
}
