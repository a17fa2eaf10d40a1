/*
 * A ConstraintLayout with a rounded, opaque white background that places its children on circles
 * around one center view. Children are grouped by a level tag, and each group is spread evenly
 * over 360 degrees at a radius taken from the spacing attribute. The arrangement runs after
 * inflation. Adding or removing a child re-posts a single relayout runnable, so a burst of changes
 * leaves only one run pending.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CircleArrangementLayout extends ConstraintLayout {

    /**
     * setBackgroundColor changes this drawable's fill instead of replacing it, so the rounded
     * shape survives color changes.
     */
    public final ColorSink shapeDrawable;

    /**
     * Read in pixels from the first styled attribute, defaulting to 0; it is the radius for every
     * level except 2.
     */
    public int spacing;

    /**
     * One instance is reused so removeCallbacks can cancel a pending post before a new one is
     * queued.
     */
    public final RelayoutRunnable relayoutRunnable;

    public CircleArrangementLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleArrangementLayout(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(2131558551, this);
        shapeDrawable = new ColorSink();
        // All four corners share one relative size of 0.5, so the background rounds evenly.
        RelativeCornerSize cornerSize = new RelativeCornerSize(0.5f);
        ShapeModel.Builder model = shapeDrawable.state.shapeModel.toBuilder();
        model.topLeftCorner = cornerSize;
        model.topRightCorner = cornerSize;
        model.bottomRightCorner = cornerSize;
        model.bottomLeftCorner = cornerSize;
        shapeDrawable.setShapeAppearanceModel(model.build());
        shapeDrawable.setFillColor(ColorStateList.valueOf(-1));
        WeakHashMap<View, ViewState> viewStates = ViewRegistry.viewStates;
        setBackground(shapeDrawable);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.circleArrangementLayout, defStyle, 0);
        spacing = typedArray.getDimensionPixelSize(0, 0);
        relayoutRunnable = new RelayoutRunnable(1, this);
        // Recycled only after spacing is read, since TypedArrays are pooled.
        typedArray.recycle();
    }

    // Places the children on circles around the center view, starting at 0 degrees
    // and spacing them evenly per level.
    public void arrangeInCircle() {
        androidx.constraintlayout.widget.Z constraintSet = new androidx.constraintlayout.widget.Z();
        constraintSet.V(this);
        // HashMap order is unspecified, but each level is laid out independently, so order does
        // not matter.
        Map<Integer, List<View>> sortedViews = new HashMap<>();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Skip views that are not meant to be constrained.
            if (view.getId() != 2131361941 && !"skip".equals(view.getTag())) {
                // Children without a level tag join level 1; any level other than 2 gets the full
                // spacing.
                Integer level =
                        (Integer) view.getTag(2131362290);
                if (level == null) { // Default to level 1
                    level = 1;
                }
                if (!sortedViews.containsKey(level)) {
                    sortedViews.put(level, new ArrayList<View>());
                }
                sortedViews.get(level).add(view);
            }
        }
        // Arrange children in circle based on level/order
        for (Map.Entry<Integer, List<View>> viewBucket : sortedViews.entrySet()) {
            List<View> views = viewBucket.getValue();
            // Level 2 sits closer: with spacing 150 its radius is round(99.0) = 99, while other
            // levels use 150.
            int radius = viewBucket.getKey() == 2 ? Math.round(spacing * 0.66f) : spacing;
            float angle = 0f;
            for (View view : views) {
                int id = view.getId();
                HashMap<Integer, androidx.constraintlayout.widget.Z.Code> map = constraintSet.I;
                // Creates a constraint entry for a child that has none yet, so the circle values
                // have somewhere to go.
                if (!map.containsKey(id)) {
                    map.put(id, new androidx.constraintlayout.widget.Z.Code());
                }
                androidx.constraintlayout.widget.Z.V layout = map.get(id).Z;
                // Each child gets the skipped view's id, its group's radius and its running angle.
                layout.p = 2131361941;
                layout.q = radius;
                layout.r = angle;
                // Angles step by 360 divided by the group size, so four views get 0, 90, 180 and
                // 270 degrees.
                angle += 360f / views.size();
            }
        }
        // After the set is handed back to this layout, the stored constraint set is cleared and a
        // layout pass is requested.
        constraintSet.Code(this);
        setConstraintSet(null);
        requestLayout();
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Children without an id get a generated one, because the arrangement keys constraints by
        // view id.
        if (child.getId() == -1) {
            WeakHashMap<View, ViewState> viewStates = ViewRegistry.viewStates;
            child.setId(View.generateViewId());
        }
        // getHandler is null while detached, and then nothing is posted.
        Handler handler = getHandler();
        if (handler != null) {
            RelayoutRunnable relayoutRunnable = this.relayoutRunnable;
            // Cancelling before posting means several additions leave a single pending run.
            handler.removeCallbacks(relayoutRunnable);
            handler.post(relayoutRunnable);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Arranges the children only once inflation has added them all.
        arrangeInCircle();
    }

    @Override
    public final void onViewRemoved(View child) {
        super.onViewRemoved(child);
        Handler handler = getHandler();
        if (handler != null) {
            RelayoutRunnable relayoutRunnable = this.relayoutRunnable;
            handler.removeCallbacks(relayoutRunnable);
            handler.post(relayoutRunnable);
        }
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Tints the rounded drawable rather than replacing the background.
        shapeDrawable.setFillColor(ColorStateList.valueOf(color));
    }
}
