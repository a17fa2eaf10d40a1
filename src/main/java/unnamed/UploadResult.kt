/*
 * Models an upload outcome as either its reply or a Throwable.
 */
package unnamed

sealed class UploadResult {
    data class Success(val uploadInputReply: ChatReply.UploadInputReply): UploadResult()
    data class Error(val error: Throwable): UploadResult()
}
