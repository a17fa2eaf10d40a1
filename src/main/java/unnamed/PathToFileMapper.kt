package unnamed

import coil.map.Mapper as DataMapper
import coil.request.Options as MappingOptions
import java.io.File

class PathToFileMapper : DataMapper<ChatImageData, File> {

    override fun map(data: ChatImageData, options: MappingOptions): File? {
        // A null path gives null, with no File created. The path is not checked for existence.
        return data.path?.let { File(it) }
    }
}
