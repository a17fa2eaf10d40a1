/*
 * Holds a GestureDetector for the given context and listener; with a null Handler the detector
 * uses the calling thread, which needs a Looper.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

import androidx.annotation.NonNull;

@Deprecated
public final class GestureHelper {
   public final GestureDetector detector;

   public GestureHelper(@NonNull Context context, @NonNull GestureDetector.OnGestureListener listener) {
      this.detector = new GestureDetector(context, listener, null);
   }
}
