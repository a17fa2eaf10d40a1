package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerGroups {
    /**
     * Closes the current replace group, opens the next one under key and reports whether value
     * changed since the last composition.
     */
    public static boolean changedInGroup(int key, Composer composer, Object value) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.changed(value);
    }
}
