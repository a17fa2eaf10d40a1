/*
 * Returns the cache directory of the context stored by the Facebook SDK, on demand.
 */
package unnamed

import com.facebook.FacebookSdk
import java.io.File
import java.util.concurrent.Callable

class CacheDirProvider : Callable<File> {
    override fun call(): File? {
        return FacebookSdk.getApplicationContext().cacheDir
    }
}
