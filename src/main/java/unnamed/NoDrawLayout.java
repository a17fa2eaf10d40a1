/*
 * DrawChildContainer whose dispatchDraw and dispatchGetDisplayList do nothing, so this view's own
 * draw pass draws no children.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import androidx.compose.ui.platform.DrawChildContainer;

import org.jetbrains.annotations.NotNull;

public final class NoDrawLayout extends DrawChildContainer {
    @Override
    public final void dispatchDraw(@NotNull Canvas canvas) {
    }

    @Override
    public final void dispatchGetDisplayList() {
    }

    public NoDrawLayout(Context context) {
        super(context);
    }
}
