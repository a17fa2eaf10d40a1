/*
 * Pollable wrapper around an ObserverModifierNode. hasPending reports whether the node is
 * attached, and CALLBACK checks that before forwarding observed-read changes to the node.
 */
package unnamed;

import androidx.compose.ui.node.ObserverModifierNode;

import org.jetbrains.annotations.NotNull;

public final class StateHolder4 implements Pollable {
    @NotNull
    public static final StateHolder4$Callback CALLBACK = StateHolder4$Callback.INSTANCE;
    @NotNull
    public final ObserverModifierNode viewModel;

    public StateHolder4(@NotNull ObserverModifierNode node) {
        this.viewModel = node;
    }

    @Override
    public final boolean hasPending() {
        return this.viewModel.getNode().isAttached();
    }
}
