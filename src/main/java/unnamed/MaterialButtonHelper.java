/*
 * Builds and updates a MaterialButton's background from stored settings. rebuildBackground
 * assembles a RippleDrawable and installs it on the button. Its content is an InsetDrawable around
 * a two-layer LayerDrawable, and a further shape serves as the ripple mask. getShapeLayer and
 * getInnerLayer reach into that structure and return null until rebuildBackground has run, so
 * updateTint and setShapeModel touch only layers that already exist. updatePadding changes the top
 * and bottom insets and shifts the padding by the same amount.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {

    @NonNull
    public ShapeModel shapeModel;
    public int insetBottom;
    public int insetTop;
    public int cornerRadius;
    public int elevation;
    public int strokeWidth;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList strokeTint;
    public int insetLeft;
    public int insetRight;
    public final MaterialButton button;
    /**
     * When true, updatePadding does not rebuild the background.
     */
    public boolean layoutReady = false;
    public boolean checkable;
    public boolean enabledFlag = false;
    public boolean visible = true;
    public ColorSink backgroundDrawable;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;
    /**
     * When true, the secondary layer's outline color comes from a theme attribute on the button;
     * otherwise it is 0.
     */
    public boolean hasThemeColor = false;

    public MaterialButtonHelper(MaterialButton materialButton, @NonNull ShapeModel shapeModel) {
        this.button = materialButton;
        this.shapeModel = shapeModel;
    }

    public final void rebuildBackground() {
        // primary ends up at index 1 of the stack. It carries backgroundTint, tintMode and an
        // outline whose width is cornerRadius and whose color is rippleColor.
        ColorSink primary = new ColorSink(this.shapeModel);
        MaterialButton materialButton = this.button;
        primary.attachContext(materialButton.getContext());
        ScrimHelper.Compat.setTintList(primary, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        // A null tintMode leaves the drawable's default mode in place.
        if (mode != null) {
            ScrimHelper.Compat.setTintMode(primary, mode);
        }
        float f = this.cornerRadius;
        ColorStateList colorStateList = this.rippleColor;
        primary.drawableState.outlineWidth = f;
        primary.invalidateSelf();
        ColorSink.State state = primary.drawableState;
        // Compares by reference and calls onStateChange only when a different list is set, so the
        // new colors apply to the current state.
        if (state.outlineColor != colorStateList) {
            state.outlineColor = colorStateList;
            primary.onStateChange(primary.getState());
        }
        ColorSink secondary = new ColorSink(this.shapeModel);
        // secondary sits at index 0, under primary, with tint 0 and an outline of the same width.
        secondary.setTint(0);
        float f2 = this.cornerRadius;
        int themeColor = this.hasThemeColor ? MaterialColors.getColor(materialButton, 2130968891) : 0;
        secondary.drawableState.outlineWidth = f2;
        secondary.invalidateSelf();
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(themeColor);
        ColorSink.State state2 = secondary.drawableState;
        if (state2.outlineColor != colorStateListValueOf) {
            state2.outlineColor = colorStateListValueOf;
            secondary.onStateChange(secondary.getState());
        }
        this.backgroundDrawable = new ColorSink(this.shapeModel);
        // This shape is tinted -1 and is passed to the RippleDrawable as its mask.
        ScrimHelper.Compat.setTint(this.backgroundDrawable, -1);
        // The ripple color comes from strokeTint after RippleUtils.validateRippleColor.
        ColorStateList colorStateListValidateRippleColor = RippleUtils.validateRippleColor(this.strokeTint);
        // Order matters: getShapeLayer(true) reads index 0 as secondary, and getShapeLayer(false)
        // reads index 1 as primary.
        Drawable[] drawableArr = {secondary, primary};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        int left = this.insetLeft;
        int top = this.insetTop;
        int right = this.insetRight;
        int bottom = this.insetBottom;
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, left, top, right, bottom);
        ColorSink mask = this.backgroundDrawable;
        this.rippleDrawable = new RippleDrawable(colorStateListValidateRippleColor, insetDrawable, mask);
        materialButton.setInternalBackground(this.rippleDrawable);
        // Elevation and the button's drawable state are applied to primary after installation so
        // it matches the button's current state.
        ColorSink shapeLayer = getShapeLayer(false);
        if (shapeLayer != null) {
            shapeLayer.setElevation(this.elevation);
            shapeLayer.setState(materialButton.getDrawableState());
        }
    }

    public final void updateTint() {
        // Reapplies outline width and colors to the existing layers without rebuilding; it does
        // nothing before rebuildBackground, and secondary is updated only when primary exists.
        ColorSink primary = getShapeLayer(false);
        ColorSink secondary = getShapeLayer(true);
        if (primary != null) {
            float f = this.cornerRadius;
            ColorStateList colorStateList = this.rippleColor;
            primary.drawableState.outlineWidth = f;
            primary.invalidateSelf();
            ColorSink.State state = primary.drawableState;
            if (state.outlineColor != colorStateList) {
                state.outlineColor = colorStateList;
                primary.onStateChange(primary.getState());
            }
            if (secondary != null) {
                float f2 = this.cornerRadius;
                int themeColor = this.hasThemeColor ? MaterialColors.getColor(this.button, 2130968891) : 0;
                secondary.drawableState.outlineWidth = f2;
                secondary.invalidateSelf();
                ColorStateList colorStateListValueOf = ColorStateList.valueOf(themeColor);
                ColorSink.State state2 = secondary.drawableState;
                if (state2.outlineColor != colorStateListValueOf) {
                    state2.outlineColor = colorStateListValueOf;
                    secondary.onStateChange(secondary.getState());
                }
            }
        }
    }

    public final ShapeableLayer getInnerLayer() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        // The ripple built by rebuildBackground holds the inset content and the mask, so the count
        // is 2 and index 1, the mask, is returned; index 2 is used only when more than two layers
        // exist.
        return this.rippleDrawable.getNumberOfLayers() > 2 ? (ShapeableLayer) this.rippleDrawable.getDrawable(2) : (ShapeableLayer) this.rippleDrawable.getDrawable(1);
    }

    /**
     * Stores the model for later rebuilds and pushes it to each layer that exists, skipping any
     * that are missing.
     */
    public final void setShapeModel(@NonNull ShapeModel m) {
        this.shapeModel = m;
        if (getShapeLayer(false) != null) {
            getShapeLayer(false).setShapeAppearanceModel(m);
        }
        if (getShapeLayer(true) != null) {
            getShapeLayer(true).setShapeAppearanceModel(m);
        }
        if (getInnerLayer() != null) {
            getInnerLayer().setShapeAppearanceModel(m);
        }
    }

    public final ColorSink getShapeLayer(boolean z) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Assumes layer 0 is the InsetDrawable over the two-layer stack from rebuildBackground; z
        // true gives index 0 (secondary) and false gives index 1 (primary).
        return (ColorSink) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
    }

    /**
     * i and i2 are the new top and bottom insets.
     */
    public final void updatePadding(int i, int i2) {
        WeakHashMap<View, ViewAnimation> weakHashMap = KeyboardRouter.viewProperties;
        int paddingStart = this.button.getPaddingStart();
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = this.button.getPaddingEnd();
        int paddingBottom = this.button.getPaddingBottom();
        int i3 = this.insetTop;
        int i4 = this.insetBottom;
        this.insetBottom = i2;
        this.insetTop = i;
        // While layoutReady is false, the background is rebuilt so the new insets take effect;
        // otherwise only the padding changes.
        if (!this.layoutReady) {
            rebuildBackground();
        }
        // Padding shifts by the change in inset: with paddingTop 10, old insetTop 4 and new
        // insetTop 6, the result is 10 + 6 - 4 = 12.
        this.button.setPaddingRelative(paddingStart, (paddingTop + i) - i3, paddingEnd, (paddingBottom + i2) - i4);
    }
}
