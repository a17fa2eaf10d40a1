package unnamed

/** Kind of a CommonDialogData dialog. */
enum class DialogType {
    INFO,
}
