/*
 * Semantics node that passes its click configuration unchanged to SemanticsNodeBase and adds an
 * ENABLED semantics property taken from its own mutable field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class PreferenceSwitchCategory extends SemanticsNodeBase {
    public boolean enabled;

    public PreferenceSwitchCategory() {
        super();
        throw null;
    }

    public PreferenceSwitchCategory(MutableInteractionSource clickableNode, AnnotationResolver annotationResolver, boolean clickEnabled, String label, WidgetKind widgetKind, Function0 onClick) {
        super(clickableNode, annotationResolver, clickEnabled, label, widgetKind, onClick);
    }

    @Override // unnamed.SemanticsNodeBase
    public final void applyAdditionalSemantics(@NotNull SemanticsReceiver node) {
        // Boxes enabled as it stands when semantics are applied. No constructor assigns the field,
        // so it reads false until set.
        node.set(PropertyDefaults.ENABLED, Boolean.valueOf(this.enabled));
    }
}
