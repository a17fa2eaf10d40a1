/*
 * Listener that moves a floating action button horizontally to the offset the bottom app bar
 * computes for a stored position, then registers a nested listener on the button.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAttachListener extends FloatingActionButton.Code {
    public final BottomAppBar bar;
    public final int position;

    public FabAttachListener(BottomAppBar bottomAppBar, int position) {
        this.bar = bottomAppBar;
        this.position = position;
    }

    @Override
    public final void Code(@NonNull FloatingActionButton sharedExchangeController) {
        // The translation is set before the nested listener is added.
        sharedExchangeController.setTranslationX(this.bar.q(this.position));
        // The nested listener's V callback reads the bar and a static field but changes no state.
        sharedExchangeController.a(new FloatingActionButton.Code() {
            @Override
            public final void V() {
                BottomAppBar v = FabAttachListener.this.bar;
                int i = BottomAppBar.x0;
                v.getClass();
            }
        }, true);
    }
}
