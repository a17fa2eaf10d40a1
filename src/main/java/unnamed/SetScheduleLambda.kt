/*
 * Measures size bounds from a SizeProvider against the scope's constraints, converts each to whole
 * pixels with the scope's density, and passes the four values to the map wrapper's delegate.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

internal class SetScheduleLambda(
    val service: MapWrapper
) : Function2<UpdateScope, SizeProvider, Unit> {

    override operator fun invoke(scope: UpdateScope, sizeProvider: SizeProvider) {
        val density = scope.density
        val maxWidth = with(density) { sizeProvider.measureMax(scope.constraints).roundToPx() }
        val maxHeight = with(density) { sizeProvider.getPreferredHeight().roundToPx() }
        val minWidth = with(density) { sizeProvider.measureMin(scope.constraints).roundToPx() }
        val minHeight = with(density) { sizeProvider.getPreferredWidth().roundToPx() }

        // A failed remote call is rethrown as RuntimeRemoteException, wrapping the original
        // exception.
        try {
            // Arguments go in the order maximum width, maximum height, minimum width, minimum
            // height.
            service.delegate.applyBounds(maxWidth, maxHeight, minWidth, minHeight)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
