/*
 * Wraps a map delegate, exposing its UI settings and camera moves, and converts the delegate's
 * RemoteException into an unchecked RemoteWrapperException. It also declares the listener
 * interfaces for map events, many of which have no methods here.
 */
package unnamed;

import android.location.Location;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public final class MapWrapper {
    public final MapDelegate delegate;
    public UiSettingsWrapper map;

    public MapWrapper(@NonNull MapDelegate delegate) {
        new HashMap<>();
        new HashMap<>();
        Validation.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @NonNull
    public final UiSettingsWrapper getUiSettings() {
        try {
            // The settings wrapper is created on first request and then reused. If the delegate
            // throws, the field stays null and a later call tries again.
            if (this.map == null) {
                this.map = new UiSettingsWrapper(this.delegate.getUiSettings());
            }
            return this.map;
        } catch (RemoteException e) {
            throw new RemoteWrapperException(e);
        }
    }

    public final void moveCamera(@NonNull ValueHolder4 update) {
        try {
            Validation.checkNotNull(update, "CameraUpdate must not be null.");
            // Only the update's cameraUpdate value reaches the delegate, through setMapSettings.
            this.delegate.setMapSettings(update.cameraUpdate);
        } catch (RemoteException e) {
            throw new RemoteWrapperException(e);
        }
    }

    public static interface ComposeViewFactory {
        ComposeView createInfoContents(@NonNull MarkerHandle marker);

        ComposeView createInfoWindow(@NonNull MarkerHandle marker);
    }

    /**
     * onCameraChange receives a wrapper argument; onCameraMoveStarted takes none.
     */
    public interface OnCameraChangeListener {
        void onCameraChange(@NonNull RemoteDelegateWrapper ca);

        void onCameraMoveStarted();
    }

    public static interface OnCameraIdleListener {
    }

    public interface OnCameraMoveCanceledListener {
    }

    public interface OnCameraMoveListener {
    }

    public interface OnCameraMoveStartedListener {
    }

    public static interface OnCancelListener {
        void onCancel();
    }

    public static interface OnCircleClickListener {
    }

    public static interface OnGroundOverlayClickListener {
    }

    public static interface OnIndoorBuildingListener {
    }

    public static interface OnInfoWindowLongClickListener {
    }

    public interface OnMapClickListener {
        void onMapClick(@NonNull LatLng latLng);
    }

    public static interface OnMapLoadedListener {
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(@NonNull LatLng latLng);
    }

    /**
     * Each drag callback receives the marker being dragged.
     */
    public interface OnMarkerDragListener {
        void onMarkerDrag(@NonNull MarkerHandle marker);

        void onMarkerDragEnd(@NonNull MarkerHandle marker);

        void onMarkerDragStart(@NonNull MarkerHandle marker);
    }

    public static interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public static interface OnMyLocationClickListener {
        void onMyLocationClick(@NonNull Location location);
    }

    public static interface OnPoiClickListener {
        void onPoiClick(@NonNull MapLocation poi);
    }

    public static interface OnPolygonClickListener {
    }

    public static interface OnPolylineClickListener {
    }

    public interface OnTileProviderListener {
    }
}
