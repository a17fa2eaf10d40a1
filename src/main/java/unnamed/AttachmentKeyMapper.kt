package unnamed

import coil.map.Mapper
import coil.request.Options

/**
 * A chat row's image that has no file on the device, by its attachment key on the server
 * (PathToFileMapper takes those with a file first).
 */
class AttachmentKeyMapper : Mapper<ChatImageData, ViewableAttachment> {
    override fun map(data: ChatImageData, options: Options): ViewableAttachment? =
        data.key?.let { ViewableAttachment(data.conversationId, it) }
}
