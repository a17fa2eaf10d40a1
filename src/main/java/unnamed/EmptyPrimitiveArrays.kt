package unnamed

/** Shared zero-length arrays for empty tables. */
@JvmField
val EmptyLongArray: LongArray = LongArray(0)

@JvmField
val EmptyFloatArray: FloatArray = FloatArray(0)
