/*
 * Selection layout for a single selectable that decides whether the dragged handle has crossed its
 * anchor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SingleSelectionLayout implements SelectionLayout {
    public final int endSlot;
    @NotNull
    public final SelectionInfo info;
    public final boolean isStartHandle;
    public final int startSlot;
    public final Selection selection;

    public SingleSelectionLayout(boolean z, Selection selection, @NotNull SelectionInfo selectionInfo) {
        this.isStartHandle = z;
        // Both slots are fixed at 1, so getCrossState always falls through to the offset
        // comparison.
        this.startSlot = 1;
        this.endSlot = 1;
        this.selection = selection;
        this.info = selectionInfo;
    }

    @Override
    public final boolean isStartHandle() {
        return this.isStartHandle;
    }

    @Override
    @NotNull
    public final CrossSelectionLayoutState getCrossState() {
        int i = this.startSlot;
        int i2 = this.endSlot;
        // Slots are compared first; a start slot after the end slot means crossed.
        if (i > i2) {
            return CrossSelectionLayoutState.CROSSED;
        }
        if (i < i2) {
            return CrossSelectionLayoutState.NOT_CROSSED;
        }
        int handleOffset = this.info.handleOffset;
        int anchorOffset = this.info.anchorOffset;
        // A handle offset past the anchor is crossed, one before it is not crossed, and an equal
        // one is collapsed. For example, handle 7 and anchor 3 give CROSSED.
        if (handleOffset > anchorOffset) {
            return CrossSelectionLayoutState.CROSSED;
        }
        if (handleOffset < anchorOffset) {
            return CrossSelectionLayoutState.NOT_CROSSED;
        }
        return CrossSelectionLayoutState.COLLAPSED;
    }

    @Override
    @NotNull
    public String toString() {
        CrossSelectionLayoutState crossState = getCrossState();
        // Calls getCrossState once and prints the result as crossed.
        return "SingleSelectionLayout(isStartHandle=" + isStartHandle() + ", crossed=" + crossState + ", info=\n\t" + this.info + ')';
    }
}
