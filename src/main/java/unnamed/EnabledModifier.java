package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EnabledModifier extends Modifier2.Base implements ModifierNode, SemanticsModifier {
    @Override
    public final void applyEnabled(@NotNull ConsentListener consentListener) {
        // Enabled unless the ENABLED_KEY state equals 1; every other value enables.
        consentListener.setEnabled(!(((EnabledState) ModifierLocals.find(this, ModifierLocalKeys.ENABLED_KEY)).getState() == 1));
    }
}
