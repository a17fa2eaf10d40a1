/*
 * A Compose modifier element that can be asked to refresh itself.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public interface Refreshable extends Modifier.Element {
    void refresh();
}
