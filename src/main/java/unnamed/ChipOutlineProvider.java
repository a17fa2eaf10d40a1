/*
 * Gives a Chip's view its outline from the chip drawable, and when there is no drawable it leaves
 * an outline that is fully transparent.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider
extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(value=21)
    public final void getOutline(View view, @NonNull Outline outline) {
        ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
            return;
        }
        // An alpha of zero keeps the outline from casting a visible shadow when no drawable
        // exists.
        outline.setAlpha(0.0f);
    }
}
