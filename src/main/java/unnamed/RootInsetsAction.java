/*
 * Function0 that, on each invoke, passes the view's root view, the LayoutCoordinates currently
 * held in zoomableRef, the offset and a new OrientationInsetsCallback over orientationState to
 * WindowInsetsHelper.setContainerBottomMargin, then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class RootInsetsAction extends Lambda implements Function0 {
    public final View view;
    public final ValueRef<LayoutCoordinates> zoomableRef;
    public final int offset;
    public final OrientationState orientationState;

    public RootInsetsAction(View view, ValueRef<LayoutCoordinates> zoomableRef, int offset, OrientationState orientationState) {
        super(0);
        this.view = view;
        this.zoomableRef = zoomableRef;
        this.offset = offset;
        this.orientationState = orientationState;
    }

    @Override
    public final Object invoke() {
        View rootView = this.view.getRootView();
        // Read at invoke time rather than at construction, so later updates to the ref are seen.
        LayoutCoordinates zoomable = this.zoomableRef.value;
        OrientationInsetsCallback insetsCallback = new OrientationInsetsCallback(this.orientationState);
        WindowInsetsHelper.setContainerBottomMargin(rootView, zoomable, this.offset, insetsCallback);
        return Unit.INSTANCE;
    }
}
