/*
 * Creates magnifiers backed by the platform Magnifier widget and adapts them to
 * TransferProgressListener. Reading the size, showing, refreshing and dismissing map straight onto
 * Magnifier calls. Zoom cannot be changed after creation.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSizeKt;

public final class PlatformMagnifierFactory implements MagnifierFactory {
    @NotNull
    public static final PlatformMagnifierFactory INSTANCE = new PlatformMagnifierFactory();
    
    @Override
    public final boolean getCanUpdateZoom() {
        return false;
    }
    
    /**
     * Builds the Magnifier from the view alone, with its default configuration;
     * android.widget.Magnifier exists only from API level 28.
     */
    @Override
    public final TransferProgressListener create(View view, boolean flag, long packedSize, float firstValue, float secondValue, boolean secondFlag, Density density, float thirdValue) {
        return new PlatformMagnifier(new Magnifier(view));
    }
    
    public static class PlatformMagnifier implements TransferProgressListener {
        @NotNull
        public final Magnifier magnifier;
        
        public PlatformMagnifier(@NotNull Magnifier magnifier) {
            this.magnifier = magnifier;
        }
        
        @Override
        public final long getTotal() {
            // Packs the magnifier's pixel width and height into one IntSize long.
            return IntSizeKt.IntSize(this.magnifier.getWidth(), this.magnifier.getHeight());
        }
        
        @Override
        public void show(long position, long secondPosition, float scale) {
            // Only the x and y of the first position reach Magnifier.show, which uses them as the
            // source centre relative to the view.
            this.magnifier.show(Dimensions.getX(position), Dimensions.getY(position));
        }
        
        @Override
        public final void onFinish() {
            // Makes the magnifier redraw its content without moving it.
            this.magnifier.update();
        }
        
        @Override
        public final void dismiss() {
            this.magnifier.dismiss();
        }
    }
}
