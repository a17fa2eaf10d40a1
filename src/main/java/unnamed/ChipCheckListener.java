/*
 * Forwards each checked-state change to the listener held in the chip's c field, if one is set.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The listener is read at every event rather than at construction, so one assigned to the
        // chip later still gets events; while it is null, events are dropped.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.c;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, z);
        }
    }
}
