/*
 * Drawing node that forwards each draw call, with its scope, to the DrawCallback given at
 * construction.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DrawDelegate implements DrawingNode {
    @NotNull
    public final DrawCallback delegate;

    public DrawDelegate(@NotNull DrawCallback callback) {
        this.delegate = callback;
    }

    @Override
    public final void draw(@NotNull ContentDrawing scope) {
        this.delegate.onDraw(scope);
    }
}
