/*
 * Two-argument lambda that asks an IntrinsicMeasurable for an intrinsic size at a given extent;
 * kind chooses max or min.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class IndexedLookup extends Lambda implements Function2 {
    /**
     * Shared instances: FIRST (kind 0) returns the max intrinsic size, and SECOND (kind 1) returns
     * the min.
     */
    public static final IndexedLookup FIRST = new IndexedLookup(2, 0);
    public static final IndexedLookup SECOND = new IndexedLookup(2, 1);
    public final int kind;

    public IndexedLookup(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object measurable, Object size) {
        switch (this.kind) {
            case 0:
                return ((IntrinsicMeasurable) measurable).maxIntrinsicSize(((Number) size).intValue());
            // Any kind other than 0 lands here, so unknown kinds behave like SECOND.
            default:
                return ((IntrinsicMeasurable) measurable).minIntrinsicSize(((Number) size).intValue());
        }
    }
}
