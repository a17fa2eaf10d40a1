package unnamed

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

class ConfigCallbacks(private val activity: DelegatingView) : ComponentCallbacks
{
    override fun onLowMemory()
    {
        // Does nothing when no delegate is attached. A RemoteException is rethrown wrapped in
        // RuntimeRemoteException, not swallowed.
        activity.delegateHolder.delegate?.let {
            try {
                it.remote.onLowMemory()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    override fun onConfigurationChanged(config: Configuration)
    {
    }
}
