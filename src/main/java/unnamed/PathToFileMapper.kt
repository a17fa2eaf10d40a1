/*
 * Lets Coil load a ChatImageData from its local path, yielding null when no path is set.
 */
package unnamed

import coil.map.Mapper
import coil.request.Options
import java.io.File

class PathToFileMapper : Mapper<ChatImageData, File> {

    override fun map(data: ChatImageData, options: Options): File? {
        return data.path?.let { File(it) }
    }
}
