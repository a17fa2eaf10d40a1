/*
 * ConstraintLayout helper that can push its own visibility and elevation onto the views it
 * references. init turns each behavior on only when the matching attribute appears in XML,
 * whatever its value. onAttachedToWindow then copies the visibility to each referenced view and
 * adds the elevation to each one. Later visibility or elevation changes call Z with the parent
 * layout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class VisibilityElevationHelper extends ConstraintHelper {
    public boolean useViewVisibility;
    public boolean useElevation;

    public VisibilityElevationHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void B(ConstraintLayout layout) {
        Z(layout);
    }

    public void updatePreLayout(LayoutWidget widget, int i, int j) {
    }

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // With no attribute set, both flags stay false.
        if (attributeSet != null) {
            TypedArray typedArrayObtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableIds.LAYOUT_ATTRS);
            int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = typedArrayObtainStyledAttributes.getIndex(i);
                // Only the presence of these indices is checked, never their values, so even a
                // false value turns the behavior on.
                if (index == 6) {
                    this.useViewVisibility = true;
                } else if (index == 22) {
                    this.useElevation = true;
                }
            }
            // A TypedArray must be recycled after it has been read.
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useViewVisibility || this.useElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                // For i from 0 below I, the view is looked up in the layout's V under the key
                // V[i]; keys with no view are skipped.
                for (int i = 0; i < this.I; i++) {
                    View view = (View) constraintLayout.V.get(this.V[i]);
                    if (view != null) {
                        if (this.useViewVisibility) {
                            view.setVisibility(visibility);
                        }
                        // Elevation is added to the view's existing translationZ: a helper
                        // elevation of 4 and a view translationZ of 2 give 6. A zero or negative
                        // elevation leaves views untouched.
                        if (this.useElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // Without a ConstraintLayout parent, only the helper itself changes.
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            Z((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        ViewParent parent = getParent();
        if (parent != null && (parent instanceof ConstraintLayout)) {
            Z((ConstraintLayout) parent);
        }
    }
}
