/*
 * An android.util.Property that lets an animator read and write an ImageView's image matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ImageMatrixProperty extends Property {
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    @NonNull
    public final Object get(@NonNull Object obj) {
        // The view's matrix is copied into this one shared field. Each get overwrites the object
        // returned by the previous call, so callers must copy it if they need to keep it.
        this.matrix.set(((ImageView)obj).getImageMatrix());
        return this.matrix;
    }

    @Override
    public final void set(@NonNull Object obj, @NonNull Object obj2) {
        ((ImageView)obj).setImageMatrix((Matrix)obj2);
    }
}
