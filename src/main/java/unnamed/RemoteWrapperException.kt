package unnamed

/** The maps SDK's unchecked wrapper of a RemoteException. */
typealias RemoteWrapperException = com.google.android.gms.maps.model.RuntimeRemoteException
