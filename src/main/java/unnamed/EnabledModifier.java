/*
 * Modifier node that sets the listener's enabled flag to false exactly when the ENABLED_KEY
 * modifier-local state equals 1, and to true otherwise.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public final class EnabledModifier extends Modifier.Node implements ModifierNode, SemanticsModifier {
    @Override
    public final void applyEnabled(@NotNull ConsentListener consentListener) {
        consentListener.setEnabled(!(((EnabledState) ModifierLocals.find(this, ModifierLocalKeys.ENABLED_KEY)).getState() == 1));
    }
}
