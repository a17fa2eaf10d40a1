package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The library's modifier materializers (LayoutKt), which Kotlin code can't name, under the names
 * the compiled-form layout code uses.
 */
public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }

    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> modifierMaterializerOf(Modifier modifier) {
        return LayoutKt.modifierMaterializerOf(modifier);
    }
}
