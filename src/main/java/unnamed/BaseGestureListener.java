/*
 * Abstract base that subclasses extend to receive GestureDetector gesture callbacks.
 */
package unnamed;

import android.view.GestureDetector;

public abstract class BaseGestureListener implements GestureDetector.OnGestureListener {}
