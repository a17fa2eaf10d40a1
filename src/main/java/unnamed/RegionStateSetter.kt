/*
 * Publishes each region passed in as the LiveData's new value; setValue must run on the main
 * thread.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.lifecycle.MutableLiveData
import se.elnefen.util.Region

class RegionStateSetter(val regionState: MutableLiveData<Region>) : Lambda<Unit>(1), Function1<Region, Unit> {

    override fun invoke(region: Region) {
        regionState.setValue(region)
    }
}
