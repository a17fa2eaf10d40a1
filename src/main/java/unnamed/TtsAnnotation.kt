package unnamed

/**
 * Base of the text-to-speech annotations (VerbatimTtsAnnotation).
 */
sealed class TtsAnnotation
