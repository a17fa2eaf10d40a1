package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * A Binder interface to a map marker held by a remote object, so every getter and setter for
 * position, icon, anchors, visibility, title, snippet, z-index and tag is a remote call that may
 * throw RemoteException.
 */
public interface MarkerProxy extends IInterface {

    void setAlpha(float alpha) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setTitle(String title) throws RemoteException;

    void setDraggable(boolean draggable) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    void remove() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    void showInfoWindow() throws RemoteException;

    /**
     * Equality and hashing are asked of the remote object through these two calls; they do not
     * change Java's own equals and hashCode on the proxy.
     */
    boolean equalsRemote(MarkerProxy markerProxy) throws RemoteException;

    int hashCodeRemote() throws RemoteException;

    void setIcon(CallbackHandle icon) throws RemoteException;

    void setTag(RemoteHandle tag) throws RemoteException;

    void setAnchor(float anchorU, float anchorV) throws RemoteException;

    void setFlat(boolean flat) throws RemoteException;

    void setRotation(float rotation) throws RemoteException;

    void setInfoWindowAnchor(float anchorU, float anchorV) throws RemoteException;

    void setSnippet(String snippet) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;
}
