/*
 * Text-to-speech annotation that holds a single verbatim string and has data class equality.
 */
package unnamed

data class VerbatimTtsAnnotation(val verbatim: String) : TtsAnnotation()
