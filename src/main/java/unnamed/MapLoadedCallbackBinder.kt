package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

// Function reference to MapWrapper.setOnMapLoadedCallback
object MapLoadedCallbackBinder : FunctionReference(
    2, // Parameter count
    MapWrapper::class.java,
    "setOnMapLoadedCallback",
    "setOnMapLoadedCallback(Lcom/google/android/gms/maps/GoogleMap\$OnMapLoadedCallback;)V",
    0
), Function2<MapWrapper, MapWrapper.OnMapLoadedCallback?, Unit> {

    /**
     * Bind the [MapWrapper.OnMapLoadedCallback] to the map
     *
     * @param mapWrapper The [MapWrapper] to bind the callback to.
     * @param onMapLoadedCallback The callback to bind, or null to clear it.
     */
    override fun invoke(mapWrapper: MapWrapper, onMapLoadedCallback: MapWrapper.OnMapLoadedCallback?) {
        val iMap = mapWrapper.map

        // A RemoteException from the map never leaves this call. It is rethrown wrapped in
        // RuntimeRemoteException.
        try {
            // Null clears the map's callback. A non-null callback is wrapped before it is handed
            // to the map.
            val callback = if (onMapLoadedCallback == null) {
                null
            } else {
                OnMapLoadedCallbackWrapper(onMapLoadedCallback)
            }

            iMap.setOnMapLoadedCallback(callback)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
