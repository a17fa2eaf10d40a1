package unnamed

/**
 * The dialog that shows a failed conversation start: the error dialog of ErrorViewMapperKt (its
 * title, description and, for a connection failure, the error image).
 */
fun ConversationOutcome.Error.toDialogData(): CommonDialogData = toErrorDialog()
