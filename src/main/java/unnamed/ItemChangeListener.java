/*
 * Single-method callback taking a WorkGenerationalId and an isInterrupted flag.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ItemChangeListener {
    void onItemChanged(@NonNull WorkGenerationalId workGenerationalId, boolean isInterrupted);
}
