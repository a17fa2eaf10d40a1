/*
 * Coil cache key for chat images: the creation value if set, else the path.
 */
package unnamed

import coil.key.Keyer
import coil.request.Options

class DataStringResolver : Keyer<ChatImageData> {

    override fun key(data: ChatImageData, options: Options) = data.created?.toString() ?: data.path
}
