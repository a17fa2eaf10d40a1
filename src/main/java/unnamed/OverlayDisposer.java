/*
 * Compose disposal hook that tears the overlay down in order. It detaches it, passes null to
 * ViewTreeOwners.set, removes it as a global layout listener on the anchor, then removes it from
 * the window at once.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class OverlayDisposer implements DisposableEffectResult {
    public final OverlayView overlay;

    public OverlayDisposer(OverlayView overlay) {
        this.overlay = overlay;
    }

    @Override
    public void dispose() {
        OverlayView overlayView = overlay;
        overlayView.detach();

        ViewTreeOwners.set(overlayView, null);

        overlayView.anchor.getViewTreeObserver().removeOnGlobalLayoutListener(overlayView);

        overlayView.windowManager.removeViewImmediate(overlayView);
    }
}
