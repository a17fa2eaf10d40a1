package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

public final class MaterialCheckBox extends CompatCheckBox {
    /**
     * Four state sets, paired by position with the four colors built below. Negative entries mean
     * the state must be absent.
     */
    public static final int[][] STATE_LIST = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public ColorStateList materialThemeColorsTintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and reused after that.
        if (this.materialThemeColorsTintList == null) {
            int checkedColor = ColorHelper.getColor(this, 2130968849);
            int uncheckedColor = ColorHelper.getColor(this, 2130968868);
            int baseColor = ColorHelper.getColor(this, 2130968891);
            int[] iArr = new int[4];
            // Each theme color is layered over baseColor at an alpha: 1.0 for the first state,
            // 0.54 for the second, and 0.38 for both of the last two.
            iArr[0] = ColorHelper.layer(1.0f, baseColor, checkedColor);
            iArr[1] = ColorHelper.layer(0.54f, baseColor, uncheckedColor);
            iArr[2] = ColorHelper.layer(0.38f, baseColor, uncheckedColor);
            iArr[3] = ColorHelper.layer(0.38f, baseColor, uncheckedColor);
            this.materialThemeColorsTintList = new ColorStateList(STATE_LIST, iArr);
        }
        return this.materialThemeColorsTintList;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On attach, the theme tint is reapplied only when no tint list is set, so a tint set
        // elsewhere is kept.
        if (this.useMaterialThemeColors && ButtonTints.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z2) {
        this.useMaterialThemeColors = z2;
        if (z2) {
            ButtonTints.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning this off clears the button tint completely, including one set by the caller.
            ButtonTints.setButtonTintList(this, null);
        }
    }

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
