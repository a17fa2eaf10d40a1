/*
 * Turns each Android MotionEvent into a PointerInputEvent, giving every platform pointer id a
 * stable logical id from an ever-growing counter. pointerIds maps platform ids to logical ids.
 * stylusPointers flags mouse and hover pointers, whose ids survive an up action. Each call
 * rebuilds pointerData with one entry per pointer, carrying position, pressure, tool type, history
 * and scroll delta. The maps are then pruned, so calls must come in event order on one tracker.
 * For example, after a down on id 0 (logical 0) and a finger up, a new down on id 0 gets logical
 * id 1.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class MotionPointerTracker {
    @NotNull
    public final SparseLongArray pointerIds = new SparseLongArray();
    @NotNull
    public final SparseBooleanArray stylusPointers = new SparseBooleanArray();
    @NotNull
    public final ArrayList pointerData = new ArrayList();
    /**
     * Only ever increases, so a platform id that is reused after release gets a fresh logical id.
     */
    public long nextPointerIndex;
    /**
     * Starts at -1 so the first single-pointer event always differs and clears both maps.
     */
    public int lastToolType = -1;
    public int lastSource = -1;

    public final PointerInputEvent track(@NotNull MotionEvent motionEvent, @NotNull InputConnectionHandle inputConnectionHandle) {
        int actionMasked = motionEvent.getActionMasked();
        SparseLongArray sparseLongArray = this.pointerIds;
        SparseBooleanArray sparseBooleanArray = this.stylusPointers;
        // ACTION_CANCEL or ACTION_OUTSIDE drop all tracked pointers.
        if (actionMasked == 3 || actionMasked == 4) {
            sparseLongArray.clear();
            sparseBooleanArray.clear();
            return null;
        }
        if (motionEvent.getPointerCount() == 1) {
            int toolType = motionEvent.getToolType(0);
            int source = motionEvent.getSource();
            // A change of tool or input source on a one-pointer event drops every mapping, so ids
            // are not carried across devices.
            if (toolType != this.lastToolType || source != this.lastSource) {
                this.lastToolType = toolType;
                this.lastSource = source;
                sparseBooleanArray.clear();
                sparseLongArray.clear();
            }
        }
        int actionMasked2 = motionEvent.getActionMasked();
        // Down actions register the pointer at the action index. Hover-enter registers pointer 0.
        // Other actions register nothing here.
        if (actionMasked2 != 0 && actionMasked2 != 5) {
            // ACTION_HOVER_ENTER
            if (actionMasked2 == 9) {
                int pointerId = motionEvent.getPointerId(0);
                if (sparseLongArray.indexOfKey(pointerId) < 0) {
                    sparseLongArray.put(pointerId, this.nextPointerIndex);
                    this.nextPointerIndex++;
                }
            }
        } else {
            // ACTION_DOWN or ACTION_POINTER_DOWN
            int actionIndex = motionEvent.getActionIndex();
            int pointerId2 = motionEvent.getPointerId(actionIndex);
            if (sparseLongArray.indexOfKey(pointerId2) < 0) {
                sparseLongArray.put(pointerId2, this.nextPointerIndex);
                this.nextPointerIndex++;
                // A mouse tool (type 3) is flagged so its mapping is kept after it lifts.
                if (motionEvent.getToolType(actionIndex) == 3) {
                    sparseBooleanArray.put(pointerId2, true);
                }
            }
        }
        boolean isScroll = false;
        boolean isHover = (actionMasked == 9 || actionMasked == 7 || actionMasked == 10) ? true : false;
        if (actionMasked == 8) {
            isScroll = true;
        }
        if (isHover) {
            sparseBooleanArray.put(motionEvent.getPointerId(motionEvent.getActionIndex()), true);
        }
        // Index of the pointer being lifted: 0 for ACTION_UP, the action index for
        // ACTION_POINTER_UP, otherwise -1, which matches no pointer.
        int upIndex = actionMasked == 1 ? 0 : actionMasked == 6 ? motionEvent.getActionIndex() : -1;
        ArrayList arrayList = this.pointerData;
        arrayList.clear();
        int pointerCount = motionEvent.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            // Down is false for hover events and for the lifting pointer. For a scroll it is true
            // only while a mouse button is pressed.
            boolean down = !isHover && (i != upIndex) && (!isScroll || motionEvent.getButtonState() != 0);
            int pointerId3 = motionEvent.getPointerId(i);
            int indexOfKey = sparseLongArray.indexOfKey(pointerId3);
            long id;
            if (indexOfKey >= 0) {
                id = sparseLongArray.valueAt(indexOfKey);
            } else {
                // Pointers missing from the map get a new logical id here, so every entry has one.
                id = this.nextPointerIndex;
                this.nextPointerIndex = id + 1;
                sparseLongArray.put(pointerId3, id);
            }
            float pressure = motionEvent.getPressure(i);
            long position = MiscUtils.packOffset(motionEvent.getX(i), motionEvent.getY(i));
            long originalPosition = Dimensions.copy(0.0f, 3, position);
            long rawPosition;
            // Pointer 0 uses the event's raw screen position. Other pointers use their own raw
            // position on API 29 and later. Before that, the screen position is computed from the
            // local position.
            if (i == 0) {
                rawPosition = MiscUtils.packOffset(motionEvent.getRawX(), motionEvent.getRawY());
                position = inputConnectionHandle.screenToLocal(rawPosition);
            } else if (Build.VERSION.SDK_INT >= 29) {
                rawPosition = MotionEventApi29.INSTANCE.getRawPosition(motionEvent, i);
                position = inputConnectionHandle.screenToLocal(rawPosition);
            } else {
                rawPosition = inputConnectionHandle.localToScreen(position);
            }
            int toolType2 = motionEvent.getToolType(i);
            // Maps finger 1 to 1, stylus 2 to 3, mouse 3 to 2, eraser 4 to 4, and any other tool
            // to 0.
            int type = toolType2 != 1 ? toolType2 != 2 ? toolType2 != 3 ? toolType2 != 4 ? 0 : 4 : 2 : 3 : 1;
            int historySize = motionEvent.getHistorySize();
            ArrayList historical = new ArrayList(historySize);
            int historySize2 = motionEvent.getHistorySize();
            for (int pos = 0; pos < historySize2; pos++) {
                float historicalX = motionEvent.getHistoricalX(i, pos);
                float historicalY = motionEvent.getHistoricalY(i, pos);
                // Historical samples with an infinite or NaN coordinate are dropped, so the
                // history can be shorter than getHistorySize().
                if (!Float.isInfinite(historicalX) && !Float.isNaN(historicalX) && !Float.isInfinite(historicalY)
                        && !Float.isNaN(historicalY)) {
                    long historicalPosition = MiscUtils.packOffset(historicalX, historicalY);
                    long historicalEventTime = motionEvent.getHistoricalEventTime(pos);
                    historical.add(new HistoricalChange(historicalEventTime, historicalPosition, historicalPosition));
                }
            }
            // ACTION_SCROLL carries the wheel deltas (AXIS_HSCROLL, AXIS_VSCROLL).
            long scrollDelta = motionEvent.getActionMasked() == 8 ? MiscUtils.packOffset(motionEvent.getAxisValue(10), -motionEvent.getAxisValue(9) + 0.0f) : 0L;
            // True for pointers flagged as mouse or hover pointers.
            boolean stylus = sparseBooleanArray.get(motionEvent.getPointerId(i), false);
            long eventTime = motionEvent.getEventTime();
            arrayList.add(new PointerInputEventData(id, eventTime, rawPosition, position, down, pressure, type, stylus, historical, scrollDelta, originalPosition));
        }
        int actionMasked3 = motionEvent.getActionMasked();
        if (actionMasked3 == 1 || actionMasked3 == 6) {
            int pointerId4 = motionEvent.getPointerId(motionEvent.getActionIndex());
            // A lifted pointer keeps its mapping if it is flagged. Otherwise both entries are
            // removed.
            if (!sparseBooleanArray.get(pointerId4, false)) {
                sparseLongArray.delete(pointerId4);
                sparseBooleanArray.delete(pointerId4);
            }
        }
        // Forget pointers that are no longer part of the event.
        if (sparseLongArray.size() > motionEvent.getPointerCount()) {
            // Runs backwards so removeAt does not shift entries that have not yet been checked.
            for (int size = sparseLongArray.size() - 1; -1 < size; size--) {
                int keyAt = sparseLongArray.keyAt(size);
                int pointerCount2 = motionEvent.getPointerCount();
                boolean stillPresent = false;
                for (int i2 = 0; i2 < pointerCount2; i2++) {
                    if (motionEvent.getPointerId(i2) == keyAt) {
                        stillPresent = true;
                    }
                }
                if (!stillPresent) {
                    sparseLongArray.removeAt(size);
                    sparseBooleanArray.delete(keyAt);
                }
            }
        }
        motionEvent.getEventTime();
        return new PointerInputEvent(arrayList, motionEvent);
    }
}
