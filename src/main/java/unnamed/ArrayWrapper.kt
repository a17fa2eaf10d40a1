package unnamed

/** Holds an array as CodecUtils.wrapList gives it out. */
class ArrayWrapper<T>(val array: Array<T>)
