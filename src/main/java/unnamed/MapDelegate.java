/*
 * Remote interface to a map. It offers listener setters for clicks, camera movement, markers,
 * shapes, overlays and location. It also offers calls that change map settings, add markers and
 * read camera and UI state. Every method declares RemoteException, so callers must handle a failed
 * remote call. Listener arguments are proxy types, and results come back as handles or platform
 * model objects.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public interface MapDelegate extends IInterface {
    void setOnMapLoadedCallback(OnMapLoadedCallbackProxy callback) throws RemoteException;

    void setOnPoiClickListener(OnPoiClickProxy listener) throws RemoteException;

    void setTrafficEnabled(boolean enabled) throws RemoteException;

    void setOnInfoWindowClickListener(OnInfoWindowClickProxy listener) throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickProxy listener) throws RemoteException;

    /**
     * Declared non-null, so callers need no null check on the returned position.
     */
    @NonNull
    CameraPosition getCameraPosition() throws RemoteException;

    void setOnCameraMoveListener(OnCameraMoveProxy listener) throws RemoteException;

    void setOnMapClickListener(OnMapClickProxy listener) throws RemoteException;

    void setBuildingsEnabled(boolean enabled) throws RemoteException;

    /**
     * Returns a MarkerHandle for the added marker rather than a marker object.
     */
    MarkerHandle addMarker(MarkerOptionsData options) throws RemoteException;

    void setOnCameraIdleListener(OnCameraIdleProxy listener) throws RemoteException;

    void setOnMarkerDragListener(OnMarkerDragProxy listener) throws RemoteException;

    void setOnCircleClickListener(OnCircleClickProxy listener) throws RemoteException;

    /**
     * Unlike most setters here, this one returns a boolean result for the style request.
     */
    boolean setMapStyle(MapStyleData style) throws RemoteException;

    void setMinZoomPreference(float zoom) throws RemoteException;

    void setOnGroundOverlayClickListener(OnGroundOverlayClickProxy listener) throws RemoteException;

    void setOnMyLocationClickListener(OnMyLocationClickProxy listener) throws RemoteException;

    void setMapType(String type) throws RemoteException;

    void clear() throws RemoteException;

    void setIndoorEnabled(boolean enabled) throws RemoteException;

    /**
     * Takes a boolean and also returns one.
     */
    boolean isCompassEnabled(boolean enabled) throws RemoteException;

    void setMaxZoomPreference(float zoom) throws RemoteException;

    /**
     * Takes a single int, while setPaddingAll below takes separate left, top, right and bottom
     * values.
     */
    void setPadding(int padding) throws RemoteException;

    void setOnCameraMoveStartedListener(OnCameraMoveStartedProxy listener) throws RemoteException;

    void setLatLngBoundsForCameraTarget(LatLngBounds bounds) throws RemoteException;

    void setOnCameraMoveCanceledListener(OnCameraMoveCanceledProxy listener) throws RemoteException;

    void setOnPolylineClickListener(OnPolylineClickProxy listener) throws RemoteException;

    void setOnMapLongClickListener(OnMapLongClickProxy listener) throws RemoteException;

    void setOnCameraChangeListener(OnCameraChangeProxy listener) throws RemoteException;

    /**
     * The settings argument must not be null.
     */
    void setMapSettings(@NonNull MapSettingsData settings) throws RemoteException;

    void setOnMyLocationButtonClickListener(OnMyLocationButtonClickProxy listener) throws RemoteException;

    @NonNull
    UiSettingsHandle getUiSettings() throws RemoteException;

    void setOnCameraEventListener(OnCameraEventProxy listener) throws RemoteException;

    void setOnPolygonClickListener(OnPolygonClickProxy listener) throws RemoteException;

    void setOnMarkerInfoWindowListener(OnMarkerInfoWindowProxy listener) throws RemoteException;

    void setPaddingAll(int left, int top, int right, int bottom) throws RemoteException;

    void setOnPolylineDragListener(OnPolylineDragProxy listener) throws RemoteException;

    void setOnTileOverlayListener(OnTileOverlayProxy listener) throws RemoteException;
}
