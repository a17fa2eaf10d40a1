/*
 * Maps an error outcome to dialog data, with an icon only for IO exceptions.
 */
package unnamed

fun ConversationOutcome.Error.toErrorDialog(): DialogData2 =
    DialogData2(title = title, description = description, icon = if (errorCode == ConversationOutcome.ErrorCode.IO_EXCEPTION) R.drawable.ic_error else null)
