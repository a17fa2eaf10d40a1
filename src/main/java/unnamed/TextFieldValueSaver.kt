package unnamed

/**
 * The Saver implementation for [TextFieldValue]
 */
val TextFieldValueSaver: (ObjectPredicate, TextFieldValue) -> Any = {
        saver, textFieldValue ->
    listOf(
        with(SaverRegistry) { save(textFieldValue.annotatedText, annotatedTextSaver, saver) },
        with(SaverRegistry) { save(textFieldValue.selection, rangeSaver, saver) }
    )
}
