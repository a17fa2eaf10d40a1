/*
 * Compose Interaction with no state. Instances differ only by identity.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;

public final class PlaceholderMarker implements Interaction {
}
