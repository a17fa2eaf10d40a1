/*
 * Maps a picker input to a MIME filter: images for image input, null otherwise.
 */
package unnamed

object PickerMimeType {
    @JvmStatic
    public fun mimeTypeFor(input: PickerInput): String? {
        return when (input) {
            is ImagePickerInput -> "image/*"
            is DefaultPickerInput, is UnfilteredPickerInput -> null
        }
    }
}
