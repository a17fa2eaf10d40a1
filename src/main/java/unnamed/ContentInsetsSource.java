/*
 * Supplies two sets of edge insets, primary and secondary, never null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ContentInsetsSource {
    @NonNull
    EdgeInsets getPrimaryInsets();

    @NonNull
    EdgeInsets getSecondaryInsets();
}
