package unnamed

/**
 * The dialog that shows a failed conversation start: the error's title and description.
 */
fun ConversationOutcome.Error.toDialogData(): CommonDialogData = CommonDialogData(title, description)
