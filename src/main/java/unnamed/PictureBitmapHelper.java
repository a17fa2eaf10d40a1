/*
 * Reports whether Picture-to-Bitmap conversion is available on this device. The conversion itself
 * sits in a nested class.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Picture;
import android.os.Build;

public final class PictureBitmapHelper {
    public static final boolean PICTURE_BITMAP_SUPPORTED;

    public static final class Converter {
        // Bitmap.createBitmap(Picture) needs API 28.
        public static Bitmap toBitmap(Picture picture) {
            return Bitmap.createBitmap(picture);
        }
    }

    static {
        // Callers should check this flag before calling Converter.toBitmap.
        PICTURE_BITMAP_SUPPORTED = Build.VERSION.SDK_INT >= 28;
    }

}
