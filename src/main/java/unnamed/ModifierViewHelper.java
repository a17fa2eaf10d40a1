/*
 * Returns the Android View that owns a session's modifier node, by casting the owner reached
 * through its node coordinator; a detached node raises an illegal-state error instead.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ModifierViewHelper {
    @NotNull
    public static final View getView(@NotNull SessionBase sessionBase) {
        if (!sessionBase.getModifierNode().isAttached) {
            AndroidFontResolver.throwIllegalState("Cannot get View because the Modifier node is not currently attached.");
            throw null;
        }
        return (View) OwnerAccess.getOwner(LayoutNodeUtils.requireNodeCoordinator(sessionBase));
    }
}
