/*
 * Checkbox that can tint its button with theme colors. The tint list is built once and cached;
 * setUseMaterialThemeColors installs or removes it, and attaching to a window reapplies it when
 * the flag is on but no tint is present.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;

public final class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * Four state rows covering every combination of two state attributes, each given positive or
     * negated; the row order matches the color array built below.
     */
    public static final int[][] STATE_LIST = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public ColorStateList materialThemeColorsTintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeColorsTintList == null) {
            int checkedColor = MaterialColors.getColor(this, 2130968849);
            int uncheckedColor = MaterialColors.getColor(this, 2130968868);
            int baseColor = MaterialColors.getColor(this, 2130968891);
            int[] iArr = new int[4];
            // Each color layers a theme color over the base color: fully opaque for the first row,
            // 0.54 for the second and 0.38 for the last two.
            iArr[0] = MaterialColors.layer(baseColor, checkedColor, 1.0f);
            iArr[1] = MaterialColors.layer(baseColor, uncheckedColor, 0.54f);
            iArr[2] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            iArr[3] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            this.materialThemeColorsTintList = new ColorStateList(STATE_LIST, iArr);
        }
        return this.materialThemeColorsTintList;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies only when no tint is set, so a tint assigned elsewhere is left in place.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z2) {
        this.useMaterialThemeColors = z2;
        if (z2) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
