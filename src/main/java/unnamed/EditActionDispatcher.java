/*
 * Applies one keyboard action to a SelectionEditor. actionType is mapped through
 * ActionTypes.ordinalOf to a case number, and that case moves or extends the caret, edits text,
 * drives the clipboard, or steps through the undo history. Movement cases change only the state's
 * selection. Edits go out as EditCommand lists to editor.apply, and undo/redo hand a whole
 * TextFieldValue to editor.onValueChange. Most cases do nothing on empty text. Cases 26–41 repeat
 * earlier moves and then call adjustSelection.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class EditActionDispatcher extends Lambda implements Function1 {
    /**
     * Resolved anew on each invoke through ActionTypes.ordinalOf; an ordinal outside 0–46 falls to
     * the default branch and does nothing.
     */
    public final int actionType;
    /**
     * Receives every change that reaches beyond the selection: clipboard calls, EditCommand lists,
     * undo history updates and value callbacks.
     */
    public final TextEditorController editor;
    /**
     * Written only by case 44, which sets its value to false when the field is single-line.
     */
    public final BooleanHolder2 controller;

    public EditActionDispatcher(int actionType, TextEditorController editor, BooleanHolder2 controller) {
        super(1);
        this.actionType = actionType;
        this.editor = editor;
        this.controller = controller;
    }

    /**
     * The argument must be a SelectionEditor or the cast throws ClassCastException; the state is
     * changed in place and the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        SelectionEditor state = (SelectionEditor) obj;
        // Stays null unless undo or redo finds a history entry, and only a non-null value is
        // passed to editor.onValueChange.
        TextFieldValue textFieldValue = null;
        switch (ActionTypes.ordinalOf(this.actionType)) {
            // Case 0 needs non-empty text. A collapsed caret is handed to CursorLeftAction. A
            // range collapses onto its smaller end in left-to-right text and onto its larger end
            // otherwise, so a selection of 3..7 becomes 3,3 in LTR and 7,7 in RTL.
            case 0:
                // The line and page moves in cases 10–13 and 28–31 leave cachedX as it is, but
                // this case and most other moves clear it before moving.
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (TextRanges.isCollapsed(state.selection)) {
                        CursorLeftAction.INSTANCE.invoke(state);
                    } else if (state.isLtr()) {
                        int min = TextRanges.min(state.selection);
                        state.setSelection(min, min);
                    } else {
                        int max = TextRanges.max(state.selection);
                        state.setSelection(max, max);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Mirror of case 0. A collapsed caret goes to TextEditAction, and a range collapses to
            // its larger end in LTR and its smaller end in RTL, so 3..7 becomes 7,7 in LTR and 3,3
            // in RTL.
            case 1:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (TextRanges.isCollapsed(state.selection)) {
                        TextEditAction.INSTANCE.invoke(state);
                    } else if (state.isLtr()) {
                        int max = TextRanges.max(state.selection);
                        state.setSelection(max, max);
                    } else {
                        int min = TextRanges.min(state.selection);
                        state.setSelection(min, min);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Case 2 takes the next word offset in LTR text and the previous one in RTL; a null
            // offset leaves the selection as it was.
            case 2:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.cursorMemory.cachedX = null;
                        if (state.annotatedText.text.length() > 0) {
                            // The offset comes back boxed and may be null; it is unwrapped and
                            // applied only when present.
                            Number offset = state.nextWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                state.setSelection(intValue, intValue);
                            }
                            return Unit.INSTANCE;
                        }
                    } else {
                        state.cursorMemory.cachedX = null;
                        if (state.annotatedText.text.length() > 0) {
                            Number offset = state.previousWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                state.setSelection(intValue, intValue);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Case 3 is case 2 with the directions swapped: previous word in LTR, next word in
            // RTL.
            case 3:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.cursorMemory.cachedX = null;
                        if (state.annotatedText.text.length() > 0) {
                            Number offset = state.previousWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                state.setSelection(intValue, intValue);
                            }
                            return Unit.INSTANCE;
                        }
                    } else {
                        state.cursorMemory.cachedX = null;
                        if (state.annotatedText.text.length() > 0) {
                            Number offset = state.nextWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                state.setSelection(intValue, intValue);
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Cases 4–7 hand the whole move to the state's paragraph and line methods, with no
            // empty-text check or cachedX reset in this method.
            case 4:
                state.moveToNextParagraph();
                return Unit.INSTANCE;
            case 5:
                state.moveToPreviousParagraph();
                return Unit.INSTANCE;
            case 6:
                state.moveToLineStart();
                return Unit.INSTANCE;
            case 7:
                state.moveToLineEnd();
                return Unit.INSTANCE;
            // Cases 8 and 9 choose line start or end by text direction: in LTR, case 8 goes to the
            // line start and case 9 to the line end, and RTL swaps them.
            case 8:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.moveToLineStart();
                    } else {
                        state.moveToLineEnd();
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 9:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.moveToLineEnd();
                    } else {
                        state.moveToLineStart();
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Cases 10 and 11 collapse the caret at lineOffset with direction -1 and 1; without a
            // layoutResult the selection stays where it is.
            case 10:
                if (state.annotatedText.text.length() > 0) {
                    TextLayoutResult textLayoutResult = state.layoutResult;
                    if (textLayoutResult != null) {
                        int offset = state.lineOffset(textLayoutResult, -1);
                        state.setSelection(offset, offset);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 11:
                if (state.annotatedText.text.length() > 0) {
                    TextLayoutResult textLayoutResult = state.layoutResult;
                    if (textLayoutResult != null) {
                        int offset = state.lineOffset(textLayoutResult, 1);
                        state.setSelection(offset, offset);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Cases 12 and 13 follow the same pattern with pageOffset and positionMapper; a null
            // mapper leaves the selection unchanged.
            case 12:
                if (state.annotatedText.text.length() > 0) {
                    ClampedPositionMapper clampedPositionMapper = state.positionMapper;
                    if (clampedPositionMapper != null) {
                        int offset = state.pageOffset(clampedPositionMapper, -1);
                        state.setSelection(offset, offset);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 13:
                if (state.annotatedText.text.length() > 0) {
                    ClampedPositionMapper clampedPositionMapper = state.positionMapper;
                    if (clampedPositionMapper != null) {
                        int offset = state.pageOffset(clampedPositionMapper, 1);
                        state.setSelection(offset, offset);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Cases 14 and 15 collapse the caret at offset 0 or at the text length; for "hello",
            // case 15 sets 5,5.
            case 14:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    state.setSelection(0, 0);
                }
                return Unit.INSTANCE;
            case 15:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    state.setSelection(state.annotatedText.text.length(), state.annotatedText.text.length());
                }
                return Unit.INSTANCE;
            // Cases 16–18 go straight to the editor's selectionManager and do not touch the state.
            case 16:
                this.editor.selectionManager.copy(false);
                return Unit.INSTANCE;
            case 17:
                this.editor.selectionManager.paste();
                return Unit.INSTANCE;
            case 18:
                this.editor.selectionManager.cut();
                return Unit.INSTANCE;
            // Cases 19–24 share one pattern. deleteIfSelectedOr is given this case's strategy
            // object and returns the commands to run, and a null list means nothing is applied.
            case 19: {
                List<EditCommand> commands = state.deleteIfSelectedOr(SelectorFunction.MAPPING);
                if (commands != null) {
                    this.editor.apply(commands);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                List<EditCommand> commands = state.deleteIfSelectedOr(DeleteNextCharCommands.INSTANCE);
                if (commands != null) {
                    this.editor.apply(commands);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                List<EditCommand> commands = state.deleteIfSelectedOr(PageIndexMapper.INSTANCE);
                if (commands != null) {
                    this.editor.apply(commands);
                }
                return Unit.INSTANCE;
            }
            case 22: {
                List<EditCommand> commands = state.deleteIfSelectedOr(DeleteNextWordCommands.INSTANCE);
                if (commands != null) {
                    this.editor.apply(commands);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                List<EditCommand> commands = state.deleteIfSelectedOr(DeleteFromLineStartCommands.INSTANCE);
                if (commands != null) {
                    this.editor.apply(commands);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                List<EditCommand> commands = state.deleteIfSelectedOr(IndexRangeMapper.ResultRange);
                if (commands != null) {
                    this.editor.apply(commands);
                }
                return Unit.INSTANCE;
            }
            // Selects the whole text from 0 to its length, so "abc" gives 0..3; empty text leaves
            // the selection as it was.
            case 25:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    state.setSelection(0, state.annotatedText.text.length());
                }
                return Unit.INSTANCE;
            // Cases 26–41 behave like earlier moves but always finish with adjustSelection, even
            // on empty text. Cases 26 and 27 step by character break, 28–31 repeat 10–13, 32–33
            // repeat 14–15, 34 and 35 repeat 3 and 2, 36–39 repeat 4–7, and 40–41 repeat 8–9.
            case 26:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.cursorMemory.cachedX = null;
                        if (state.annotatedText.text.length() > 0) {
                            // the low 32 bits of the packed selection hold its end
                            int preceding = CharBreaks.precedingBreak((int) (state.selection & 0xffffffffL), state.annotatedText.text);
                            // A result of -1 from precedingBreak leaves the selection unchanged.
                            if (preceding != -1) {
                                state.setSelection(preceding, preceding);
                            }
                        }
                    } else {
                        state.cursorMemory.cachedX = null;
                        if (state.annotatedText.text.length() > 0) {
                            int following = CharBreaks.followingBreak((int) (state.selection & 0xffffffffL), state.annotatedText.text);
                            if (following != -1) {
                                state.setSelection(following, following);
                            }
                        }
                    }
                }
                state.adjustSelection();
                return Unit.INSTANCE;
            // Case 27 swaps the break directions of case 26: followingBreak in LTR and
            // precedingBreak in RTL.
            case 27:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.cursorMemory.cachedX = null;
                        if (state.annotatedText.text.length() > 0) {
                            int following = CharBreaks.followingBreak((int) (state.selection & 0xffffffffL), state.annotatedText.text);
                            if (following != -1) {
                                state.setSelection(following, following);
                            }
                        }
                    } else {
                        state.cursorMemory.cachedX = null;
                        if (state.annotatedText.text.length() > 0) {
                            int preceding = CharBreaks.precedingBreak((int) (state.selection & 0xffffffffL), state.annotatedText.text);
                            if (preceding != -1) {
                                state.setSelection(preceding, preceding);
                            }
                        }
                    }
                }
                state.adjustSelection();
                return Unit.INSTANCE;
            case 28:
                if (state.annotatedText.text.length() > 0) {
                    TextLayoutResult textLayoutResult = state.layoutResult;
                    if (textLayoutResult != null) {
                        int offset = state.lineOffset(textLayoutResult, -1);
                        state.setSelection(offset, offset);
                    }
                    state.adjustSelection();
                    return Unit.INSTANCE;
                }
                state.adjustSelection();
                return Unit.INSTANCE;
            case 29:
                if (state.annotatedText.text.length() > 0) {
                    TextLayoutResult textLayoutResult = state.layoutResult;
                    if (textLayoutResult != null) {
                        int offset = state.lineOffset(textLayoutResult, 1);
                        state.setSelection(offset, offset);
                    }
                    state.adjustSelection();
                    return Unit.INSTANCE;
                }
                state.adjustSelection();
                return Unit.INSTANCE;
            case 30:
                if (state.annotatedText.text.length() > 0) {
                    ClampedPositionMapper clampedPositionMapper = state.positionMapper;
                    if (clampedPositionMapper != null) {
                        int offset = state.pageOffset(clampedPositionMapper, -1);
                        state.setSelection(offset, offset);
                    }
                    state.adjustSelection();
                    return Unit.INSTANCE;
                }
                state.adjustSelection();
                return Unit.INSTANCE;
            case 31:
                if (state.annotatedText.text.length() > 0) {
                    ClampedPositionMapper clampedPositionMapper = state.positionMapper;
                    if (clampedPositionMapper != null) {
                        int offset = state.pageOffset(clampedPositionMapper, 1);
                        state.setSelection(offset, offset);
                    }
                    state.adjustSelection();
                    return Unit.INSTANCE;
                }
                state.adjustSelection();
                return Unit.INSTANCE;
            case 32:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    state.setSelection(0, 0);
                }
                state.adjustSelection();
                return Unit.INSTANCE;
            case 33:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    state.setSelection(state.annotatedText.text.length(), state.annotatedText.text.length());
                }
                state.adjustSelection();
                return Unit.INSTANCE;
            case 34:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.cursorMemory.cachedX = null;
                        if (state.annotatedText.text.length() > 0) {
                            Number offset = state.previousWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                state.setSelection(intValue, intValue);
                            }
                        }
                    } else {
                        state.cursorMemory.cachedX = null;
                        if (state.annotatedText.text.length() > 0) {
                            Number offset = state.nextWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                state.setSelection(intValue, intValue);
                            }
                        }
                    }
                }
                state.adjustSelection();
                return Unit.INSTANCE;
            case 35:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.cursorMemory.cachedX = null;
                        if (state.annotatedText.text.length() > 0) {
                            Number offset = state.nextWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                state.setSelection(intValue, intValue);
                            }
                        }
                    } else {
                        state.cursorMemory.cachedX = null;
                        if (state.annotatedText.text.length() > 0) {
                            Number offset = state.previousWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                state.setSelection(intValue, intValue);
                            }
                        }
                    }
                }
                state.adjustSelection();
                return Unit.INSTANCE;
            case 36:
                state.moveToNextParagraph();
                state.adjustSelection();
                return Unit.INSTANCE;
            case 37:
                state.moveToPreviousParagraph();
                state.adjustSelection();
                return Unit.INSTANCE;
            case 38:
                state.moveToLineStart();
                state.adjustSelection();
                return Unit.INSTANCE;
            case 39:
                state.moveToLineEnd();
                state.adjustSelection();
                return Unit.INSTANCE;
            case 40:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.moveToLineStart();
                    } else {
                        state.moveToLineEnd();
                    }
                }
                state.adjustSelection();
                return Unit.INSTANCE;
            case 41:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    if (state.isLtr()) {
                        state.moveToLineEnd();
                    } else {
                        state.moveToLineStart();
                    }
                }
                state.adjustSelection();
                return Unit.INSTANCE;
            // Case 42 collapses onto the selection end without calling adjustSelection; a packed
            // selection whose low half is 6 becomes 6,6.
            case 42:
                state.cursorMemory.cachedX = null;
                if (state.annotatedText.text.length() > 0) {
                    int end = (int) (state.selection & 0xffffffffL);
                    state.setSelection(end, end);
                }
                return Unit.INSTANCE;
            // Case 43 commits a newline through editor.apply in a multi-line field. A single-line
            // field instead fires the session's onImeAction with the editor's imeAction.
            case 43:
                if (!this.editor.singleLine) {
                    this.editor.apply(CollectionsKt.listOf(new CommitTextCommand("\n", 1)));
                } else {
                    this.editor.session.onImeAction.invoke(new ImeAction(this.editor.imeAction));
                }
                return Unit.INSTANCE;
            // Case 44 commits a tab in a multi-line field; in a single-line field no text changes
            // and controller.value is set to false.
            case 44:
                if (!this.editor.singleLine) {
                    this.editor.apply(CollectionsKt.listOf(new CommitTextCommand("\t", 1)));
                } else {
                    this.controller.value = false;
                }
                return Unit.INSTANCE;
            // Undo first pushes a snapshot of the current text and selection, then reads head, so
            // whatever the push stored there is what gets popped. If head has an older node, head
            // moves to it, totalLength drops by the popped text's length, the popped value is
            // prepended to the cursor list for redo, and the older value is reported. Example:
            // head "abc" over "ab" leaves head at "ab", totalLength lower by 3, cursor topped by
            // "abc", and onValueChange("ab").
            case 45:
                EditHistory editHistory = this.editor.history;
                if (editHistory != null) {
                    editHistory.push(TextFieldValue.copy(state.originalValue, state.annotatedText, state.selection, 4));
                }
                EditHistory editHistory2 = this.editor.history;
                if (editHistory2 != null) {
                    EditHistory.Node entry = editHistory2.head;
                    if (entry != null) {
                        TextFieldValue currentValue = entry.value;
                        EditHistory.Node olderEntry = entry.next;
                        // With no older node, head, totalLength and cursor stay as they are and no
                        // callback fires.
                        if (olderEntry != null) {
                            editHistory2.head = olderEntry;
                            editHistory2.totalLength -= currentValue.annotatedText.text.length();
                            editHistory2.cursor = new EditHistory.Node(editHistory2.cursor, entry.value);
                            textFieldValue = olderEntry.value;
                        }
                    }
                    if (textFieldValue != null) {
                        this.editor.onValueChange.invoke(textFieldValue);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Redo pops the top of the cursor list, prepends its value to head and adds its length
            // to totalLength. With "abc" on cursor and totalLength 2, totalLength becomes 5 and
            // onValueChange receives "abc". Unlike undo, redo pushes nothing first.
            case 46:
                EditHistory editHistory3 = this.editor.history;
                if (editHistory3 != null) {
                    EditHistory.Node redoEntry = editHistory3.cursor;
                    if (redoEntry != null) {
                        editHistory3.cursor = redoEntry.next;
                        TextFieldValue redoValue = redoEntry.value;
                        editHistory3.head = new EditHistory.Node(editHistory3.head, redoEntry.value);
                        editHistory3.totalLength = redoValue.annotatedText.text.length() + editHistory3.totalLength;
                        textFieldValue = redoEntry.value;
                    }
                    if (textFieldValue != null) {
                        this.editor.onValueChange.invoke(textFieldValue);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
