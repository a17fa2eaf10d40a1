/*
 * Function1 whose behavior is chosen by kind: 0 resolves a focus query for a FocusTargetNode, 1
 * ignores its argument and returns Unit, and any other value moves the cursor of a text selection
 * editor to a neighbouring break.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.focus.FocusTargetNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextEditAction extends Lambda implements Function1 {
    public static final TextEditAction FOCUS_QUERY = new TextEditAction(1, 0);
    public static final TextEditAction NO_OP = new TextEditAction(1, 1);
    public static final TextEditAction MOVE_CURSOR = new TextEditAction(1, 2);

    public final int kind;

    /**
     * i is the arity passed to Lambda; i1 selects the behavior.
     */
    public TextEditAction(int i, int i1) {
        super(i);
        this.kind = i1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return FocusQueries.resolve((FocusTargetNode) obj);
            case 1: {
                ScopeArgument argument = (ScopeArgument) obj;
                return Unit.INSTANCE;
            }
            default: {
                TextSelectionEditor editor = (FieldSelectionEditor) obj;
                SelectionCacheState state = editor.selectionState;
                // Clears the cached position before any move, so it is cleared even when the text
                // is empty.
                state.cachedPosition = null;
                if (editor.text.value.length() > 0) {
                    // Left-to-right text uses the preceding break and other text uses the
                    // following break, so the visual move direction stays the same.
                    if (editor.isLeftToRight()) {
                        state.cachedPosition = null;
                        if (editor.text.value.length() > 0) {
                            int marker = TextRangeUtils.DEFAULT_VALUE;
                            // Starts from the low 32 bits of the packed selection. A result of -1
                            // leaves the selection unchanged; any other index collapses it to a
                            // cursor there.
                            int index = IndexUtils.findPrecedingBreak(((int) (editor.selection & 4294967295L)), editor.text.value);
                            if (index != -1) {
                                editor.setSelection(index, index);
                            }
                        }
                    } else {
                        state.cachedPosition = null;
                        if (editor.text.value.length() > 0) {
                            int marker = TextRangeUtils.DEFAULT_VALUE;
                            int index = IndexUtils.findFollowingBreak(((int) (editor.selection & 4294967295L)), editor.text.value);
                            if (index != -1) {
                                editor.setSelection(index, index);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
