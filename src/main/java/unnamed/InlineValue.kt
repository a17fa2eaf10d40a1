package unnamed

/**
 * Marks a class that only wraps a single value (UnsignedInt, InputType, PackedIntPair, Dimensions).
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class InlineValue
