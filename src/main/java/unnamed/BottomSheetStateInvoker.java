package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Recomputes a bottom sheet's anchors each time a new layout size arrives, then moves the sheet to
 * a fitting target. invoke unpacks the IntSize and has SheetPeekLambda fill an EnumFloatMap with
 * anchor positions from the density, owner and size. It wraps the filled map in an AnchorMap and
 * hands it, with the chosen SheetValue, to the owner's state holder.
 */
public final class BottomSheetStateInvoker extends Lambda implements Function1 {
    public final SheetOwner owner;
    public final float density;

    public BottomSheetStateInvoker(SheetOwner owner, float density) {
        super(1);
        this.owner = owner;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj) {
        long size = ((IntSize) obj).packedValue;
        float density = this.density;
        SheetOwner sheetOwner = this.owner;
        SheetPeekLambda sheetPeekLambda = new SheetPeekLambda(density, sheetOwner, size);
        EnumFloatMap map = new EnumFloatMap();
        sheetPeekLambda.invoke(map);
        Map map2 = map.map;
        AnchorMap anchorMap = new AnchorMap(map2);
        boolean hasAnchors = sheetOwner.state.anchors().size() > 0;
        SheetValue currentValue = sheetOwner.currentValue();
        SheetStateHolder sheetStateHolder = sheetOwner.state;
        // The current value is kept only when no anchors existed yet and the new map contains it.
        // Otherwise the target follows the held state's ordinal: 0 gives Hidden, while 1 or 2 try
        // HalfExpanded, then Expanded, then stay Hidden. Any other ordinal throws. For example,
        // ordinal 2 with a map holding only Hidden and Expanded gives Expanded.
        if (hasAnchors || !map2.containsKey(currentValue)) {
            int ordinal = ((SheetValue) sheetStateHolder.currentState.getValue()).ordinal();
            currentValue = SheetValue.Hidden;
            if (ordinal != 0) {
                if (ordinal == 1 || ordinal == 2) {
                    SheetValue sheetValue = SheetValue.HalfExpanded;
                    if (!map2.containsKey(sheetValue)) {
                        SheetValue sheetValue2 = SheetValue.Expanded;
                        if (map2.containsKey(sheetValue2)) {
                            currentValue = sheetValue2;
                        }
                    } else {
                        currentValue = sheetValue;
                    }
                } else {
                    throw new IllegalBranchException(0);
                }
            }
        }
        sheetStateHolder.animateTo(anchorMap, currentValue);
        return Unit.INSTANCE;
    }
}
