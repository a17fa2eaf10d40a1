/*
 * Binder interface for building map camera updates: each of the four methods takes a bounds, a
 * camera position or a coordinate and returns the update wrapped in an ObjectWrapper, and each
 * declares RemoteException since binder calls can fail.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface MapCameraInterface extends IInterface {

    @NonNull
    ObjectWrapper newBoundsUpdate(@NonNull LatLngBounds bounds) throws RemoteException;

    @NonNull
    ObjectWrapper newCameraPosition(@NonNull CameraPosition camera) throws RemoteException;

    @NonNull
    ObjectWrapper newCenterOnlyUpdate(@NonNull LatLng latLng) throws RemoteException;

    @NonNull
    ObjectWrapper newCenterUpdate(@NonNull LatLng latLng) throws RemoteException;
}
